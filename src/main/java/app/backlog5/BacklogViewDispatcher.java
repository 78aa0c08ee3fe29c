/*
 * Acts as the Moxy view state for backlog list views, turning each BacklogListView call into a
 * ViewCommand that records its arguments and can re-apply them to a view. Every method follows the
 * same order: record the command in the inherited viewCommands, stop if no view is attached,
 * otherwise call each attached view directly, then tell viewCommands the command ran. Recording
 * first means a call made while no screen is attached is still kept for later delivery. Every
 * command here uses AddToEndSingleStrategy.
 */
package app.backlog5;

import java.util.List;

import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BacklogViewDispatcher extends TaskViewState<BacklogListView> implements BacklogListView {

    /**
     * Holds the task list passed to showTasks; apply replays it through showTasks on a view that
     * attaches after the call.
     */
    public class SetDataCommand extends ViewCommand<BacklogListView> {
        public final List<SimpleTask> tasks;

        SetDataCommand(List<SimpleTask> tasks) {
            // With AddToEndSingleStrategy only the newest queued command of this kind is kept, so
            // repeated showTasks calls leave just the latest list for replay.
            super("setData", AddToEndSingleStrategy.class);
            this.tasks = tasks;
        }

        @Override
        public void apply(BacklogListView mvpView) {
            mvpView.showTasks(tasks);
        }
    }

    @Override
    public void showTasks(List<SimpleTask> tasks) {
        BacklogViewDispatcher.SetDataCommand command = new BacklogViewDispatcher.SetDataCommand(tasks);

        // The command is recorded before the view check, so it survives even when no view is
        // attached.
        this.viewCommands.beforeApply(command);

        // With no attached view the command stays queued for replay and afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }

        // Attached views get the call directly, with the same arguments, instead of going through
        // command.apply.
        for (BacklogListView view : this.views) {
            view.showTasks(tasks);
        }

        // Lets the command strategy update the queue now that every attached view has run the
        // command.
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays showRefreshing and carries no arguments.
     */
    public class ShowLoadingCommand extends ViewCommand<BacklogListView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogListView mvpView) {
            mvpView.showRefreshing();
        }
    }

    @Override
    public void showRefreshing() {
        BacklogViewDispatcher.ShowLoadingCommand command = new BacklogViewDispatcher.ShowLoadingCommand();

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (BacklogListView view : this.views) {
            view.showRefreshing();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Replays hideRefreshing; it is a separate command type from ShowLoadingCommand, so each keeps
     * its own queued entry.
     */
    public class HideLoadingCommand extends ViewCommand<BacklogListView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogListView mvpView) {
            mvpView.hideRefreshing();
        }
    }

    @Override
    public void hideRefreshing() {
        BacklogViewDispatcher.HideLoadingCommand command = new BacklogViewDispatcher.HideLoadingCommand();

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (BacklogListView view : this.views) {
            view.hideRefreshing();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the id of the task to open; a view that attaches later gets openBacklogDetail with
     * the same id when the command is replayed.
     */
    public class OpenBacklogDetailCommand extends ViewCommand<BacklogListView> {
        public final long taskId;

        OpenBacklogDetailCommand(long taskId) {
            super("openBacklogDetail", AddToEndSingleStrategy.class);
            this.taskId = taskId;
        }

        @Override
        public void apply(BacklogListView mvpView) {
            mvpView.openBacklogDetail(taskId);
        }
    }

    @Override
    public void openBacklogDetail(long taskId) {
        BacklogViewDispatcher.OpenBacklogDetailCommand command = new BacklogViewDispatcher.OpenBacklogDetailCommand(taskId);

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (BacklogListView view : this.views) {
            view.openBacklogDetail(taskId);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the text message that apply forwards to showError.
     */
    public class ShowErrorMessageCommand extends ViewCommand<BacklogListView> {
        public final String errorMessage;

        ShowErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(BacklogListView mvpView) {
            mvpView.showError(errorMessage);
        }
    }

    @Override
    public void showError(String errorMessage) {
        BacklogViewDispatcher.ShowErrorMessageCommand command = new BacklogViewDispatcher.ShowErrorMessageCommand(errorMessage);

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (BacklogListView view : this.views) {
            view.showError(errorMessage);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the int that apply forwards to showErrorResource.
     */
    public class ShowErrorCodeCommand extends ViewCommand<BacklogListView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            // Its tag is the same string as ShowErrorMessageCommand's, although the two are
            // different command classes.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(BacklogListView mvpView) {
            mvpView.showErrorResource(errorCode);
        }
    }

    @Override
    public void showErrorResource(int errorCode) {
        BacklogViewDispatcher.ShowErrorCodeCommand command = new BacklogViewDispatcher.ShowErrorCodeCommand(errorCode);

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (BacklogListView view : this.views) {
            view.showErrorResource(errorCode);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * One command type covers both true and false, so only the latest loading state stays queued
     * for replay.
     */
    public class ShowProgressCommand extends ViewCommand<BacklogListView> {
        public final boolean progressVisible;

        ShowProgressCommand(boolean progressVisible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.progressVisible = progressVisible;
        }

        @Override
        public void apply(BacklogListView mvpView) {
            mvpView.setLoading(progressVisible);
        }
    }

    @Override
    public void setLoading(boolean visible) {
        BacklogViewDispatcher.ShowProgressCommand command = new BacklogViewDispatcher.ShowProgressCommand(visible);

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (BacklogListView view : this.views) {
            view.setLoading(visible);
        }

        this.viewCommands.afterApply(command);
    }

}
