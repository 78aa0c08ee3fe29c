/*
 * Static setters that assign dependencies to three BaseDialogFragment fields: a Lazy
 * KeyboardController, a FragmentTracker and a Lazy CommandSender. Each writes its own field
 * without a null check, and the Lazy values are stored without calling get.
 */
package app.injection3;

import app.device.KeyboardController;
import app.command.CommandSender;
import presentation.fragment.FragmentTracker;
import dagger.Lazy;

@SuppressWarnings("all")
public final class PresenterFieldInjector2 {

    public static void setFirstHolder(final BaseDialogFragment target, final Lazy<KeyboardController> keyboardFactory) {
        target.keyboardHelper = keyboardFactory;
    }

    public static void setSecondHolder(final BaseDialogFragment target, final FragmentTracker fragmentTracker) {
        target.navigationDelegate = fragmentTracker;
    }

    public static void setThirdHolder(final BaseDialogFragment target, final Lazy<CommandSender> sender) {
        target.routerHolder = sender;
    }
}
