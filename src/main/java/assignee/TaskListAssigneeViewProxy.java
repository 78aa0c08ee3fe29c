/*
 * Stands between the assignee search presenter and its views, so the presenter can call view
 * methods whether or not a view is attached. Each view method wraps its arguments in a
 * ViewCommand, records it in the inherited viewCommands queue, forwards the call to every attached
 * view, then calls afterApply. All commands use AddToEndSingleStrategy, so the queue keeps the
 * latest command of each class, and Moxy replays that queue to a view that attaches later.
 * TaskListAssigneeModule creates this proxy as the screen's view state.
 */
package assignee;

import java.util.List;

import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleStrategy;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;

// Records each view call as a command in the view state and forwards it to the attached views.
public class TaskListAssigneeViewProxy extends TaskViewState<AssigneeSearchView> implements AssigneeSearchView {
    /**
     * The flag is kept in ShowProgressCommand so a replay restores the same state;
     * setLoading(true) followed by setLoading(false) leaves only the false command queued.
     */
    @Override
    public void setLoading(boolean show) {
        assignee.TaskListAssigneeViewProxy.ShowProgressCommand showProgressCommand = new assignee.TaskListAssigneeViewProxy.ShowProgressCommand(show);
        // Recording comes before the view check, so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(showProgressCommand);
        // With no attached view the call ends here; nothing is shown now, and the queued command
        // is applied once a view attaches.
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.setLoading(show);
        }
        // afterApply is reached only when at least one view got the call, and it lets the strategy
        // act on the delivered command.
        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * The chosen assignee goes back to the views; SetResultCommand keeps the model reference and
     * sends it again on replay.
     */
    @Override
    public void returnSelectedAssignee(CreateTaskListAssigneeModel createTaskListAssigneeModel) {

        assignee.TaskListAssigneeViewProxy.SetResultCommand setResultCommand = new assignee.TaskListAssigneeViewProxy.SetResultCommand(createTaskListAssigneeModel);
        viewCommands.beforeApply(setResultCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.returnSelectedAssignee(createTaskListAssigneeModel);
        }
        viewCommands.afterApply(setResultCommand);
    }

