// Stand-in for Cicerone's Navigator (ru.terrakok.cicerone), not served by any registry.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {

    void applyCommand(Command command);
}
