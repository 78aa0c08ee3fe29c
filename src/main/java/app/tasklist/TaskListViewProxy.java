/*
 * Sits between the backlog presenter and any attached BacklogView, so that view calls are kept
 * while no view is attached. Each view method builds a command from its arguments, records it with
 * viewCommands.beforeApply, calls the same method on every view in views, and then calls
 * afterApply. When no view is attached, it returns early without calling afterApply. Moxy replays
 * recorded commands to the next view that attaches, and each nested command uses
 * AddToEndSingleStrategy, which keeps only the latest command of each class.
 */
package app.tasklist;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask;

// Records each view call as a command and forwards it to the attached views.
public class TaskListViewProxy extends MvpViewState<BacklogView> implements BacklogView {

    @Override
    public void showProgress(boolean showLoading) {
        TaskListShowProgressCommand taskListShowProgressCommand
                = new TaskListShowProgressCommand(showLoading);
        // Recorded before the view check, so a showProgress made while detached still reaches the
        // next view on replay; the flag lands in the command's visible field.
        viewCommands.beforeApply(taskListShowProgressCommand);

        // With no view attached, return here and skip afterApply; the recorded command delivers
        // the call later.
        if (hasNotView()) {
            return;
        }

        for (BacklogView taskListView
                : views) {
            taskListView.showProgress(showLoading);
        }

        // afterApply runs only once every attached view has been called.
        viewCommands.afterApply(taskListShowProgressCommand);
    }

    /**
     * Carries no arguments, so replaying it repeats the bare call; the command records only that
     * setFilterState happened.
     */
    @Override
    public void setFilterState() {
        TaskListSetFilterStateCommand taskListSetFilterStateCommand
                = new TaskListSetFilterStateCommand();
        viewCommands.beforeApply(taskListSetFilterStateCommand);

        if (hasNotView()) {
            return;
        }

        for (BacklogView taskListView
                : views) {
            taskListView.setFilterState();
        }

        viewCommands.afterApply(taskListSetFilterStateCommand);
    }

    /**
     * Only the latest addTasks command is kept, so after addTasks(page1) and addTasks(page2) a
     * view attaching later is replayed with page2 alone.
     */
    @Override
    public void addTasks(List<SimpleTask> tasks) {
        TaskListAddTasksCommand taskListAddTasksCommand
                = new TaskListAddTasksCommand(tasks);
        viewCommands.beforeApply(taskListAddTasksCommand);

        if (hasNotView()) {
            return;
        }

        for (BacklogView taskListView
                : views) {
            taskListView.addTasks(tasks);
        }

        viewCommands.afterApply(taskListAddTasksCommand);
    }

