// Stand-in for Cicerone's Replace command (ru.terrakok.cicerone.commands), not served by any registry.
package ru.terrakok.cicerone.commands;

public class Replace implements Command {

    private final String screenKey;

    /**
     * Unlike the library's Replace, this stub takes no transition data.
     */
    public Replace(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
