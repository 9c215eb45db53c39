// Stand-in for ActiveAndroid's Select (com.activeandroid.sebbia.query), not served by any registry.
package com.activeandroid.sebbia.query;

import com.activeandroid.sebbia.Model;

public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
