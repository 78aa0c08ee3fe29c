package createtask;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;

/**
 * Every method builds a command, hands it to a.b, stops if n0() is true, forwards the call to each
 * view in b, then hands the command to a.a.
 */
public class AssigneePresenter extends q1.a_2<AssigneeListView> implements AssigneeListView {

    @Override
    public void setLoading(boolean isLoading) {
        // The command reaches a.b even when n0() later ends the method.
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        a.b(command);
        // An early return here means no view in b is called and a.a is skipped.
        if (n0()) {
            return;
        }
        for (AssigneeListView view : b) {
            view.setLoading(isLoading);
        }
        // a.a receives the command only after every view in b has been called.
        a.a(command);


    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);
        if (n0()) {
            return;
        }
        for (AssigneeListView view : b) {
            view.showError(message);
        }
        a.a(command);


    }

    @Override
    public void showAssignees(List<CreateTaskListAssigneeModel> assignees) {
        // The command holds the caller's assignee list reference, not a copy.
        SetAdapterDataCommand command = new SetAdapterDataCommand(assignees);
        a.b(command);
        if (n0()) {
            return;
        }
        for (AssigneeListView view : b) {
            view.showAssignees(assignees);
        }
        a.a(command);


    }

    @Override
    public void hideEmptyState() {
        HideViewNoResultCommand command = new HideViewNoResultCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (AssigneeListView view : b) {
            view.hideEmptyState();
        }
        a.a(command);


    }

    @Override
    public void showEmptyState() {
        ShowViewNoResultCommand command = new ShowViewNoResultCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (AssigneeListView view : b) {
            view.showEmptyState();
        }
        a.a(command);


    }

    @Override
    public void appendAssignees(List<CreateTaskListAssigneeModel> assignees) {
        // The append path uses NextAdapterDataCommand, so a replay calls appendAssignees rather
        // than showAssignees.
        NextAdapterDataCommand command = new NextAdapterDataCommand(assignees);
        a.b(command);
        if (n0()) {
            return;
        }
        for (AssigneeListView view : b) {
            view.appendAssignees(assignees);
        }
        a.a(command);


    }

    @Override
    public void selectAssignToMe(boolean isAssignToMe) {
        // The boolean is stored so that a replay sets the same assign-to-me state.
        SelectAssignToMeCommand command = new SelectAssignToMeCommand(isAssignToMe);
        a.b(command);
        if (n0()) {
            return;
        }
        for (AssigneeListView view : b) {
            view.selectAssignToMe(isAssignToMe);
        }
        a.a(command);

    }

    @Override
    public void showSelected(CreateTaskListAssigneeModel assignee) {
        // The command's tag is "setOldSelectedAssignedItem", and its replay calls showSelected
        // with the stored assignee.
        SetOldSelectedAssigneeCommand command = new SetOldSelectedAssigneeCommand(assignee);
        a.b(command);
        if (n0()) {
            return;
        }
        for (AssigneeListView view : b) {
            view.showSelected(assignee);
        }
        a.a(command);

    }

    @Override
    public void clearSelection() {
        // ClearSelectionCommand carries no data. A replay just calls clearSelection.
        ClearSelectionCommand command = new ClearSelectionCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (AssigneeListView view : b) {
            view.clearSelection();
        }
        a.a(command);
    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorResIdCommand command = new ShowErrorResIdCommand(resId);
        a.b(command);
        if (n0()) {
            return;
        }
        for (AssigneeListView view : b) {
            view.showErrorResource(resId);
        }
        a.a(command);

    }

    /**
     * This command's tag "showErrorMessage" is the same as ShowErrorMessageCommand's, but it
     * carries a resource id.
     */
    public class ShowErrorResIdCommand extends q1.b_2<AssigneeListView> {
        public final int resId;


        ShowErrorResIdCommand(int resId) {
            // The tag string and r1.b_2.class passed to q1.b_2 are what identify this command
            // kind.
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override
        public void a(AssigneeListView view) {
            view.showErrorResource(resId);
        }
    }


    public class SetAdapterDataCommand extends q1.b_2<AssigneeListView> {
        public final List<CreateTaskListAssigneeModel> assignees;


        SetAdapterDataCommand(List<CreateTaskListAssigneeModel> assignees) {
            super("setAdapterData", r1.b_2.class);
            this.assignees = assignees;
        }

        @Override
        public void a(AssigneeListView view) {
            view.showAssignees(assignees);
        }
    }


    public class ShowViewNoResultCommand extends q1.b_2<AssigneeListView> {


        ShowViewNoResultCommand() {
            super("showViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(AssigneeListView view) {
            view.showEmptyState();
        }
    }


    public class HideViewNoResultCommand extends q1.b_2<AssigneeListView> {


        HideViewNoResultCommand() {
            super("hideViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(AssigneeListView view) {
            view.hideEmptyState();
        }
    }


    public class ShowErrorMessageCommand extends q1.b_2<AssigneeListView> {
        public final String message;


        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(AssigneeListView view) {
            view.showError(message);
        }
    }


    /**
     * The stored isLoading is what a replay passes to setLoading.
     */
    public class ShowProgressCommand extends q1.b_2<AssigneeListView> {
        public final boolean isLoading;


        ShowProgressCommand(boolean isLoading) {
            super("showProgress", r1.b_2.class);
            this.isLoading = isLoading;
        }

        @Override
        public void a(AssigneeListView view) {
            view.setLoading(isLoading);
        }
    }

    /**
     * The tag "nextAdapterData" differs from "setAdapterData", so appends and full replacements
     * are separate kinds of command.
     */
    public class NextAdapterDataCommand extends q1.b_2<AssigneeListView> {
        public final List<CreateTaskListAssigneeModel> assignees;

        NextAdapterDataCommand(List<CreateTaskListAssigneeModel> assignees) {
            super("nextAdapterData", r1.b_2.class);
            this.assignees = assignees;
        }

        @Override
        public void a(AssigneeListView view) {
            view.appendAssignees(assignees);
        }
    }

    /**
     * The tag "selectAssignToMe" matches the view method the command replays.
     */
    public class SelectAssignToMeCommand extends q1.b_2<AssigneeListView> {
        public final boolean isAssignToMe;

        SelectAssignToMeCommand(boolean isAssignToMe) {
            super("selectAssignToMe", r1.b_2.class);
            this.isAssignToMe = isAssignToMe;
        }

        @Override
        public void a(AssigneeListView view) {
            view.selectAssignToMe(isAssignToMe);
        }
    }

    /**
     * This is a no-data command. Its tag "clearSelection" is its only distinguishing value.
     */
    public class ClearSelectionCommand extends q1.b_2<AssigneeListView> {

        ClearSelectionCommand() {
            super("clearSelection", r1.b_2.class);

        }

        @Override
        public void a(AssigneeListView view) {
            view.clearSelection();
        }
    }

    /**
     * The tag "setOldSelectedAssignedItem" does not match the method name showSelected.
     */
    public class SetOldSelectedAssigneeCommand extends q1.b_2<AssigneeListView> {
        public final CreateTaskListAssigneeModel assignee;

        SetOldSelectedAssigneeCommand(CreateTaskListAssigneeModel assignee) {
            super("setOldSelectedAssignedItem", r1.b_2.class);
            this.assignee = assignee;
        }

        @Override
        public void a(AssigneeListView view) {
            view.showSelected(assignee);
        }
    }
}
