/*
 * Records calls on a description view as Moxy view commands and forwards them to attached views,
 * so loading, error and previous-description state can be replayed to a view that attaches later.
 * Each method queues its command with viewCommands.beforeApply and returns if no view is attached.
 * Otherwise it calls every view and then viewCommands.afterApply. AddToEndSingleStrategy keeps one
 * command per class, the newest.
 */
package createtask;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Extends MvpViewState directly and is itself a DescriptionView, so callers can use it in place of
 * a view.
 */
public class DescriptionPresenter extends MvpViewState<DescriptionView> implements DescriptionView {


    @Override
    public void setLoading(boolean isLoading) {
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        // Queued even with no view attached; an early return placed before this would drop the
        // loading state for views that attach later.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DescriptionView view : views) {
            view.setLoading(isLoading);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DescriptionView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorResIdCommand command = new ShowErrorResIdCommand(resId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DescriptionView view : views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void setOldDescription(String description) {
        // Only the latest description stays queued: after setOldDescription("a") then
        // setOldDescription("b"), a view attaching later gets just "b".
        SetOldDescriptionCommand command = new SetOldDescriptionCommand(description);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DescriptionView view : views) {
            view.setOldDescription(description);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Its tag matches ShowErrorMessageCommand's, but the strategy compares classes, so a resource
     * error and a text error are both kept.
     */
    public class ShowErrorResIdCommand extends ViewCommand<DescriptionView> {
        public final int resId;


        ShowErrorResIdCommand(int resId) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(DescriptionView view) {
            view.showErrorResource(resId);
        }
    }


    public class ShowErrorMessageCommand extends ViewCommand<DescriptionView> {
        public final String message;


        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DescriptionView view) {
            view.showError(message);
        }
    }


    public class ShowProgressCommand extends ViewCommand<DescriptionView> {
        public final boolean isLoading;


        ShowProgressCommand(boolean isLoading) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(DescriptionView view) {
            view.setLoading(isLoading);
        }
    }

    /**
     * Replays the description text exactly as passed, including null.
     */
    public class SetOldDescriptionCommand extends ViewCommand<DescriptionView> {
        public final String description;

        SetOldDescriptionCommand(String description) {
            super("setOldDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(DescriptionView view) {
            view.setOldDescription(description);
        }
    }
}
