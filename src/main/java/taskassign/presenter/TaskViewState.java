package taskassign.presenter;

import java.util.List;

import app.form.model.CurrentTaskItemModel;
import app.form.model.FormResultInitialModel;
import app.form.model.TaskStatus;
import app.taskform.ControlButtonsState;
import app.taskform.InnerControlButtonState;

/**
 * Records every view call as a command, forwards it to the attached views and keeps it
 * so it can be replayed later.
 */
public class TaskViewState extends q1.a_2<TaskAssignView> implements TaskAssignView {


    /**
     * Every view method below follows the same order. It builds one command, hands it to a.b,
     * stops if n0() is true, calls each view in b, then hands that same command to a.a. If b is
     * empty the loop does nothing and a.a still runs. If a view throws, the views after it are not
     * called and a.a is skipped.
     */
    @Override
    public void setTaskStatus(final TaskStatus value) {
        SetTaskStatusCommand setTaskStatusCommand
                = new SetTaskStatusCommand(value);

        a.b(setTaskStatusCommand);
        // Returning here means a.b has received the command, but no view in b is called and a.a is
        // never reached.
        if (n0()) {
            return;
        }
        // Every view gets the same argument object, not a copy, so a view that changes it affects
        // the views after it.
        for (TaskAssignView impHomeView : b) {
            impHomeView.setTaskStatus(value);
        }
        a.a(setTaskStatusCommand);
    }


    @Override
    public void applyInnerButtonsState(final InnerControlButtonState value) {
        ApplyInnerButtonsStateCommand applyInnerButtonsStateCommand
                = new ApplyInnerButtonsStateCommand(value);

        a.b(applyInnerButtonsStateCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.applyInnerButtonsState(value);
        }
        a.a(applyInnerButtonsStateCommand);
    }


    @Override
    public void updatePermissionState() {
        UpdatePermissionStateCommand updatePermissionStateCommand
                = new UpdatePermissionStateCommand();

        a.b(updatePermissionStateCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.updatePermissionState();
        }
        a.a(updatePermissionStateCommand);
    }


    @Override
    public void updateEditButtonStatusByPermission(final boolean value) {
        UpdateEditButtonStatusByPermissionCommand updateEditButtonStatusByPermissionCommand
                = new UpdateEditButtonStatusByPermissionCommand(value);

        a.b(updateEditButtonStatusByPermissionCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.updateEditButtonStatusByPermission(value);
        }
        a.a(updateEditButtonStatusByPermissionCommand);
    }


    @Override
    public void showProgress(final boolean value) {
        ShowProgressCommand showProgressCommand
                = new ShowProgressCommand(value);

        a.b(showProgressCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.showProgress(value);
        }
        a.a(showProgressCommand);
    }


    @Override
    public void setStartWorkTimeVisibility(final boolean value) {
        SetStartWorkTimeVisibilityCommand setStartWorkTimeVisibilityCommand
                = new SetStartWorkTimeVisibilityCommand(value);

        a.b(setStartWorkTimeVisibilityCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.setStartWorkTimeVisibility(value);
        }
        a.a(setStartWorkTimeVisibilityCommand);
    }


    @Override
    public void showAssignedButton() {
        ShowAssignedButtonCommand showAssignedButtonCommand
                = new ShowAssignedButtonCommand();

        a.b(showAssignedButtonCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.showAssignedButton();
        }
        a.a(showAssignedButtonCommand);
    }


    @Override
    public void applyButtonsState(final ControlButtonsState value) {
        ApplyButtonsStateCommand applyButtonsStateCommand
                = new ApplyButtonsStateCommand(value);

        a.b(applyButtonsStateCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.applyButtonsState(value);
        }
        a.a(applyButtonsStateCommand);
    }


    /**
     * The varargs array is stored in the command and passed to the views as the same array. A
     * caller that passes its own array and changes it later also changes what the stored command
     * holds.
     */
    @Override
    public void showFormattedErrorMessage(final int value1, final Object... value2) {
        ShowFormattedErrorCommand showFormattedErrorCommand
                = new ShowFormattedErrorCommand(value1, value2);

        a.b(showFormattedErrorCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.showFormattedErrorMessage(value1, value2);
        }
        a.a(showFormattedErrorCommand);
    }


    @Override
    public void showErrorMessage(final String value) {
        ShowErrorMessageCommand showErrorMessageCommand
                = new ShowErrorMessageCommand(value);

        a.b(showErrorMessageCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.showErrorMessage(value);
        }
        a.a(showErrorMessageCommand);
    }


