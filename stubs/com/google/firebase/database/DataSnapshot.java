// Stand-in for Firebase Realtime Database's DataSnapshot (not served by any registry): a copy of the
// in-memory tree at a path. getValue maps a node back to a bean through its setters, else its fields
// of the same name; and to String, int or boolean.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) return null;
        // Integer or Double targets for a whole number throw here; Firebase converts them.
        if (value instanceof Number && type == int.class) return ((Number) value).intValue();
        if (type.isPrimitive() || type.isInstance(value)) return value;
        if (!(value instanceof Map)) throw new RuntimeException("Can't convert " + value + " to " + type.getName());
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                set(bean, (String) e.getKey(), e.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Object bean, String name, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                m.invoke(bean, convert(value, m.getParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                // Private fields are filled too; Firebase maps only public fields.
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(bean, convert(value, f.getType()));
                return;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass; unknown keys are skipped, as Firebase does
            }
        }
    }
}
