/*
 * Stand-in for ActiveAndroid's Model (com.activeandroid.Model), an outside library that no registry
 * serves here. Written from this app's callers: a row of the model's @Table, saved with save().
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    /** Row id of the saved row, null until the row is inserted or loaded. */
    Long mId;

    public Model() {
    }

    /**
     * Inserts the row, or updates it when this object was saved or loaded before.
     */
    public final void save() {
        SQLiteDatabase db = TableInfo.open(getClass());
        String table = TableInfo.tableName(getClass());
        if (mId == null) {
            mId = db.insertOrThrow(table, null, TableInfo.values(this));
        } else {
            db.update(table, TableInfo.values(this), TableInfo.ID_COLUMN + " = ?", new String[]{String.valueOf(mId)});
        }
    }
}
