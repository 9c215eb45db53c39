package com.zalvifen.learning.udmurt.core.view;

/**
 * A fragment that may consume the back press; true means it was handled.
 */
public interface BackButtonListener {
    /**
     * Returning false leaves the back press to the caller.
     */
    boolean onBackPressed();
}
