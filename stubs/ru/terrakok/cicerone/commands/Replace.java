// Stand-in for Cicerone's Replace command (ru.terrakok.cicerone.commands), not served by any registry.
package ru.terrakok.cicerone.commands;

public class Replace implements Command {

    private final String screenKey;
    private final Object transitionData;

    public Replace(String screenKey, Object transitionData) {
        this.screenKey = screenKey;
        this.transitionData = transitionData;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public Object getTransitionData() {
        return transitionData;
    }
}
