/*
 * Stand-in for ActiveAndroid (com.activeandroid.ActiveAndroid), an outside library that no registry
 * serves here. Written from this app's callers: one SQLite database for the @Table models, opened
 * by initialize and shared by Model, the query classes and SQLiteUtils.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {

    private static final String DATABASE_NAME = "Application.db";

    private static SQLiteDatabase sDatabase;

    private ActiveAndroid() {
    }

    /**
     * Opens (or creates) the database. Tables are made from the annotated models when first used.
     */
    public static synchronized void initialize(Context context) {
        dispose();
        sDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    public static synchronized void dispose() {
        if (sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
        }
        TableInfo.forgetTables();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    /**
     * Commits when setTransactionSuccessful was called, else rolls back.
     */
    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            throw new IllegalStateException("ActiveAndroid.initialize has not been called");
        }
        return sDatabase;
    }
}
