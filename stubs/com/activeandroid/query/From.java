/*
 * Stand-in for ActiveAndroid's From (com.activeandroid.query.From), an outside library that no
 * registry serves here: the table part of a Select or Delete. Where-clause values are bound as SQL
 * parameters.
 */
package com.activeandroid.query;

import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private String mWhere;
    private final List<String> mArgs = new ArrayList<String>();

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    /**
     * Adds a condition; each ? in the clause takes the next argument. Several calls are joined by AND.
     */
    public From where(String clause, Object... args) {
        mWhere = mWhere == null ? clause : "(" + mWhere + ") AND (" + clause + ")";
        for (Object arg : args) {
            mArgs.add(arg == null ? null : arg.toString());
        }
        return this;
    }

    /**
     * Select: the matching rows (empty when none). Delete: removes the matching rows and returns an
     * empty list.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> execute() {
        SQLiteDatabase db = TableInfo.open(mType);
        String table = TableInfo.tableName(mType);
        String[] args = mArgs.toArray(new String[mArgs.size()]);
        if (mDelete) {
            db.delete(table, mWhere, args);
            return new ArrayList<T>();
        }
        String sql = "SELECT * FROM " + table + (mWhere == null ? "" : " WHERE " + mWhere);
        return (List<T>) TableInfo.load(mType, db.rawQuery(sql, args));
    }
}
