// Stand-in for ActiveAndroid's @Column (com.activeandroid.sebbia.annotation), not served by any
// registry; the model fillers map the columns, so it only documents them.
package com.activeandroid.sebbia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    String name() default "";
}
