package com.zalvifen.learning.udmurt;

/**
 * A data binding class to reference the resources from data binding expressions.
 */
public class BR {
    /**
     * Zero is the id data binding uses to mean every bindable property changed.
     */
    public static final int _all = 0;
}
