package app.domain;

import q1.a_2;
import q1.b_2;

import validation.CompanyNameError;

/**
 * Forwards each DomainNameView call to the attached views and hands a command for that call to a.
 * Each command's a method replays the call on a view.
 */
public class ErrorViewDispatcher extends a_2<DomainNameView> implements DomainNameView {

    public class ShowErrorMessageCommand extends b_2<DomainNameView> {
        public final String errorMessage;

        ShowErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", r1.b_2.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(DomainNameView mvpView) {
            mvpView.showError(errorMessage);
        }
    }

    @Override
    public void showError(String errorMessage) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage);

        // The command goes to a.b before the n0 check, so it is handed over even when the method
        // returns early.
        this.a.b(command);

        // When n0 is true, no attached view is called now and a.a is skipped.
        if (this.n0()) {
            return;
        }

        for (DomainNameView view : this.b) {
            view.showError(errorMessage);
        }

        // a.a gets the command only after every view in b has been called.
        this.a.a(command);
    }

    public class ShowErrorTypeCommand extends b_2<DomainNameView> {
        public final CompanyNameError errorType;

        ShowErrorTypeCommand(CompanyNameError errorType) {
            super("showErrorType", r1.b_2.class);
            this.errorType = errorType;
        }

        @Override
        public void a(DomainNameView mvpView) {
            mvpView.showDomainNameError(errorType);
        }
    }

    @Override
    public void showDomainNameError(CompanyNameError errorType) {
        ShowErrorTypeCommand command = new ShowErrorTypeCommand(errorType);

        this.a.b(command);

        if (this.n0()) {
            return;
        }

        for (DomainNameView view : this.b) {
            view.showDomainNameError(errorType);
        }

        this.a.a(command);
    }

    public class ShowErrorCodeCommand extends b_2<DomainNameView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            // Uses the same "showErrorMessage" tag as the text-message command.
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(DomainNameView mvpView) {
            mvpView.showErrorResource(errorCode);
        }
    }

    @Override
    public void showErrorResource(int errorCode) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode);

        this.a.b(command);

        if (this.n0()) {
            return;
        }

        for (DomainNameView view : this.b) {
            view.showErrorResource(errorCode);
        }

        this.a.a(command);
    }

    public class ShowProgressCommand extends b_2<DomainNameView> {
        public final boolean progressVisible;

        ShowProgressCommand(boolean progressVisible) {
            super("showProgress", r1.b_2.class);
            this.progressVisible = progressVisible;
        }

        @Override
        public void a(DomainNameView mvpView) {
            mvpView.setLoading(progressVisible);
        }
    }

    @Override
    public void setLoading(boolean visible) {
        ShowProgressCommand command = new ShowProgressCommand(visible);

        this.a.b(command);

        if (this.n0()) {
            return;
        }

        for (DomainNameView view : this.b) {
            view.setLoading(visible);
        }

        this.a.a(command);
    }
}
