/*
 * Records each TaskSearchView call as a Moxy command, building directly on MvpViewState. Each
 * method queues a command carrying its arguments, then forwards the call to every attached view.
 * When no view is attached it stops after queueing, so the command is replayed on attach. Nested
 * command classes hold the arguments and re-issue the call in apply. With AddToEndSingleStrategy
 * only the newest command of each class is kept queued.
 */
package app.search;

import java.util.List;

import app.form.model.TaskModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SearchViewDispatcher extends MvpViewState<TaskSearchView> implements TaskSearchView {

    /**
     * Example: setLoading(true) then setLoading(false) before any view attaches leaves only
     * ShowProgressCommand(false) to replay.
     */
    @Override public void setLoading(boolean loading) {
        ShowProgressCommand moxyCommand = new ShowProgressCommand(loading);
        viewCommands.beforeApply(moxyCommand);
        // The early return skips the loop and afterApply; the queued command is delivered to views
        // that attach later.
        if (hasNotView()) { return; }

        for (TaskSearchView view : views) {
            view.setLoading(loading);
        }
        viewCommands.afterApply(moxyCommand);
    }

    @Override public void showError(String error) {
        ShowErrorCommand moxyCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (TaskSearchView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(moxyCommand);
    }

    /**
     * The list is queued by reference, so a view attaching later receives this same list object,
     * including any changes made to it after this call.
     */
    @Override public void showTasks(List<TaskModel> items) {
        SetAdapterDataCommand moxyCommand = new SetAdapterDataCommand(items);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (TaskSearchView view : views) {
            view.showTasks(items);
        }
        viewCommands.afterApply(moxyCommand);
    }

    /**
     * Hide and show are separate command classes, so both can be queued, and a re-issued one moves
     * to the end. Example: showEmptyState, hideEmptyState, showEmptyState leaves hide then show,
     * so replay ends with the empty state shown.
     */
    @Override public void hideEmptyState() {
        HideNoResultCommand moxyCommand = new HideNoResultCommand();
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (TaskSearchView view : views) {
            view.hideEmptyState();
        }
        viewCommands.afterApply(moxyCommand);
    }

    @Override public void showEmptyState() {
        ShowNoResultCommand moxyCommand = new ShowNoResultCommand();
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (TaskSearchView view : views) {
            view.showEmptyState();
        }
        viewCommands.afterApply(moxyCommand);
    }

    /**
     * Only the latest visibility value survives in the queue, so repeated toggles replay as one
     * setClearButtonVisible call.
     */
    @Override public void setClearButtonVisible(boolean visible) {
        SetClearButtonVisibilityCommand moxyCommand = new SetClearButtonVisibilityCommand(visible);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (TaskSearchView view : views) {
            view.setClearButtonVisible(visible);
        }
        viewCommands.afterApply(moxyCommand);
    }

    /**
     * The resource id is forwarded as a plain int; nothing here checks that it exists.
     */
    @Override public void showErrorResource(int resId) {
        ShowErrorCodeCommand moxyCommand = new ShowErrorCodeCommand(resId);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (TaskSearchView view : views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(moxyCommand);
    }

    public class ShowProgressCommand extends ViewCommand<TaskSearchView> {

        public final boolean loading;

        ShowProgressCommand(boolean loading) {
            // super gives Moxy the command tag and the strategy class applied in beforeApply.
            super("showProgress", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override public void apply(TaskSearchView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    public class ShowErrorCommand extends ViewCommand<TaskSearchView> {

        public final String error;

        ShowErrorCommand(String error) {
            // ShowErrorCommand and ShowErrorCodeCommand share this tag, but the strategy matches
            // classes, so both a text error and a resource error can be replayed.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override public void apply(TaskSearchView mvpView) {
            mvpView.showError(error);
        }
    }

    public class SetAdapterDataCommand extends ViewCommand<TaskSearchView> {

        public final List<TaskModel> data;

        SetAdapterDataCommand(List<TaskModel> data) {
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override public void apply(TaskSearchView mvpView) {
            mvpView.showTasks(data);
        }
    }

    public class HideNoResultCommand extends ViewCommand<TaskSearchView> {

        HideNoResultCommand() {
            super("hideViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override public void apply(TaskSearchView mvpView) {
            mvpView.hideEmptyState();
        }
    }

    public class ShowNoResultCommand extends ViewCommand<TaskSearchView> {

        ShowNoResultCommand() {
            super("showViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override public void apply(TaskSearchView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class SetClearButtonVisibilityCommand extends ViewCommand<TaskSearchView> {

        public final boolean isVisible;

        SetClearButtonVisibilityCommand(boolean isVisible) {
            super("setVisibleSateBtnClearText", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override public void apply(TaskSearchView mvpView) {
            mvpView.setClearButtonVisible(isVisible);
        }
    }

    public class ShowErrorCodeCommand extends ViewCommand<TaskSearchView> {

        public final int resId;

        ShowErrorCodeCommand(int resId) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override public void apply(TaskSearchView mvpView) {
            mvpView.showErrorResource(resId);
        }
    }
}