    @Override
    public void updateTimerValue(final String value) {
        UpdateTimerValueCommand updateTimerValueCommand
                = new UpdateTimerValueCommand(value);

        a.b(updateTimerValueCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.updateTimerValue(value);
        }
        a.a(updateTimerValueCommand);
    }


    @Override
    public void setToolbarVisibility(final boolean value) {
        SetToolbarVisibilityCommand setToolbarVisibilityCommand
                = new SetToolbarVisibilityCommand(value);

        a.b(setToolbarVisibilityCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.setToolbarVisibility(value);
        }
        a.a(setToolbarVisibilityCommand);
    }


    @Override
    public void hideAssignedButton() {
        HideAssignedButtonCommand hideAssignedButtonCommand
                = new HideAssignedButtonCommand();

        a.b(hideAssignedButtonCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.hideAssignedButton();
        }
        a.a(hideAssignedButtonCommand);
    }


    /**
     * The list and status go into one command, so running it again restores both in a single call.
     */
    @Override
    public void setAdapterData(final List<CurrentTaskItemModel> value1, final TaskStatus type) {
        SetAdapterDataCommand setAdapterDataCommand
                = new SetAdapterDataCommand(value1, type);

        a.b(setAdapterDataCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.setAdapterData(value1, type);
        }
        a.a(setAdapterDataCommand);
    }


    /**
     * The list is stored as given. Later changes to it are seen when the stored command runs
     * again.
     */
    @Override
    public void setBreadCrumbs(final List<FormResultInitialModel> value) {
        SetBreadCrumbsCommand setBreadCrumbsCommand
                = new SetBreadCrumbsCommand(value);

        a.b(setBreadCrumbsCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.setBreadCrumbs(value);
        }
        a.a(setBreadCrumbsCommand);
    }


    @Override
    public void assignedSuccess() {
        TaskViewState.AssignedSuccessCommand assignedSuccessCommand
                = new TaskViewState.AssignedSuccessCommand();

        a.b(assignedSuccessCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.assignedSuccess();
        }
        a.a(assignedSuccessCommand);
    }


    @Override
    public void setToolbarChildTitle(final String value) {
        SetToolbarChildTitleCommand setToolbarChildTitleCommand
                = new SetToolbarChildTitleCommand(value);

        a.b(setToolbarChildTitleCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.setToolbarChildTitle(value);
        }
        a.a(setToolbarChildTitleCommand);
    }

    @Override
    public void showErrorCode(final int value) {
        ShowErrorCodeCommand showErrorCodeCommand
                = new ShowErrorCodeCommand(value);

        a.b(showErrorCodeCommand);
        if (n0()) {
            return;
        }
        for (TaskAssignView impHomeView : b) {
            impHomeView.showErrorCode(value);
        }
        a.a(showErrorCodeCommand);
    }


    /**
     * Non-static inner class, so each command keeps a reference to this TaskViewState for as long
     * as the command is held. The list is kept by reference, not copied.
     */
    public class SetAdapterDataCommand extends q1.b_2<TaskAssignView> {
        public final List<CurrentTaskItemModel> items;
        public final TaskStatus type;

        SetAdapterDataCommand(List<CurrentTaskItemModel> value1, TaskStatus type) {
            super("setAdapterData", r1.b_2.class);
            this.items = value1;
            this.type = type;
        }

