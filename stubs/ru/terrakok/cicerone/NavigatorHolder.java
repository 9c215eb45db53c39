// Stand-in for Cicerone's NavigatorHolder (ru.terrakok.cicerone), not served by any registry.
package ru.terrakok.cicerone;

public interface NavigatorHolder {

    /** Attaches the navigator and applies the commands sent while none was attached. */
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
