// Stand-in for Cicerone's Forward command (ru.terrakok.cicerone.commands), not served by any registry.
package ru.terrakok.cicerone.commands;

public class Forward implements Command {

    private final String screenKey;

    /**
     * Unlike the library's Forward, this stub takes no transition data.
     */
    public Forward(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
