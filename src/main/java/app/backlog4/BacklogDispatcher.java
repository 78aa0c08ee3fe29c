/*
 * Serves as the Moxy view state for the backlog list. BacklogModule returns it from getViewState,
 * so through TaskViewState it is an MvpViewState. Each BacklogListView call builds a ViewCommand
 * and hands it to viewCommands.beforeApply; if no view is attached it stops there, otherwise it
 * calls the same method on every view and then calls afterApply. All commands use
 * AddToEndSingleStrategy, which keeps at most one queued command per action class, the newest, and
 * Moxy replays that queue to a view when it attaches.
 */
package app.backlog4;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask;
import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Records each view command and forwards it to the attached views.
public class BacklogDispatcher extends
        TaskViewState<BacklogListView> implements
        BacklogListView {

    /**
     * Example: setLoading(true) then setLoading(false) leave one ShowProgressAction holding false,
     * so a view attaching afterwards is told false only.
     */
    @Override
    public void setLoading(boolean progressShown) {
        BacklogDispatcher.ShowProgressAction action = new BacklogDispatcher.ShowProgressAction(progressShown);
        // Queuing comes before the view check so the command is kept even with no view attached,
        // ready for replay.
        this.viewCommands.beforeApply(action);
        // Returning here skips forwarding and afterApply, but the command already queued stays.
        if(this.hasNotView())
            return;
        for(BacklogListView view : this.views)
            view.setLoading(progressShown);
        // Runs only after every attached view got the call, so the strategy sees the command as
        // applied.
        this.viewCommands.afterApply(action);
    }

    /**
     * Queued form of setLoading; apply hands the stored flag to one view during replay.
     */
    public class ShowProgressAction extends
            ViewCommand<BacklogListView> {
        public final boolean progressShown;
        ShowProgressAction(boolean progressShown) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.progressShown = progressShown;
        }

        @Override
        public void apply(BacklogListView view) {
            view.setLoading(this.progressShown);
        }
    }

    /**
     * A newer message replaces the queued ShowErrorMessageAction, so replay shows only the last
     * one.
     */
    @Override
    public void showError(String message) {
        BacklogDispatcher.ShowErrorMessageAction action = new BacklogDispatcher.ShowErrorMessageAction(message);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;

        for(BacklogListView view : this.views) {
            view.showError(message);
        }

        this.viewCommands.afterApply(action);
    }

    public class ShowErrorMessageAction extends
            ViewCommand<BacklogListView> {
        public final String errorMessage;
        ShowErrorMessageAction(String errorMessage) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(BacklogListView view) {
            view.showError(this.errorMessage);
        }
    }

    /**
     * Shares the tag of ShowErrorMessageAction, but the strategy compares classes, so a queued
     * code and a queued message do not replace each other.
     */
    public class ShowErrorCodeAction extends
            ViewCommand<BacklogListView> {
        public final int errorCode;
        ShowErrorCodeAction(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(BacklogListView view) {
            view.showErrorResource(this.errorCode);
        }
    }


    /**
     * SetDataAction keeps the list reference it is given; each call replaces the queued one, so
     * replay passes only the latest list.
     */
    @Override
    public void showTasks(List<SimpleTask> tasks) {
        BacklogDispatcher.SetDataAction action = new BacklogDispatcher.SetDataAction(tasks);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView()) {
            return;
        }

        for(BacklogListView view : this.views)
            view.showTasks(tasks);

        this.viewCommands.afterApply(action);
    }


    public class SetDataAction extends
            ViewCommand<BacklogListView> {
        public final List<SimpleTask> tasks;
        SetDataAction(List<SimpleTask> tasks) {
            super("setData", AddToEndSingleStrategy.class);
            this.tasks = tasks;
        }

        @Override
        public void apply(BacklogListView view) {
            view.showTasks(this.tasks);
        }
    }


    @Override
    public void hideRefreshing() {
        BacklogDispatcher.HideLoadingAction action = new BacklogDispatcher.HideLoadingAction();
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(BacklogListView view : this.views)
            view.hideRefreshing();
        this.viewCommands.afterApply(action);

    }

    public class HideLoadingAction extends
            ViewCommand<BacklogListView> {
        HideLoadingAction() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogListView view) {
            view.hideRefreshing();
        }
    }


    /**
     * Show and hide are distinct classes: after showRefreshing, hideRefreshing, showRefreshing the
     * queue holds hide then show, so replay ends refreshing.
     */
    @Override
    public void showRefreshing() {

        BacklogDispatcher.ShowLoadingAction action = new BacklogDispatcher.ShowLoadingAction();
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;

        for(BacklogListView view : this.views)
            view.showRefreshing();

        this.viewCommands.afterApply(action);
    }

    public class ShowLoadingAction extends
            ViewCommand<BacklogListView> {
        ShowLoadingAction() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(
                BacklogListView view) {
            view.showRefreshing();
        }
    }


    /**
     * Because this is queued too, a view attaching after the call is also asked to open the detail
     * for the last backlogId.
     */
    @Override
    public void openTaskDetail(long backlogId) {
        BacklogDispatcher.OpenBacklogDetailAction action =
                new BacklogDispatcher.OpenBacklogDetailAction(
                        backlogId);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;

        for(BacklogListView view : this.views)
            view.openTaskDetail(
                    backlogId);

        this.viewCommands.afterApply(action);
    }

    public class OpenBacklogDetailAction
            extends
            ViewCommand<BacklogListView> {
        public final long backlogId;
        OpenBacklogDetailAction(long backlogId) {
            super("openBacklogDetail", AddToEndSingleStrategy.class);
            this.backlogId = backlogId;
        }

        @Override
        public void apply(
                BacklogListView view) {
            view.openTaskDetail(
                    this.backlogId);
        }
    }

    /**
     * Stores the code in ShowErrorCodeAction and forwards it through showErrorResource on each
     * attached view.
     */
    @Override
    public void showErrorResource(int errorCode) {
        BacklogDispatcher.ShowErrorCodeAction action =
                new BacklogDispatcher.ShowErrorCodeAction(
                        errorCode);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(BacklogListView view : this.views)
            view.showErrorResource(
                    errorCode);
        this.viewCommands.afterApply(action);
    }
}
