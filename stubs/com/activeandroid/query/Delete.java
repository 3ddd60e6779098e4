/*
 * Stand-in for ActiveAndroid's Delete (com.activeandroid.query.Delete), an outside library that no
 * registry serves here: new Delete().from(Model.class)[.where(...)].execute() deletes rows.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
