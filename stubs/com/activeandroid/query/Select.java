/*
 * Stand-in for ActiveAndroid's Select (com.activeandroid.query.Select), an outside library that no
 * registry serves here: new Select().from(Model.class)[.where(...)].execute() reads rows.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
