// Stand-in for Firebase Realtime Database's DatabaseReference (not served by any registry): a path
// in the in-memory tree. setValue stores beans by their public getters (getX/isX, but not those
// that interfaces declare, like Parcelable's), and strings, numbers, booleans and maps as they are;
// null removes.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long pushCount;

    DatabaseReference(String path) {
        super(path, null, null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A child with a new key: 8 characters of the time in ms, then 6 of a counter, so keys sort by time. */
    public DatabaseReference push() {
        long count;
        synchronized (DatabaseReference.class) {
            count = pushCount++;
        }
        return child(encode(System.currentTimeMillis(), 8) + encode(count, 6));
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        return new String(chars);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        FirebaseDatabase.getInstance().set(path, toTree(value));
    }

    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> node = FirebaseDatabase.newNode();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    put(node, String.valueOf(e.getKey()), e.getValue());
                }
            } else {
                for (Method m : value.getClass().getMethods()) {
                    String name = m.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix == 0 || name.length() == prefix || m.getParameterTypes().length != 0
                            || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class
                            || m.getDeclaringClass().isInterface()) continue;
                    put(node, Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), m.invoke(value));
                }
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
