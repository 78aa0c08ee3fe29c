package navigation;

import commands.BackToCommand;
import commands.Command;
import commands.ForwardCommand;
import commands.GoBackCommand;
import commands.LaunchAndFinishCommand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedList;

import app.command.CommandSink;

/**
 * Keeps screenNames as a list of screen names kept in step with the fragment back stack; every
 * push or pop below updates both together.
 */
public class ScreenNavigator implements CommandSink {

    protected final Activity activity;
    protected final FragmentManager fragmentManager;
    protected final int containerId;
    /**
     * Null until accept() first calls loadScreenNames(); the executor methods all read it, so they
     * must only run inside accept().
     */
    protected LinkedList<String> screenNames;

    public ScreenNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId){
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Removes all screens from the stack.
     */
    private void resetStack() {
        fragmentManager.popBackStack(null, 1); // clean up back stack
        // Cleared together with the back stack so backTo() and goBack() never see names of removed
        // screens.
        screenNames.clear();
    }

    /**
     * Starts activity for a screen with given intent.
     *
     * @param screen target screen
     * @param intent target intent
     * @param options additional options for the activity or <code>null</code> if none
     */
    private void launchIntent(Screen screen, Intent intent, Bundle options) {
        // Checking first avoids the ActivityNotFoundException startActivity throws when nothing
        // handles the intent; in that case nothing is started.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent, options);
        } else {
            onActivityMissing(screen, intent);
        }
    }

    /**
     * Loads screen names from the fragment manager.
     */
    private void loadScreenNames() {
        // Rebuilt from fragmentManager on every accept() rather than kept across calls, so it
        // matches whatever the manager holds at that moment.
        screenNames = new LinkedList<>();
        int size = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < size; i++) {
            screenNames.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
    }

    /**
     * Creates and replaces a screen in the container managed by the fragment manager.
     *
     * @param command command associated with screen replacement
     * @param screen target screen
     * @param fragment fragment to replace current screen
     */
    private void replaceScreen(Command command, Screen screen, ScreenParams params, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        onFragmentChange(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
        attachFragment(transaction, screen, params, fragment);
        // The same canonical name is given to the transaction and appended to screenNames;
        // backTo() looks screens up by this name, so the two must match.
        transaction.addToBackStack(screen.getCanonicalName2()).commit();
        screenNames.add(screen.getCanonicalName2());
    }

    /**
     * Initializes a fragment for a new screen.
     *
     * @param transaction current transaction
     * @param screenCommand screen associated with fragment creation
     * @param params screen properties to initialize the fragment
     * @param fragment fragment to initialize
     *
     * @throws IllegalArgumentException if fragment is null
     */
    private void attachFragment(FragmentTransaction transaction, Screen screenCommand, ScreenParams params, Fragment fragment) {
        // A null fragment is rejected before the transaction commits, so nothing is committed for
        // it.
        if (fragment != null) {
            transaction.replace(containerId, fragment);
        } else {
            throw new IllegalArgumentException("Either 'params' or 'fragment' " + "shouldn't be null for " + screenCommand.getCanonicalName2());
        }
    }

    @Override
    public void accept(Command[] commands) {
        fragmentManager.executePendingTransactions(); // force FragmentManager to launch pending transactions
        // Must run after the pending transactions above, or the names read would miss them.
        loadScreenNames();
        for (Command command : commands) {
            try {
                dispatch(command);
            } catch (RuntimeException e) {
                // The default rethrow() throws, which skips the remaining commands in the array;
                // override it to log and continue instead.
                rethrow(command, e);
            }
        }
    }

    protected void forward(ForwardCommand command) {
        Screen screen = (Screen) command.getScreen();
        Intent intent = screen.createIntent(activity);
        if (intent != null) {
            launchIntent(screen, intent, makeOptions(command, intent));
        } else {
            forwardFragment(command);
        }
    }

    protected void launchAndFinish(LaunchAndFinishCommand command) {
        Screen screen = (Screen) command.getScreen();
        Intent intent = screen.createIntent(activity);
        if (intent != null) {
            launchIntent(screen, intent, makeOptions(command, intent));
            // Runs whether or not an activity resolved, since launchIntent() reports a missing
            // activity only through onActivityMissing().
            activity.finish();
        } else {
            replaceCurrent(command);
        }
    }

    /**
     * Redirects given command to the corresponding "executor" method.
     *
     * @param command command to execute
     *
     * @throws RuntimeException execution exception. {@link #rethrow(Command, RuntimeException)
     *                          rethrow()} is called for each exception
     */
    protected void dispatch(Command command) {
        // Commands of any other type are ignored without error.
        if (command instanceof ForwardCommand) {
            forward((ForwardCommand) command);
        } else if (command instanceof LaunchAndFinishCommand) {
            launchAndFinish((LaunchAndFinishCommand) command);
        } else if (command instanceof BackToCommand) {
            backTo((BackToCommand) command);
        } else if (command instanceof GoBackCommand) {
            goBack();
        }
    }

    /**
     * Creates options for a new activity.
     *
     * @param command currently processed command
     * @param activityIntent intent to start a new activity
     * @return {@code null} if no additional options needed
     */
    protected Bundle makeOptions(Command command, Intent activityIntent) {
        // The result is passed to startActivity; null means no extra options.
        return null;
    }

    /**
     * Executes {@link BackToCommand} to return the fragment stack to the state.
     * Called by dispatch().
     */
    protected void backTo(BackToCommand command) {
        // A null screen means return to the root: the whole stack is cleared.
        if (command.getScreen() == null) {
            resetStack();
        } else {
            String screenName = command.getScreen().getCanonicalName2();

            // indexOf returns the first match, so with duplicate names the earliest entry is the
            // one returned to.
            int screenIndex = screenNames.indexOf(screenName);
            int screenCount = screenNames.size();
            if (screenIndex != -1) {
                // Removes every entry above the target and keeps the target itself. Example: [A,
                // B, C, D] back to B gives index 1, count 4, so 2 removals leave [A, B].
                for (int i = 1; i < screenCount - screenIndex; i++) {
                    screenNames.removeLast();
                }
                fragmentManager.popBackStack(screenName, 0);
            } else {
                handleMissingScreen((Screen) command.getScreen());
            }
        }
    }


    /**
     * Creates a fragment for the screen.
     *
     * @param screen target screen
     * @throws RuntimeException if the screen creates no fragment
     */
    protected Fragment createFragment(Screen screen) {
        Fragment fragment = screen.createFragment();
        if (fragment == null) {
            // The hook runs before the throw and cannot prevent it.
            onCreateFailed(screen);
            throw new RuntimeException("Can't create a screen: " + screen.getCanonicalName2());
        }
        return fragment;
    }

    /**
     * Executes {@link GoBackCommand} to return the fragment stack to the previous state.
     * Called by dispatch().
     */
    protected void goBack() {
        // With no screens left, going back finishes the activity instead.
        if (screenNames.size() > 0) {
            fragmentManager.popBackStack();
            screenNames.removeLast();
        } else {
            finishActivity();
        }
    }

    /**
     * Executes {@link ForwardCommand} replacing current fragment by a new one.
     * Called by forward().
     *
     * @param command command to process
     */
    protected void forwardFragment(ForwardCommand command) {
        Screen screen = (Screen) command.getScreen();
        screen.prepare();
        Fragment newFragment = createFragment(screen);
        replaceScreen(command, screen, null, newFragment);
    }

    /**
     * Executes {@link LaunchAndFinishCommand} by replacing the top-level fragment.
     * Called by launchAndFinish().
     * <p>The new fragment is provided via {@link Screen#createFragment()}
     *
     * @param command command to process
     */
    protected void replaceCurrent(LaunchAndFinishCommand command) {
        Screen screen = (Screen) command.getScreen();
        screen.prepare();

        // Created before the stack is touched, so a failed creation throws with the current screen
        // still in place.
        Fragment newFragment = createFragment(screen);

        // One entry is removed and one added, so the stack depth stays the same.
        if (screenNames.size() > 0) {
            fragmentManager.popBackStack();
            screenNames.removeLast();
            replaceScreen(command, screen, null, newFragment);
        } else {
            // With an empty stack the new fragment is committed without a name and not added to
            // screenNames, so a later goBack() finishes the activity.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            onFragmentChange(command, fragmentManager.findFragmentById(containerId), newFragment, transaction);
            attachFragment(transaction, screen, null, newFragment);
            transaction.commit();
        }
    }

    /**
     * Finishes current activity.
     */
    protected void finishActivity() {
        activity.finish();
    }

    /**
     * Processes failed dispatch attempt.
     *
     * @param command failed command
     * @param e fail exception
     *
     * @throws RuntimeException rethrown exception
     */
    protected void rethrow(Command command, RuntimeException e) {
        throw e;
    }

    /**
     * Called when a screen creation failed.
     */
    protected void onCreateFailed(Screen screen) { }

    /**
     * Called when a required activity is not installed on the device.
     * @param screen a screen corresponding the intent
     * @param intent intent to launch the required activity
     */
    protected void onActivityMissing(Screen screen, Intent intent) { }

    /**
     * Called to process the top-level fragment for replacement in a container managed by the
     * fragment manager.
     *
     * @param command command associated with replacement
     * @param oldFragment current top-level fragment
     * @param newFragment target fragment for the replacement
     * @param transaction fragment transaction used for the replacement
     */
    protected void onFragmentChange(Command command, Fragment oldFragment, Fragment newFragment, FragmentTransaction transaction) {}

    /**
     * Called when the screen to return to is not in the stack. By default, clears
     * the fragment back stack.
     *
     * @param screen the screen that was not found
     */
    protected void handleMissingScreen(Screen screen) {
        resetStack();
    }
}
