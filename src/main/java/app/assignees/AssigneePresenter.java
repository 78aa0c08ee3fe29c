/*
 * Records each CreateTaskAssigneeView call as a command that can be replayed, and forwards the
 * call to all attached views. Every method follows the same order: it builds a command, queues it
 * with viewCommands.beforeApply, stops if no view is attached, calls the method on each view, then
 * runs viewCommands.afterApply. Because queuing comes before the view check, a call made while no
 * view is attached is still kept and reaches a view that attaches later. Each nested command class
 * stores the call's arguments and calls the same view method again in apply.
 */
package app.assignees;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;
import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * This class is used as an MvpViewState, because AssigneePresenterProvider returns it as one. The
 * views, viewCommands and hasNotView members come from that superclass chain.
 */
public class AssigneePresenter
        extends TaskViewState<CreateTaskAssigneeView>
        implements CreateTaskAssigneeView {
    @Override
    public void setLoading(boolean loading) {
        // setLoading(true) and setLoading(false) share one command class, so under
        // AddToEndSingleStrategy only the latest call stays queued. For example, after true and
        // then false, a newly attached view receives only setLoading(false).
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        viewCommands.beforeApply(showProgressCommand);
        // Returning here skips both the loop and afterApply, but the command stays in the queue
        // because beforeApply already added it.
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.setLoading(loading);
        }
        // afterApply runs only once every attached view has received the call.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * This is the queued form of showError, and it keeps the message so that replay shows the same
     * text.
     */
    public class ShowErrorMessageCommand extends ViewCommand<CreateTaskAssigneeView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.showError(message);
        }
    }

    @Override
    public void showAssignees(List<CreateTaskListAssigneeModel> model) {
        SetDataCommand setDataCommand = new SetDataCommand(model);
        viewCommands.beforeApply(setDataCommand);
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.showAssignees(model);
        }
        viewCommands.afterApply(setDataCommand);
    }

    /**
     * This is the queued form of showAssignees; replaying it gives the view the whole list from
     * the last showAssignees call.
     */
    public class SetDataCommand extends ViewCommand<CreateTaskAssigneeView> {

        /**
         * The field holds the caller's list reference rather than a copy, so changes made to that
         * list after the call are seen when the command is replayed.
         */
        public final List<CreateTaskListAssigneeModel> items;

        SetDataCommand(List<CreateTaskListAssigneeModel> items) {
            super("setData", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.showAssignees(items);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * HideLoadingCommand and ShowLoadingCommand are different classes, so one of each can be
     * queued, and replay follows queue order. Example: showLoading, then hideLoading, then
     * showLoading leaves Hide followed by Show in the queue, so a new view ends in the loading
     * state.
     */
    public class HideLoadingCommand extends ViewCommand<CreateTaskAssigneeView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays showLoading; see HideLoadingCommand for how the two commands interleave in the
     * queue.
     */
    public class ShowLoadingCommand extends ViewCommand<CreateTaskAssigneeView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.showLoading();
        }
    }

    @Override
    public void resetList() {
        ClearDataCommand clearDataCommand = new ClearDataCommand();
        viewCommands.beforeApply(clearDataCommand);
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.resetList();
        }
        viewCommands.afterApply(clearDataCommand);
    }

    /**
     * This command is queued apart from AddDataCommand and SetDataCommand, so a clear and the
     * latest append can both be replayed, in the order they were last issued. For example,
     * resetList followed by appendAssignees replays the clear first and then the append.
     */
    public class ClearDataCommand extends ViewCommand<CreateTaskAssigneeView> {

        ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.resetList();
        }
    }

    @Override
    public void appendAssignees(List<CreateTaskListAssigneeModel> items) {
        AddDataCommand addDataCommand = new AddDataCommand(items);
        viewCommands.beforeApply(addDataCommand);
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.appendAssignees(items);
        }
        viewCommands.afterApply(addDataCommand);
    }

    /**
     * Replays appendAssignees with the items from the latest append call, because a newer
     * AddDataCommand replaces the one already queued.
     */
    public class AddDataCommand extends ViewCommand<CreateTaskAssigneeView> {

        public final List<CreateTaskListAssigneeModel> items;

        AddDataCommand(List<CreateTaskListAssigneeModel> items) {
            super("addData", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.appendAssignees(items);
        }
    }

    @Override
    public void showSaving() {
        AddResultListenerCommand addResultListenerCommand = new AddResultListenerCommand();
        viewCommands.beforeApply(addResultListenerCommand);
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.showSaving();
        }
        viewCommands.afterApply(addResultListenerCommand);
    }

    /**
     * Replays showSaving, which takes no arguments, so the command carries no state.
     */
    public class AddResultListenerCommand extends ViewCommand<CreateTaskAssigneeView> {

        AddResultListenerCommand() {
            super("addResultListener", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.showSaving();
        }
    }

    @Override
    public void showSelection(List<CreateTaskListAssigneeModel> selectedItems) {
        SetSelectedItemCommand setSelectedItemCommand = new SetSelectedItemCommand(selectedItems);
        viewCommands.beforeApply(setSelectedItemCommand);
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.showSelection(selectedItems);
        }
        viewCommands.afterApply(setSelectedItemCommand);
    }

    /**
     * Replays showSelection with the selected list from the latest call; like the other list
     * commands, it holds that list by reference.
     */
    public class SetSelectedItemCommand extends ViewCommand<CreateTaskAssigneeView> {

        public final List<CreateTaskListAssigneeModel> selected;

        SetSelectedItemCommand(List<CreateTaskListAssigneeModel> selected) {
            super("setSelectedItem", AddToEndSingleStrategy.class);
            this.selected = selected;
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.showSelection(selected);
        }
    }

    @Override
    public void returnSelection(List<CreateTaskListAssigneeModel> selected) {
        SetResultCommand setResultCommand = new SetResultCommand(selected);
        viewCommands.beforeApply(setResultCommand);
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.returnSelection(selected);
        }
        viewCommands.afterApply(setResultCommand);
    }

    /**
     * Because this command is queued, the selection result is delivered again to any view that
     * attaches later, and a later returnSelection call replaces it.
     */
    public class SetResultCommand extends ViewCommand<CreateTaskAssigneeView> {

        public final List<CreateTaskListAssigneeModel> results;

        SetResultCommand(List<CreateTaskListAssigneeModel> selected) {
            super("setResult", AddToEndSingleStrategy.class);
            this.results = selected;
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.returnSelection(results);
        }
    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorResIdCommand showErrorResIdCommand = new ShowErrorResIdCommand(resId);
        viewCommands.beforeApply(showErrorResIdCommand);
        if (hasNotView()) return;
        for (CreateTaskAssigneeView view : views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(showErrorResIdCommand);
    }

    public class ShowErrorResIdCommand extends ViewCommand<CreateTaskAssigneeView> {

        public final int resId;

        ShowErrorResIdCommand(int resId) {
            // This tag is the same one ShowErrorMessageCommand uses, but the strategy replaces
            // commands by class, so a text error and a resource error can both stay queued.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.showErrorResource(resId);
        }
    }


    /**
     * This class serves both setLoading(true) and setLoading(false); the show flag decides which
     * value is replayed.
     */
    public class ShowProgressCommand extends ViewCommand<CreateTaskAssigneeView> {

        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CreateTaskAssigneeView view) {
            view.setLoading(show);
        }
    }
}