        /**
         * Re-applies both stored arguments to the one view passed in, in the same call shape as
         * setAdapterData.
         */
        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.setAdapterData(items, type);
        }
    }


    /**
     * The button state object is kept by reference. What a later run applies is that object as it
     * stands at that time.
     */
    public class ApplyButtonsStateCommand extends q1.b_2<TaskAssignView> {
        public final ControlButtonsState value;


        ApplyButtonsStateCommand(ControlButtonsState value) {
            super("applyButtonsState", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.applyButtonsState(value);
        }
    }


    public class SetToolbarVisibilityCommand extends q1.b_2<TaskAssignView> {
        public final boolean value;


        SetToolbarVisibilityCommand(boolean value) {
            super("setToolbarVisibility", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.setToolbarVisibility(value);
        }
    }


    /**
     * Each command passes its method name to super, as a string literal. Renaming a view method
     * does not update these strings.
     */
    public class SetToolbarChildTitleCommand extends q1.b_2<TaskAssignView> {
        public final String value;


        SetToolbarChildTitleCommand(String value) {
            super("setToolbarChildTitle", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.setToolbarChildTitle(value);
        }
    }


    public class UpdateTimerValueCommand extends q1.b_2<TaskAssignView> {
        public final String value;


        UpdateTimerValueCommand(String value) {
            super("updateTimerValue", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.updateTimerValue(value);
        }
    }


    public class SetBreadCrumbsCommand extends q1.b_2<TaskAssignView> {
        public final List<FormResultInitialModel> value;


        SetBreadCrumbsCommand(List<FormResultInitialModel> value) {
            super("setBreadCrumbs", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.setBreadCrumbs(value);
        }
    }


    /**
     * Carries no arguments, so running a(view) again simply repeats the call.
     */
    public class UpdatePermissionStateCommand extends q1.b_2<TaskAssignView> {


        UpdatePermissionStateCommand() {
            super("updatePermissionState", r1.b_2.class);
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.updatePermissionState();
        }
    }


    public class ApplyInnerButtonsStateCommand extends q1.b_2<TaskAssignView> {
        public final InnerControlButtonState value;


        ApplyInnerButtonsStateCommand(InnerControlButtonState value) {
            super("applyInnerButtonsState", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.applyInnerButtonsState(value);
        }
    }


    public class UpdateEditButtonStatusByPermissionCommand extends q1.b_2<TaskAssignView> {
        public final boolean value;


        UpdateEditButtonStatusByPermissionCommand(boolean value) {
            super("updateEditButtonStatusByPermission", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.updateEditButtonStatusByPermission(value);
        }
    }


    /**
     * Shown and hidden states use two separate commands with no arguments. Each call creates a new
     * command instance.
     */
    public class ShowAssignedButtonCommand extends q1.b_2<TaskAssignView> {


        ShowAssignedButtonCommand() {
            super("showAssignedButton", r1.b_2.class);
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.showAssignedButton();
        }
    }


    public class HideAssignedButtonCommand extends q1.b_2<TaskAssignView> {


        HideAssignedButtonCommand() {
            super("hideAssignedButton", r1.b_2.class);
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.hideAssignedButton();
        }
    }


    /**
     * Carries no data. Every assignedSuccess call creates a new instance, and running it again
     * repeats the call on that view.
     */
    public class AssignedSuccessCommand extends q1.b_2<TaskAssignView> {


        AssignedSuccessCommand() {
            super("assignedSuccess", r1.b_2.class);
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.assignedSuccess();
        }
    }


    public class SetStartWorkTimeVisibilityCommand extends q1.b_2<TaskAssignView> {
        public final boolean value;


        SetStartWorkTimeVisibilityCommand(boolean value) {
            super("setStartWorkTimeVisibility", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.setStartWorkTimeVisibility(value);
        }
    }


    /**
     * A null message is stored and passed on unchanged; nothing here checks it.
     */
    public class ShowErrorMessageCommand extends q1.b_2<TaskAssignView> {
        public final String value;


        ShowErrorMessageCommand(String value) {
            super("showErrorMessage", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.showErrorMessage(value);
        }
    }


    /**
     * Stores the flag as a primitive, so the value a later run applies is always the one given at
     * call time.
     */
    public class ShowProgressCommand extends q1.b_2<TaskAssignView> {
        public final boolean value;


        ShowProgressCommand(boolean value) {
            super("showProgress", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.showProgress(value);
        }
    }

    public class ShowErrorCodeCommand extends q1.b_2<TaskAssignView> {
        public final int value;


        ShowErrorCodeCommand(int value) {
            super("showErrorMessage", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.showErrorCode(value);
        }
    }


    public class SetTaskStatusCommand extends q1.b_2<TaskAssignView> {
        public final TaskStatus value;


        SetTaskStatusCommand(TaskStatus value) {
            super("setTaskStatus", r1.b_2.class);
            this.value = value;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            impHomeView.setTaskStatus(value);
        }
    }


    /**
     * args is the caller's varargs array itself. a(view) passes that same array, so its elements
     * are read as they stand when the command runs.
     */
    public class ShowFormattedErrorCommand extends q1.b_2<TaskAssignView> {
        public final int code;
        public final Object[] args;


        ShowFormattedErrorCommand(int value1, Object[] value2) {
            super("showErrorMessage", r1.b_2.class);
            this.code = value1;
            this.args = value2;
        }

        @Override
        public void a(TaskAssignView impHomeView) {
            // code and args are passed back in their original order to showFormattedErrorMessage.
            impHomeView.showFormattedErrorMessage(code, args);
        }
    }
}
