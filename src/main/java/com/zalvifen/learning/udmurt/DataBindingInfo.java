package com.zalvifen.learning.udmurt;

/**
 * An introspection class intended for use by Data Binding. Generated automatically.
 */
public class DataBindingInfo {

    /**
     * Holds no state; it exists only so data binding can find this class.
     */
    public DataBindingInfo() {

    }
}
