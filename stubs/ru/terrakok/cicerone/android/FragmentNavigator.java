// Stand-in for Cicerone's FragmentNavigator (ru.terrakok.cicerone.android), not served by any
// registry: applies commands to framework fragments in one container.
package ru.terrakok.cicerone.android;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public abstract class FragmentNavigator implements Navigator {

    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Forward adds a back stack entry, Replace does not. Transactions run at once. */
    @Override
    public void applyCommand(Command command) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (command instanceof Forward) {
            String key = ((Forward) command).getScreenKey();
            // This stub always passes null data, while the library passes the command's transition
            // data to createFragment.
            transaction.replace(containerId, createFragment(key, null)).addToBackStack(key);
        } else {
            transaction.replace(containerId, createFragment(((Replace) command).getScreenKey(), null));
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    protected abstract Fragment createFragment(String screenKey, Object data);

    // Not called here; MainActivity overrides them.
    protected abstract void showSystemMessage(String message);

    protected abstract void exit();
}
