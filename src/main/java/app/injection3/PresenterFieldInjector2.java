package app.injection3;

import app.device.KeyboardController;
import app.command.CommandSender;
import presentation.fragment.FragmentTracker;

@SuppressWarnings("all")
public final class PresenterFieldInjector2 {

    /**
     * Counterpart of the BaseFragment setters for dialogs; fields are assigned directly without
     * checks.
     */
    public static void setFirstHolder(final BaseDialogFragment target, final j8.a_2<KeyboardController> keyboardFactory) {
        target.keyboardHelper = keyboardFactory;
    }

    public static void setSecondHolder(final BaseDialogFragment target, final FragmentTracker fragmentTracker) {
        target.navigationDelegate = fragmentTracker;
    }

    public static void setThirdHolder(final BaseDialogFragment target, final j8.a_2<CommandSender> sender) {
        target.routerHolder = sender;
    }
}
