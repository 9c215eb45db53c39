// Stand-in for Firebase Realtime Database (not served by any registry): an in-memory tree, one per
// process. Nodes are TreeMaps ordered as Firebase orders keys; leaves are String, Long, Double, Boolean.
// Listeners are called on the main thread, after the write. getReference().setValue(null) empties it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> root = newNode();
    /**
     * Keyed by listener alone, so listening again moves a listener to the new query, and remove
     * detaches it wherever it listens, unlike Firebase's per-query registrations.
     */
    private final Map<ValueEventListener, Query> live = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** Integer keys first, by value, then the rest as strings. */
    static Map<String, Object> newNode() {
        return new TreeMap<>((a, b) -> {
            // Only keys of at most nine digits count as integers, so ten-digit keys sort as
            // strings here, unlike Firebase, which takes any 32-bit integer key.
            boolean ia = a.matches("-?\\d{1,9}"), ib = b.matches("-?\\d{1,9}");
            if (ia && ib) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            return ia != ib ? (ia ? -1 : 1) : a.compareTo(b);
        });
    }

    static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A copy of the value at the path, or null. */
    synchronized Object get(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        String[] keys = keys(path);
        if (keys.length == 0) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
        } else {
            set(root, keys, 0, value);
        }
        for (Map.Entry<ValueEventListener, Query> e : live.entrySet()) {
            String p = e.getValue().path;
            // Every overlapping write notifies, even one that leaves the value unchanged, where
            // Firebase fires value events only on a change.
            if (path.isEmpty() || p.isEmpty() || p.equals(path) || p.startsWith(path + "/") || path.startsWith(p + "/")) {
                deliver(e.getKey(), e.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void set(Map<String, Object> node, String[] keys, int i, Object value) {
        if (i == keys.length - 1) {
            if (value == null) node.remove(keys[i]);
            else node.put(keys[i], value);
            return;
        }
        Object child = node.get(keys[i]);
        if (!(child instanceof Map)) {
            if (value == null) return;
            child = newNode();
            node.put(keys[i], child);
        }
        set((Map<String, Object>) child, keys, i + 1, value);
        if (((Map<?, ?>) child).isEmpty()) node.remove(keys[i]);
    }

    synchronized void listen(ValueEventListener listener, Query query) {
        live.put(listener, query);
        deliver(listener, query);
    }

    synchronized void remove(ValueEventListener listener) {
        live.remove(listener);
    }

    private void deliver(ValueEventListener listener, Query query) {
        post(() -> {
            if (isLive(listener, query)) listener.onDataChange(query.snapshot());
        });
    }

    private synchronized boolean isLive(ValueEventListener listener, Query query) {
        return live.get(listener) == query;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = newNode();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            copy.put(e.getKey(), copy(e.getValue()));
        }
        return copy;
    }
}
