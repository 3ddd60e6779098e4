/*
 * Part of the ActiveAndroid stand-in (com.activeandroid), an outside library that no registry serves
 * here: maps a model class onto its table. The table comes from @Table, its columns from the @Column
 * fields, and it is created the first time the model is used.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TableInfo {

    static final String ID_COLUMN = "Id";

    private static final Set<Class<?>> sCreatedTables = new HashSet<Class<?>>();

    private TableInfo() {
    }

    static synchronized void forgetTables() {
        sCreatedTables.clear();
    }

    public static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Table");
        }
        return table.name();
    }

    /**
     * Returns the database, after creating the model's table if this is its first use.
     */
    public static SQLiteDatabase open(Class<?> type) {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        synchronized (TableInfo.class) {
            // Tables are created here on a model's first use, once per class until dispose clears
            // the set; ActiveAndroid itself creates the tables of all its models when the database
            // is first created.
            if (!sCreatedTables.contains(type)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                        .append(tableName(type)).append(" (")
                        .append(ID_COLUMN).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : columnFields(type)) {
                    sql.append(", ").append(field.getAnnotation(Column.class).name())
                            .append(' ').append(sqlType(field.getType()));
                }
                db.execSQL(sql.append(')').toString());
                sCreatedTables.add(type);
            }
        }
        return db;
    }

    /**
     * Reads every row of the cursor into a new model object, then closes the cursor.
     */
    public static <T> List<T> load(Class<T> type, Cursor cursor) {
        List<T> list = new ArrayList<T>();
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columnFields(type);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                int idIndex = cursor.getColumnIndex(ID_COLUMN);
                if (idIndex >= 0 && !cursor.isNull(idIndex) && row instanceof Model) {
                    ((Model) row).mId = cursor.getLong(idIndex);
                }
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(row, read(cursor, index, field.getType()));
                    }
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot load " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return list;
    }

    static ContentValues values(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(model.getClass())) {
                String column = field.getAnnotation(Column.class).name();
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    // Any value that is not boolean or numeric is saved as its toString text and
                    // read back with getString; ActiveAndroid instead stores a Date as
                    // milliseconds and a related Model as that row's id.
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot save " + model.getClass().getName(), e);
        }
        return values;
    }

    private static List<Field> columnFields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getString(index);
    }
}
