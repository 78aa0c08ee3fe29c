/*
 * Serves as the Moxy view state for domain-name views, turning each DomainNameView call into a
 * ViewCommand that stores its argument and can replay it. Each method first records the command in
 * the inherited viewCommands and returns early when no view is attached. Otherwise it calls every
 * attached view and then reports completion with afterApply. Recording before the view check keeps
 * calls made while no view is attached for later delivery.
 */
package app.domain;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import validation.CompanyNameError;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import presentation.viewstate.TaskViewState;

public class ErrorViewDispatcher extends TaskViewState<DomainNameView> implements DomainNameView {

    /**
     * Stores the message text; apply forwards it to showError.
     */
    public class ShowErrorMessageCommand extends ViewCommand<DomainNameView> {
        public final String errorMessage;

        ShowErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(DomainNameView mvpView) {
            mvpView.showError(errorMessage);
        }
    }

    @Override
    public void showError(String errorMessage) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage);

        // Record first so the call is kept even if no view is attached yet.
        this.viewCommands.beforeApply(command);

        // Without a view, delivery waits for replay and afterApply is not called.
        if (this.hasNotView()) {
            return;
        }

        for (DomainNameView view : this.views) {
            view.showError(errorMessage);
        }

        // Reached only after every attached view has handled the error.
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the CompanyNameError given to showDomainNameError so it can be replayed on views that
     * attach later.
     */
    public class ShowErrorTypeCommand extends ViewCommand<DomainNameView> {
        public final CompanyNameError errorType;

        ShowErrorTypeCommand(CompanyNameError errorType) {
            super("showErrorType", AddToEndSingleStrategy.class);
            this.errorType = errorType;
        }

        @Override
        public void apply(DomainNameView mvpView) {
            mvpView.showDomainNameError(errorType);
        }
    }

    @Override
    public void showDomainNameError(CompanyNameError errorType) {
        ShowErrorTypeCommand command = new ShowErrorTypeCommand(errorType);

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DomainNameView view : this.views) {
            view.showDomainNameError(errorType);
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowErrorCodeCommand extends ViewCommand<DomainNameView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            // Shares the tag string of ShowErrorMessageCommand while being a separate class.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(DomainNameView mvpView) {
            mvpView.showErrorResource(errorCode);
        }
    }

    @Override
    public void showErrorResource(int errorCode) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode);

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DomainNameView view : this.views) {
            view.showErrorResource(errorCode);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * One command type covers both true and false, so under AddToEndSingleStrategy a later
     * setLoading call supersedes an earlier queued one.
     */
    public class ShowProgressCommand extends ViewCommand<DomainNameView> {
        public final boolean progressVisible;

        ShowProgressCommand(boolean progressVisible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.progressVisible = progressVisible;
        }

        @Override
        public void apply(DomainNameView mvpView) {
            mvpView.setLoading(progressVisible);
        }
    }

    @Override
    public void setLoading(boolean visible) {
        ShowProgressCommand command = new ShowProgressCommand(visible);

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DomainNameView view : this.views) {
            view.setLoading(visible);
        }

        this.viewCommands.afterApply(command);
    }
}
