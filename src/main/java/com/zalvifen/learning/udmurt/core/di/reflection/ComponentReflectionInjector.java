/*
 * Injects an object through a component by reflection. The constructor gets, once per component
 * class, a map from parameter type to each public one-argument method. inject then looks up the
 * object's class, and after it each superclass, and calls the matching method on the held
 * component.
 */
package com.zalvifen.learning.udmurt.core.di.reflection;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This is a reflection injector for dagger2,
 * find the method which can inject the given object type of the component
 *
 * @param <T> Dagger component for injecting process
 */
public final class ComponentReflectionInjector<T> {

    private final Class<T> componentClass;
    private final T component;
    private final HashMap<Class<?>, Method> methods;
    /**
     * Keyed by component class and shared by all instances, so each component class is scanned
     * only once.
     */
    private static final ConcurrentHashMap<Class<?>, HashMap<Class<?>, Method>> cache = new ConcurrentHashMap<>();

    public ComponentReflectionInjector(Class<T> componentClass, T component) {
        this.componentClass = componentClass;
        this.component = component;
        this.methods = getMethods(componentClass);
    }

    public T getComponent() {
        return component;
    }

    public void inject(Object entry) {
        Class<?> clazz = entry.getClass();
        Method method = methods.get(clazz);

        // Walks up the hierarchy, so an object of class B extending A is injected by a method
        // taking A when no method takes B.
        while (method == null && clazz != null) {
            clazz = clazz.getSuperclass();
            method = methods.get(clazz);
        }

        if (method == null) {
            throw new RuntimeException(String.format("No %s injecting method exists in %s component", entry.getClass(), componentClass));
        }

        try {
            method.invoke(component, entry);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static HashMap<Class<?>, Method> getMethods(Class componentClass) {
        HashMap<Class<?>, Method> injectMap = cache.get(componentClass);
        if (injectMap == null) {
            // The second lookup inside the lock lets only one thread build the map for a class;
            // other threads wait and then reuse it.
            synchronized (cache) {
                injectMap = cache.get(componentClass);
                if (injectMap == null) {
                    injectMap = new HashMap<>();
                    for (Method injectMethod : componentClass.getMethods()) {
                        Class<?>[] parameterTypes = injectMethod.getParameterTypes();
                        // Any one-argument public method counts, not only injection methods; if
                        // two share a parameter type, the later one in getMethods order replaces
                        // the earlier.
                        if (parameterTypes.length == 1) {
                            injectMap.put(parameterTypes[0], injectMethod);
                        }
                    }
                    cache.put(componentClass, injectMap);
                }
            }
        }
        return injectMap;
    }
}
