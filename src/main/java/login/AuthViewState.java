package login;

import validation.EmailError;
import validation.PasswordError;

/**
 * Every LoginView call here follows one pattern: build a command, pass it to a.b, stop if n0() is
 * true, otherwise call each view in b, and finally pass the same command to a.a.
 */
public class AuthViewState extends q1.a_2<LoginView> implements LoginView {


    @Override
    public void showProgress(boolean inProgress) {

        ShowProgressCommand command = new ShowProgressCommand(inProgress);
        // The command goes to a.b before the n0() check, so it is recorded even on the early
        // return, where a.a is never reached.
        a.b(command);
        if (n0()) {
            return;
        }
        // This loop and the command's a method must call the same view method with the same
        // arguments.
        for (LoginView view : b) {
            view.showProgress(inProgress);
        }
        a.a(command);

    }

    @Override
    public void showMainScreen() {
        OnAuthCommand command = new OnAuthCommand();
        a.b(command);

        if (n0()) {
            return;
        }
        for (LoginView view : b) {
            view.showMainScreen();
        }
        a.a(command);

    }

    @Override
    public void showUpdateDialog() {
        ShowUpdateDialogCommand command = new ShowUpdateDialogCommand();
        a.b(command);

        if (n0()) {
            return;
        }
        for (LoginView view : b) {
            view.showUpdateDialog();
        }
        a.a(command);
    }

    @Override
    public void showLoginResult(EmailError emailError, PasswordError passwordError) {
        ShowErrorsCommand command = new ShowErrorsCommand(emailError, passwordError);
        a.b(command);

        if (n0()) {
            return;
        }
        for (LoginView view : b) {
            view.showLoginResult(emailError, passwordError);
        }
        a.a(command);

    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);

        if (n0()) {
            return;
        }
        for (LoginView view : b) {
            view.showErrorMessage(message);
        }
        a.a(command);

    }

    @Override
    public void showErrorMessageRes(int resId) {
        ShowErrorMessageResCommand command = new ShowErrorMessageResCommand(resId);
        a.b(command);

        if (n0()) {
            return;
        }
        for (LoginView view : b) {
            view.showErrorMessageRes(resId);
        }
        a.a(command);
    }

    /**
     * Uses r1.a_2 and the tag "showErrors", unlike the r1.b_2 commands; it holds both values
     * passed to showLoginResult.
     */
    public class ShowErrorsCommand extends q1.b_2<LoginView> {
        public final EmailError errors;
        public final PasswordError errorOptions;

        ShowErrorsCommand(EmailError errors, PasswordError errorOptions) {
            super("showErrors", r1.a_2.class);
            this.errors = errors;
            this.errorOptions = errorOptions;
        }

        @Override
        public void a(LoginView mvpView) {
            mvpView.showLoginResult(this.errors, this.errorOptions);
        }
    }

    public class ShowUpdateDialogCommand extends q1.b_2<LoginView> {
        ShowUpdateDialogCommand() {
            super("showUpdateDialog", r1.b_2.class);
        }

        @Override
        public void a(LoginView mvpView) {
            mvpView.showUpdateDialog();
        }
    }

    public class ShowErrorMessageCommand extends q1.b_2<LoginView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(LoginView mvpView) {
            mvpView.showErrorMessage(this.message);
        }
    }

    public class ShowErrorMessageResCommand extends q1.b_2<LoginView> {
        public final int messageRes;

        /**
         * Shares the tag "showErrorMessage" with ShowErrorMessageCommand but carries a resource id
         * instead of text.
         */
        ShowErrorMessageResCommand(int message) {
            super("showErrorMessage", r1.b_2.class);
            this.messageRes = message;
        }

        @Override
        public void a(LoginView mvpView) {
            mvpView.showErrorMessageRes(this.messageRes);
        }
    }

    public class ShowProgressCommand extends q1.b_2<LoginView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", r1.b_2.class);
            this.inProgress = inProgress;
        }

        @Override
        public void a(LoginView mvpView) {
            mvpView.showProgress(this.inProgress);
        }
    }


    /**
     * Tagged "onAuth" with r1.a_2, yet it calls showMainScreen.
     */
    public class OnAuthCommand extends q1.b_2<LoginView> {
        OnAuthCommand() {
            super("onAuth", r1.a_2.class);
        }

        @Override
        public void a(LoginView mvpView) {
            mvpView.showMainScreen();
        }

    }
}