    @Override
    public void showError(String message) {

        assignee.TaskListAssigneeViewProxy.ShowErrorMessageCommand showErrorMessageCommand = new assignee.TaskListAssigneeViewProxy.ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.showError(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * Replaces the shown list; SetDataCommand stores the list reference as passed, so later
     * changes to that list are what a replay shows.
     */
    @Override
    public void showAssignees(List<CreateTaskListAssigneeModel> list) {

        assignee.TaskListAssigneeViewProxy.SetDataCommand setDataCommand = new assignee.TaskListAssigneeViewProxy.SetDataCommand(list);
        viewCommands.beforeApply(setDataCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.showAssignees(list);
        }
        viewCommands.afterApply(setDataCommand);
    }

    @Override
    public void hideLoading() {

        assignee.TaskListAssigneeViewProxy.HideLoadingCommand hideLoadingCommand = new assignee.TaskListAssigneeViewProxy.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoading() {

        assignee.TaskListAssigneeViewProxy.ShowLoadingCommand showLoadingCommand = new assignee.TaskListAssigneeViewProxy.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * This call is recorded as ClearDataCommand, whose apply calls showLoadMoreIndicator, so a
     * replay repeats this same call.
     */
    @Override
    public void showLoadMoreIndicator() {

        assignee.TaskListAssigneeViewProxy.ClearDataCommand clearDataCommand = new assignee.TaskListAssigneeViewProxy.ClearDataCommand();
        viewCommands.beforeApply(clearDataCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.showLoadMoreIndicator();
        }
        viewCommands.afterApply(clearDataCommand);
    }

    /**
     * Worked trace with no view attached: showAssignees(A), appendAssignees(B), then
     * showAssignees(C) leaves the queue as AddData(B), SetData(C), because the strategy drops the
     * earlier SetData(A) and adds C at the end; a view attaching then gets C first and B appended
     * after it.
     */
    @Override
    public void appendAssignees(List<CreateTaskListAssigneeModel> list) {

        assignee.TaskListAssigneeViewProxy.AddDataCommand addDataCommand = new assignee.TaskListAssigneeViewProxy.AddDataCommand(list);
        viewCommands.beforeApply(addDataCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.appendAssignees(list);
        }
        viewCommands.afterApply(addDataCommand);
    }

    @Override
    public void setClearButtonVisible(boolean visible) {

        assignee.TaskListAssigneeViewProxy.SetClearTextButtonVisibleCommand setClearTextButtonVisibleCommand = new assignee.TaskListAssigneeViewProxy.SetClearTextButtonVisibleCommand(visible);
        viewCommands.beforeApply(setClearTextButtonVisibleCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.setClearButtonVisible(visible);
        }
        viewCommands.afterApply(setClearTextButtonVisibleCommand);
    }

    /**
     * Only the newest highlighted model stays in the queue, so a reattached view highlights the
     * last selection.
     */
    @Override
    public void highlightAssignee(CreateTaskListAssigneeModel createTaskListAssigneeModel) {

        assignee.TaskListAssigneeViewProxy.SetSelectedItemCommand setSelectedItemCommand = new assignee.TaskListAssigneeViewProxy.SetSelectedItemCommand(createTaskListAssigneeModel);
        viewCommands.beforeApply(setSelectedItemCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.highlightAssignee(createTaskListAssigneeModel);
        }
        viewCommands.afterApply(setSelectedItemCommand);
    }

    @Override
    public void setNoResultsVisible(boolean visible) {

        assignee.TaskListAssigneeViewProxy.SetNoResultVisibleCommand setNoResultVisibleCommand = new assignee.TaskListAssigneeViewProxy.SetNoResultVisibleCommand(visible);
        viewCommands.beforeApply(setNoResultVisibleCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.setNoResultsVisible(visible);
        }
        viewCommands.afterApply(setNoResultVisibleCommand);
    }

    /**
     * ShowErrorCodeCommand is a different class from ShowErrorMessageCommand, so the queue can
     * hold one of each.
     */
    @Override
    public void showErrorResource(int resId) {

        assignee.TaskListAssigneeViewProxy.ShowErrorCodeCommand showErrorCodeCommand = new assignee.TaskListAssigneeViewProxy.ShowErrorCodeCommand(resId);
        viewCommands.beforeApply(showErrorCodeCommand);
        if (hasNotView()) {
            return;
        }
        for (AssigneeSearchView view : this.views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(showErrorCodeCommand);
    }

    /**
     * Command for returnSelectedAssignee; its model is final and fixed when the command is made.
     */
    public class SetResultCommand extends ViewCommand<AssigneeSearchView> {
        public final CreateTaskListAssigneeModel model;

        SetResultCommand(CreateTaskListAssigneeModel createTaskListAssigneeModel) {
            // The first argument is the command tag; the second picks the strategy that decides
            // how the queue changes when this command is recorded.
            super("setResult", AddToEndSingleStrategy.class);
            this.model = createTaskListAssigneeModel;
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.returnSelectedAssignee(this.model);
        }
    }

    /**
     * Command behind showAssignees, holding the full list to show.
     */
    public class SetDataCommand extends ViewCommand<AssigneeSearchView> {
        public final List<CreateTaskListAssigneeModel> list;

        /**
         * The list is stored by reference; a null list is stored too and passed to the view on
         * replay.
         */
        SetDataCommand(List<CreateTaskListAssigneeModel> list) {
            super("setData", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.showAssignees(this.list);
        }
    }

    public class AddDataCommand extends ViewCommand<AssigneeSearchView> {
        public final List<CreateTaskListAssigneeModel> list;

        AddDataCommand(List<CreateTaskListAssigneeModel> list) {
            super("addData", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.appendAssignees(this.list);
        }
    }

    public class ClearDataCommand extends ViewCommand<AssigneeSearchView> {
        ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.showLoadMoreIndicator();
        }
    }

    /**
     * Takes no arguments, so every instance replays the same showLoading call.
     */
    public class ShowLoadingCommand extends ViewCommand<AssigneeSearchView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AssigneeSearchView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.hideLoading();
        }
    }

    public class SetSelectedItemCommand extends ViewCommand<AssigneeSearchView> {
        public final CreateTaskListAssigneeModel model;

        SetSelectedItemCommand(CreateTaskListAssigneeModel createTaskListAssigneeModel) {
            super("setSelectedItem", AddToEndSingleStrategy.class);
            this.model = createTaskListAssigneeModel;
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.highlightAssignee(this.model);
        }
    }

    /**
     * Holds the clear-button visibility flag; a replay restores the last value set.
     */
    public class SetClearTextButtonVisibleCommand extends ViewCommand<AssigneeSearchView> {
        public final boolean visible;

        SetClearTextButtonVisibleCommand(boolean visible) {
            super("setVisibleSateBtnClearText", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.setClearButtonVisible(this.visible);
        }
    }

    /**
     * Holds the no-results visibility flag so the empty-state view comes back after a view
     * reattaches.
     */
    public class SetNoResultVisibleCommand extends ViewCommand<AssigneeSearchView> {
        public final boolean visible;

        SetNoResultVisibleCommand(boolean visible) {
            super("setVisibleViewNoResult", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.setNoResultsVisible(this.visible);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<AssigneeSearchView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.showError(this.message);
        }
    }

    /**
     * Command made by setLoading; it is a separate class from ShowLoadingCommand and
     * HideLoadingCommand, so the queue may hold one of each of the three and replays them in
     * queued order.
     */
    public class ShowProgressCommand extends ViewCommand<AssigneeSearchView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.setLoading(this.show);
        }
    }

    /**
     * Command for showErrorResource, carrying the int resource id unchanged.
     */
    public class ShowErrorCodeCommand extends ViewCommand<AssigneeSearchView> {
        public final int resId;

        ShowErrorCodeCommand(int resId) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(AssigneeSearchView view) {
            view.showErrorResource(this.resId);
        }
    }

}
