// Stand-in for Cicerone's Router (ru.terrakok.cicerone), not served by any registry: turns calls into
// navigation commands.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class Router {

    final CommandBuffer commandBuffer = new CommandBuffer();

    /** Opens the screen on top of the current one; back returns to the current one. */
    public void navigateTo(String screenKey) {
        commandBuffer.executeCommand(new Forward(screenKey));
    }

    /** Shows the screen in place of the current one, without a back stack entry. */
    public void replaceScreen(String screenKey) {
        commandBuffer.executeCommand(new Replace(screenKey));
    }
}
