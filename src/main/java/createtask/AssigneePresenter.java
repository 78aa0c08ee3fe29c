/*
 * Records every call made on an assignee-list view as a Moxy view command and forwards it to each
 * attached view, so a view that attaches later can be brought up to date from the kept commands.
 * Each interface method builds its matching inner command and passes it to
 * viewCommands.beforeApply. It returns if no view is attached; otherwise it calls the same method
 * on each view and then viewCommands.afterApply. All ten command classes use
 * AddToEndSingleStrategy, so the queue holds at most the newest command of each class, in the
 * order of their latest calls.
 */
package createtask;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Serves as both the view state, inheriting the command queue and view set from MvpViewState, and
 * an AssigneeListView, so it can stand wherever that view type is expected while recording each
 * call.
 */
public class AssigneePresenter extends MvpViewState<AssigneeListView> implements AssigneeListView {

    @Override
    public void setLoading(boolean isLoading) {
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        // Queued before the view check so the command survives while no view is attached; because
        // of AddToEndSingleStrategy, setLoading(true) then setLoading(false) leaves only the false
        // command, and a view attaching afterwards is given just setLoading(false).
        viewCommands.beforeApply(command);
        // With no view attached, the queued command is all that carries this call forward, and
        // afterApply is skipped on this path.
        if (hasNotView()) {
            return;
        }
        for (AssigneeListView view : views) {
            view.setLoading(isLoading);
        }
        // Reached only after every attached view has handled the call.
        viewCommands.afterApply(command);


    }

    @Override
    public void showError(String message) {
        // Two showError calls in a row leave only the second message queued, since both commands
        // are ShowErrorMessageCommand instances.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AssigneeListView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showAssignees(List<CreateTaskListAssigneeModel> assignees) {
        // The command keeps the same list reference that the views receive, so if the caller later
        // changes the list, a replay delivers the changed contents.
        SetAdapterDataCommand command = new SetAdapterDataCommand(assignees);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AssigneeListView view : views) {
            view.showAssignees(assignees);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void hideEmptyState() {
        HideViewNoResultCommand command = new HideViewNoResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AssigneeListView view : views) {
            view.hideEmptyState();
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showEmptyState() {
        // Show and hide use separate command classes, so both can be queued; after showEmptyState,
        // hideEmptyState, showEmptyState the queue holds hide then show, and a replay ends with
        // the empty state shown.
        ShowViewNoResultCommand command = new ShowViewNoResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AssigneeListView view : views) {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void appendAssignees(List<CreateTaskListAssigneeModel> assignees) {
        // Being its own class, this command does not displace the full list queued by
        // showAssignees; it replaces only an earlier appended batch.
        NextAdapterDataCommand command = new NextAdapterDataCommand(assignees);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AssigneeListView view : views) {
            view.appendAssignees(assignees);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void selectAssignToMe(boolean isAssignToMe) {
        SelectAssignToMeCommand command = new SelectAssignToMeCommand(isAssignToMe);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AssigneeListView view : views) {
            view.selectAssignToMe(isAssignToMe);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showSelected(CreateTaskListAssigneeModel assignee) {
        // The model is stored and forwarded as given; nothing here checks it, so a null reaches
        // every view.
        SetOldSelectedAssigneeCommand command = new SetOldSelectedAssigneeCommand(assignee);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AssigneeListView view : views) {
            view.showSelected(assignee);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void clearSelection() {
        // Clearing and showing a selection are separate classes, so a replay may deliver both, in
        // the order of their most recent calls.
        ClearSelectionCommand command = new ClearSelectionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AssigneeListView view : views) {
            view.clearSelection();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorResource(int resId) {
        // Although this command reuses the tag of ShowErrorMessageCommand, the strategy matches by
        // class, so a queued text error and a queued resource error are both kept.
        ShowErrorResIdCommand command = new ShowErrorResIdCommand(resId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AssigneeListView view : views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(command);

    }

    /**
     * Replays an error given as an int resource id, forwarded unchanged to showErrorResource.
     */
    public class ShowErrorResIdCommand extends ViewCommand<AssigneeListView> {
        public final int resId;


        ShowErrorResIdCommand(int resId) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(AssigneeListView view) {
            view.showErrorResource(resId);
        }
    }


    /**
     * Replays the full list last given to showAssignees.
     */
    public class SetAdapterDataCommand extends ViewCommand<AssigneeListView> {
        public final List<CreateTaskListAssigneeModel> assignees;


        SetAdapterDataCommand(List<CreateTaskListAssigneeModel> assignees) {
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.assignees = assignees;
        }

        @Override
        public void apply(AssigneeListView view) {
            view.showAssignees(assignees);
        }
    }


    public class ShowViewNoResultCommand extends ViewCommand<AssigneeListView> {


        ShowViewNoResultCommand() {
            super("showViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssigneeListView view) {
            view.showEmptyState();
        }
    }


    public class HideViewNoResultCommand extends ViewCommand<AssigneeListView> {


        HideViewNoResultCommand() {
            super("hideViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssigneeListView view) {
            view.hideEmptyState();
        }
    }


    public class ShowErrorMessageCommand extends ViewCommand<AssigneeListView> {
        public final String message;


        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AssigneeListView view) {
            view.showError(message);
        }
    }


    public class ShowProgressCommand extends ViewCommand<AssigneeListView> {
        public final boolean isLoading;


        ShowProgressCommand(boolean isLoading) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(AssigneeListView view) {
            view.setLoading(isLoading);
        }
    }

    /**
     * Replays only the most recently appended batch.
     */
    public class NextAdapterDataCommand extends ViewCommand<AssigneeListView> {
        public final List<CreateTaskListAssigneeModel> assignees;

        NextAdapterDataCommand(List<CreateTaskListAssigneeModel> assignees) {
            super("nextAdapterData", AddToEndSingleStrategy.class);
            this.assignees = assignees;
        }

        @Override
        public void apply(AssigneeListView view) {
            view.appendAssignees(assignees);
        }
    }

    public class SelectAssignToMeCommand extends ViewCommand<AssigneeListView> {
        public final boolean isAssignToMe;

        SelectAssignToMeCommand(boolean isAssignToMe) {
            super("selectAssignToMe", AddToEndSingleStrategy.class);
            this.isAssignToMe = isAssignToMe;
        }

        @Override
        public void apply(AssigneeListView view) {
            view.selectAssignToMe(isAssignToMe);
        }
    }

    public class ClearSelectionCommand extends ViewCommand<AssigneeListView> {

        ClearSelectionCommand() {
            super("clearSelection", AddToEndSingleStrategy.class);

        }

        @Override
        public void apply(AssigneeListView view) {
            view.clearSelection();
        }
    }

    /**
     * Replays the assignee last passed to showSelected.
     */
    public class SetOldSelectedAssigneeCommand extends ViewCommand<AssigneeListView> {
        public final CreateTaskListAssigneeModel assignee;

        SetOldSelectedAssigneeCommand(CreateTaskListAssigneeModel assignee) {
            super("setOldSelectedAssignedItem", AddToEndSingleStrategy.class);
            this.assignee = assignee;
        }

        @Override
        public void apply(AssigneeListView view) {
            view.showSelected(assignee);
        }
    }
}
