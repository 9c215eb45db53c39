// Stand-in for Firebase Realtime Database's Query (not served by any registry): reads of the
// in-memory tree at a path, optionally keeping only the children whose child orderKey equals a value.
package com.google.firebase.database;

import java.util.Map;

public class Query {

    final String path;
    private final String orderKey;
    private final Object equalValue;

    Query(String path, String orderKey, Object equalValue) {
        this.path = path;
        this.orderKey = orderKey;
        this.equalValue = equalValue;
    }

    /**
     * Children stay in key order; Firebase sorts them by this child.
     */
    public Query orderByChild(String key) {
        return new Query(path, key, null);
    }

    public Query equalTo(String value) {
        return new Query(path, orderKey, value);
    }

    /** Called once on the main thread with the value as it is then. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.post(() -> listener.onDataChange(snapshot()));
    }

    /** Called on the main thread now and after every write at, above or below this path. */
    public void addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().listen(listener, this);
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().remove(listener);
    }

    DataSnapshot snapshot() {
        Object value = FirebaseDatabase.getInstance().get(path);
        if (orderKey != null && equalValue != null && value instanceof Map) {
            ((Map<?, ?>) value).values().removeIf(child ->
                    !(child instanceof Map) || !equalValue.equals(((Map<?, ?>) child).get(orderKey)));
            if (((Map<?, ?>) value).isEmpty()) value = null;
        }
        return new DataSnapshot(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), value);
    }
}
