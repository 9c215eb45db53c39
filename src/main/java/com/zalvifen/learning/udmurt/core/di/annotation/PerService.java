/*
 * Declares a javax.inject scope annotation that is kept at runtime for reflection.
 */
package com.zalvifen.learning.udmurt.core.di.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PerService {
}
