/*
 * Declares a runtime-retained javax.inject scope annotation, which ActivityComponent carries.
 */
package com.zalvifen.learning.udmurt.core.di.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
