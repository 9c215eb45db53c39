// Stand-in for Firebase Realtime Database's DatabaseReference (not served by any registry): a path
// in the in-memory tree. setValue stores beans by their public getters (getX/isX), integers as
// Long, strings and booleans as they are; null removes.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.Map;

public class DatabaseReference extends Query {

    private static long pushCount;

    DatabaseReference(String path) {
        super(path, null, null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A child with a new key: "-", the time in ms, then a counter, so keys sort by time. */
    public DatabaseReference push() {
        long count;
        synchronized (DatabaseReference.class) {
            count = pushCount++;
        }
        // Keys differ in form from Firebase's 20-character push ids.
        return child(String.format("-%013d%06d", System.currentTimeMillis(), count));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        FirebaseDatabase.getInstance().set(path, toTree(value));
    }

    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> node = FirebaseDatabase.newNode();
        try {
            // Public fields are not stored; Firebase stores them too.
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || m.getParameterTypes().length != 0 || m.getDeclaringClass() == Object.class) continue;
                put(node, Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), m.invoke(value));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) node.put(key, tree);
    }
}
