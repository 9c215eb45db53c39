/*
 * Callback through which a shown fragment reports its title and drawer item id.
 */
package com.zalvifen.learning.udmurt.home.view;

public interface OnFragmentChangedListener {

    void onFragmentChanged(int title, int menuItemResId);
}
