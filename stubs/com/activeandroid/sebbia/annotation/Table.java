// Stand-in for ActiveAndroid's @Table (com.activeandroid.sebbia.annotation), not served by any
// registry.
package com.activeandroid.sebbia.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Table {

    String name();

    /**
     * No default here; ActiveAndroid's id() defaults to "Id".
     */
    String id();
}
