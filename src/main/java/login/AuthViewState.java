/*
 * Moxy view state for the login screen. Each LoginView call becomes a command that is queued via
 * viewCommands, sent to every attached view, and then marked applied, so views that attach later
 * can be brought up to date. The progress, update dialog and error message commands use
 * AddToEndSingleStrategy and keep their latest value for replay. The main screen and login result
 * commands use OneExecutionStateStrategy, so they run once rather than being replayed on every
 * attach.
 */
package login;

import validation.EmailError;
import validation.PasswordError;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthViewState extends MvpViewState<LoginView> implements LoginView {


    @Override
    public void showProgress(boolean inProgress) {

        ShowProgressCommand command = new ShowProgressCommand(inProgress);
        // The command is queued ahead of the view check, so the call is kept while no view is
        // attached.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            // Returning here skips afterApply, which leaves the command queued until a view
            // attaches.
            return;
        }
        for (LoginView view : views) {
            view.showProgress(inProgress);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showMainScreen() {
        // This is a one-shot command: if no view is attached, it waits in the queue instead of
        // being lost.
        OnAuthCommand command = new OnAuthCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (LoginView view : views) {
            view.showMainScreen();
        }
        // For a one-execution command, afterApply removes it from the queue after delivery, so it
        // does not run again on the next attach.
        viewCommands.afterApply(command);

    }

    @Override
    public void showUpdateDialog() {
        ShowUpdateDialogCommand command = new ShowUpdateDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (LoginView view : views) {
            view.showUpdateDialog();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoginResult(EmailError emailError, PasswordError passwordError) {
        // Both error values travel together in one command, so they are delivered as a pair.
        ShowErrorsCommand command = new ShowErrorsCommand(emailError, passwordError);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (LoginView view : views) {
            view.showLoginResult(emailError, passwordError);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (LoginView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showErrorMessageRes(int resId) {
        // Its command shares the tag "showErrorMessage" with the string variant.
        ShowErrorMessageResCommand command = new ShowErrorMessageResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (LoginView view : views) {
            view.showErrorMessageRes(resId);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy and the tag "showErrors", unlike the AddToEndSingleStrategy commands; it holds both values
     * passed to showLoginResult.
     */
    public class ShowErrorsCommand extends ViewCommand<LoginView> {
        /**
         * errors holds the email error and errorOptions holds the password error.
         */
        public final EmailError errors;
        public final PasswordError errorOptions;

        ShowErrorsCommand(EmailError errors, PasswordError errorOptions) {
            super("showErrors", OneExecutionStateStrategy.class);
            this.errors = errors;
            this.errorOptions = errorOptions;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showLoginResult(this.errors, this.errorOptions);
        }
    }

    /**
     * Holds no arguments; because its strategy keeps it queued, a view that attaches later also
     * gets showUpdateDialog.
     */
    public class ShowUpdateDialogCommand extends ViewCommand<LoginView> {
        ShowUpdateDialogCommand() {
            super("showUpdateDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showUpdateDialog();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showErrorMessage(this.message);
        }
    }

    public class ShowErrorMessageResCommand extends ViewCommand<LoginView> {
        public final int messageRes;

        /**
         * The parameter named message is a resource id.
         */
        ShowErrorMessageResCommand(int message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.messageRes = message;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showErrorMessageRes(this.messageRes);
        }
    }

    public class ShowProgressCommand extends ViewCommand<LoginView> {
        public final boolean inProgress;

        /**
         * Stores the flag so that a view attaching later sees the latest progress state.
         */
        ShowProgressCommand(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showProgress(this.inProgress);
        }
    }


    /**
     * Tagged "onAuth" with OneExecutionStateStrategy, yet it calls showMainScreen.
     */
    public class OnAuthCommand extends ViewCommand<LoginView> {
        OnAuthCommand() {
            super("onAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showMainScreen();
        }

    }
}
