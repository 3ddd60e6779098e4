/*
 * Stand-in for ActiveAndroid's SQLiteUtils (com.activeandroid.util.SQLiteUtils), an outside library
 * that no registry serves here: runs a given SELECT, with its values as parameters, and maps the rows
 * onto the model class.
 */
package com.activeandroid.util;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.List;

public final class SQLiteUtils {

    private SQLiteUtils() {
    }

    public static <T extends Model> List<T> rawQuery(Class<T> type, String sql, String[] selectionArgs) {
        return TableInfo.load(type, TableInfo.open(type).rawQuery(sql, selectionArgs));
    }
}
