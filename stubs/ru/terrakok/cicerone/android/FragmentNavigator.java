// Stand-in for Cicerone's FragmentNavigator (ru.terrakok.cicerone.android), not served by any
// registry: applies commands to framework fragments in one container.
package ru.terrakok.cicerone.android;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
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

    /**
     * Forward adds a back stack entry, Replace does not; Back pops the back stack, or calls exit()
     * when it is empty. Transactions run at once.
     */
    @Override
    public void applyCommand(Command command) {
        if (command instanceof Back) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                exit();
            }
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (command instanceof Forward) {
            Forward forward = (Forward) command;
            transaction.replace(containerId, createFragment(forward.getScreenKey(), forward.getTransitionData()))
                    .addToBackStack(forward.getScreenKey());
        } else if (command instanceof Replace) {
            Replace replace = (Replace) command;
            transaction.replace(containerId, createFragment(replace.getScreenKey(), replace.getTransitionData()));
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    protected abstract Fragment createFragment(String screenKey, Object data);

    protected abstract void showSystemMessage(String message);

    protected abstract void exit();
}
