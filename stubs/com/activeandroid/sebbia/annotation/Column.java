// Stand-in for ActiveAndroid's @Column (com.activeandroid.sebbia.annotation), not served by any
// registry; the model fillers map the columns, so it only documents them.
package com.activeandroid.sebbia.annotation;

/**
 * Without a retention this annotation is not visible at runtime; ActiveAndroid's Column is kept at
 * runtime.
 */
public @interface Column {

    String name();
}