    /**
     * The text stays stored after delivery, so a view attaching later is shown the latest message
     * again.
     */
    @Override
    public void showErrorMessage(String message) {
        TaskListShowErrorMessageCommand taskListShowErrorMessageCommand
                = new TaskListShowErrorMessageCommand(message);
        viewCommands.beforeApply(taskListShowErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (BacklogView taskListView
                : views) {
            taskListView.showErrorMessage(message);
        }

        viewCommands.afterApply(taskListShowErrorMessageCommand);
    }

    @Override
    public void hideLoading() {
        TaskListHideLoadingCommand taskListHideLoadingCommand
                = new TaskListHideLoadingCommand();
        viewCommands.beforeApply(taskListHideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (BacklogView taskListView
                : views) {
            taskListView.hideLoading();
        }

        viewCommands.afterApply(taskListHideLoadingCommand);
    }

    /**
     * showLoading and hideLoading are separate classes kept side by side; e.g. hideLoading,
     * showLoading, hideLoading leaves showLoading then hideLoading stored, so replay ends hidden.
     */
    @Override
    public void showLoading() {
        TaskListShowLoadingCommand taskListShowLoadingCommand
                = new TaskListShowLoadingCommand();
        viewCommands.beforeApply(taskListShowLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (BacklogView taskListView
                : views) {
            taskListView.showLoading();
        }

        viewCommands.afterApply(taskListShowLoadingCommand);
    }

    /**
     * Stored beside setAdapterData and replayed in stored order; e.g. setAdapterData(a),
     * clearData(), setAdapterData(b) leaves clearData then setAdapterData(b), so a view attaching
     * later shows b.
     */
    @Override
    public void clearData() {
        TaskListClearDataCommand taskListClearDataCommand
                = new TaskListClearDataCommand();
        viewCommands.beforeApply(taskListClearDataCommand);

        if (hasNotView()) {
            return;
        }

        for (BacklogView taskListView
                : views) {
            taskListView.clearData();
        }

        viewCommands.afterApply(taskListClearDataCommand);
    }

    /**
     * The command keeps the caller's list reference, not a copy, so replay passes whatever the
     * list holds at that time.
     */
    @Override
    public void setAdapterData(List<SimpleTask> tasks) {
        TaskListSetAdapterDataCommand taskListSetAdapterDataCommand
                = new TaskListSetAdapterDataCommand(tasks);
        viewCommands.beforeApply(taskListSetAdapterDataCommand);

        if (hasNotView()) {
            return;
        }

        for (BacklogView taskListView
                : views) {
            taskListView.setAdapterData(tasks);
        }

        viewCommands.afterApply(taskListSetAdapterDataCommand);
    }

    /**
     * Overload taking an int; it is recorded as TaskListShowErrorCodeCommand, a separate class
     * from the string command, even though both use the tag "showErrorMessage".
     */
    @Override
    public void showErrorMessage(int res) {
        TaskListShowErrorCodeCommand taskListShowErrorCodeCommand
                = new TaskListShowErrorCodeCommand(res);
        viewCommands.beforeApply(taskListShowErrorCodeCommand);

        if (hasNotView()) {
            return;
        }

        for (BacklogView taskListView
                : views) {
            taskListView.showErrorMessage(res);
        }

        viewCommands.afterApply(taskListShowErrorCodeCommand);
    }


    /**
     * Each command is a non-static inner class holding a reference to this proxy; the tag names
     * the view method, and the strategy class decides how the command is stored.
     */
    public class TaskListSetAdapterDataCommand extends ViewCommand<BacklogView> {
        public final List<SimpleTask> tasks;

        /**
         * The constructor is package-private, so only code in app.tasklist can build the command.
         */
        TaskListSetAdapterDataCommand(List<SimpleTask> tasks) {
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.tasks = tasks;
        }

        @Override
        public void apply(BacklogView mvpView) {
            mvpView.setAdapterData(tasks);
        }
    }

    /**
     * Holds a single appended batch; see addTasks for what replay keeps.
     */
    public class TaskListAddTasksCommand extends ViewCommand<BacklogView> {
        public final List<SimpleTask> tasks;

        TaskListAddTasksCommand(List<SimpleTask> tasks) {
            super("addTasks", AddToEndSingleStrategy.class);
            this.tasks = tasks;
        }

        @Override
        public void apply(BacklogView mvpView) {
            mvpView.addTasks(tasks);
        }
    }

    public class TaskListClearDataCommand extends ViewCommand<BacklogView> {
        TaskListClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogView mvpView) {
            mvpView.clearData();
        }
    }

    public class TaskListShowLoadingCommand extends ViewCommand<BacklogView> {
        TaskListShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogView mvpView) {
            mvpView.showLoading();
        }
    }

    public class TaskListHideLoadingCommand extends ViewCommand<BacklogView> {
        TaskListHideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class TaskListSetFilterStateCommand extends ViewCommand<BacklogView> {
        TaskListSetFilterStateCommand() {
            super("setFilterState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogView mvpView) {
            mvpView.setFilterState();
        }
    }

    public class TaskListShowErrorMessageCommand extends ViewCommand<BacklogView> {
        public final String message;

        TaskListShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BacklogView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    public class TaskListShowProgressCommand extends ViewCommand<BacklogView> {
        /**
         * visible carries the flag passed to showProgress.
         */
        public final boolean visible;

        TaskListShowProgressCommand(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(BacklogView mvpView) {
            mvpView.showProgress(visible);
        }
    }

    /**
     * code is the int passed to showErrorMessage(int), handed back unchanged on apply.
     */
    public class TaskListShowErrorCodeCommand extends ViewCommand<BacklogView> {
        public final int code;

        TaskListShowErrorCodeCommand(int code) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(BacklogView mvpView) {
            mvpView.showErrorMessage(code);
        }
    }
}
