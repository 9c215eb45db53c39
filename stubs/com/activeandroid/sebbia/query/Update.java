// Stand-in for ActiveAndroid's Update (com.activeandroid.sebbia.query), not served by any registry.
package com.activeandroid.sebbia.query;

import com.activeandroid.sebbia.Model;

public final class Update {

    private final Class<? extends Model> type;

    public Update(Class<? extends Model> table) {
        this.type = table;
    }

    /** The SET clause as given, e.g. "stage=0, timestamp=0". */
    public Set set(String set) {
        return new Set(type, set);
    }
}
