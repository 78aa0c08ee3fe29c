/*
 * Moxy view state for the task-assign screen. Each TaskAssignView call from the presenter is
 * wrapped in a command object, recorded in viewCommands, and then forwarded to every attached
 * view. Commands are recorded before the no-view check, so calls made while no view is attached
 * are kept. When a view attaches, the queue is replayed through each command's apply. Every
 * command here is built with AddToEndSingleStrategy, so the queue keeps only the latest command of
 * each kind, at its end, and replay restores the last state rather than the full history.
 */
package taskassign.presenter;

import java.util.List;

import app.form.model.CurrentTaskItemModel;
import app.form.model.FormResultInitialModel;
import app.form.model.TaskStatus;
import app.taskform.ControlButtonsState;
import app.taskform.InnerControlButtonState;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records every view call as a command, forwards it to the attached views and keeps it
 * so it can be replayed later.
 */
public class TaskViewState extends MvpViewState<TaskAssignView> implements TaskAssignView {


    /**
     * Every method below follows the same steps: build the command, let the queue record it, stop
     * if no view is attached, otherwise deliver the call to each attached view and then report it
     * as applied.
     */
    @Override
    public void setTaskStatus(final TaskStatus value) {
        SetTaskStatusCommand setTaskStatusCommand
                = new SetTaskStatusCommand(value);

        // beforeApply has to come first: it stores the command under its strategy even when the
        // early return below skips delivery.
        viewCommands.beforeApply(setTaskStatusCommand);
        // With no view attached, the call is only remembered, and the view receives it on its next
        // attach through SetTaskStatusCommand.apply.
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.setTaskStatus(value);
        }
        // The early return skips this step, so afterApply runs only for calls that actually
        // reached at least one view.
        viewCommands.afterApply(setTaskStatusCommand);
    }


    /**
     * The state object is queued by reference, so replay hands the attaching view the same
     * instance the presenter passed in.
     */
    @Override
    public void applyInnerButtonsState(final InnerControlButtonState value) {
        ApplyInnerButtonsStateCommand applyInnerButtonsStateCommand
                = new ApplyInnerButtonsStateCommand(value);

        viewCommands.beforeApply(applyInnerButtonsStateCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.applyInnerButtonsState(value);
        }
        viewCommands.afterApply(applyInnerButtonsStateCommand);
    }


    /**
     * Takes no argument, so its command carries no data, and replay repeats the bare call.
     */
    @Override
    public void updatePermissionState() {
        UpdatePermissionStateCommand updatePermissionStateCommand
                = new UpdatePermissionStateCommand();

        viewCommands.beforeApply(updatePermissionStateCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.updatePermissionState();
        }
        viewCommands.afterApply(updatePermissionStateCommand);
    }


    @Override
    public void updateEditButtonStatusByPermission(final boolean value) {
        UpdateEditButtonStatusByPermissionCommand updateEditButtonStatusByPermissionCommand
                = new UpdateEditButtonStatusByPermissionCommand(value);

        viewCommands.beforeApply(updateEditButtonStatusByPermissionCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.updateEditButtonStatusByPermission(value);
        }
        viewCommands.afterApply(updateEditButtonStatusByPermissionCommand);
    }


    /**
     * Example: showProgress(true) followed by showProgress(false) while no view is attached leaves
     * only the false command queued, so the attaching view receives only showProgress(false).
     */
    @Override
    public void showProgress(final boolean value) {
        ShowProgressCommand showProgressCommand
                = new ShowProgressCommand(value);

        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.showProgress(value);
        }
        viewCommands.afterApply(showProgressCommand);
    }


    @Override
    public void setStartWorkTimeVisibility(final boolean value) {
        SetStartWorkTimeVisibilityCommand setStartWorkTimeVisibilityCommand
                = new SetStartWorkTimeVisibilityCommand(value);

        viewCommands.beforeApply(setStartWorkTimeVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.setStartWorkTimeVisibility(value);
        }
        viewCommands.afterApply(setStartWorkTimeVisibilityCommand);
    }


    /**
     * Showing and hiding the assigned button use two separate command classes, so each keeps its
     * own latest entry in the queue.
     */
    @Override
    public void showAssignedButton() {
        ShowAssignedButtonCommand showAssignedButtonCommand
                = new ShowAssignedButtonCommand();

        viewCommands.beforeApply(showAssignedButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.showAssignedButton();
        }
        viewCommands.afterApply(showAssignedButtonCommand);
    }


    @Override
    public void applyButtonsState(final ControlButtonsState value) {
        ApplyButtonsStateCommand applyButtonsStateCommand
                = new ApplyButtonsStateCommand(value);

        viewCommands.beforeApply(applyButtonsStateCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.applyButtonsState(value);
        }
        viewCommands.afterApply(applyButtonsStateCommand);
    }


    /**
     * value2 is the varargs array, and a call with no extra arguments passes an empty one. The
     * array is stored as is, so later changes to it show up on replay.
     */
    @Override
    public void showFormattedErrorMessage(final int value1, final Object... value2) {
        ShowFormattedErrorCommand showFormattedErrorCommand
                = new ShowFormattedErrorCommand(value1, value2);

        viewCommands.beforeApply(showFormattedErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.showFormattedErrorMessage(value1, value2);
        }
        viewCommands.afterApply(showFormattedErrorCommand);
    }


    /**
     * Error messages are queued like state. A view that attaches later still receives the most
     * recent message on replay.
     */
    @Override
    public void showErrorMessage(final String value) {
        ShowErrorMessageCommand showErrorMessageCommand
                = new ShowErrorMessageCommand(value);

        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.showErrorMessage(value);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }


    /**
     * Each call replaces the previous UpdateTimerValueCommand in the queue, so frequent updates do
     * not make it grow.
     */
    @Override
    public void updateTimerValue(final String value) {
        UpdateTimerValueCommand updateTimerValueCommand
                = new UpdateTimerValueCommand(value);

        viewCommands.beforeApply(updateTimerValueCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.updateTimerValue(value);
        }
        viewCommands.afterApply(updateTimerValueCommand);
    }


    @Override
    public void setToolbarVisibility(final boolean value) {
        SetToolbarVisibilityCommand setToolbarVisibilityCommand
                = new SetToolbarVisibilityCommand(value);

        viewCommands.beforeApply(setToolbarVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.setToolbarVisibility(value);
        }
        viewCommands.afterApply(setToolbarVisibilityCommand);
    }


    /**
     * Example: show, hide, show while no view is attached leaves the queue as hide then show, so
     * replay ends with showAssignedButton.
     */
    @Override
    public void hideAssignedButton() {
        HideAssignedButtonCommand hideAssignedButtonCommand
                = new HideAssignedButtonCommand();

        viewCommands.beforeApply(hideAssignedButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.hideAssignedButton();
        }
        viewCommands.afterApply(hideAssignedButtonCommand);
    }


    /**
     * The list is stored by reference in the command. If the caller mutates it afterwards, replay
     * delivers the mutated contents.
     */
    @Override
    public void setAdapterData(final List<CurrentTaskItemModel> value1, final TaskStatus type) {
        SetAdapterDataCommand setAdapterDataCommand
                = new SetAdapterDataCommand(value1, type);

        viewCommands.beforeApply(setAdapterDataCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.setAdapterData(value1, type);
        }
        viewCommands.afterApply(setAdapterDataCommand);
    }


    @Override
    public void setBreadCrumbs(final List<FormResultInitialModel> value) {
        SetBreadCrumbsCommand setBreadCrumbsCommand
                = new SetBreadCrumbsCommand(value);

        viewCommands.beforeApply(setBreadCrumbsCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.setBreadCrumbs(value);
        }
        viewCommands.afterApply(setBreadCrumbsCommand);
    }


    /**
     * A view that attaches after this call still receives assignedSuccess on replay, because the
     * command stays queued under its strategy.
     */
    @Override
    public void assignedSuccess() {
        TaskViewState.AssignedSuccessCommand assignedSuccessCommand
                = new TaskViewState.AssignedSuccessCommand();

        viewCommands.beforeApply(assignedSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.assignedSuccess();
        }
        viewCommands.afterApply(assignedSuccessCommand);
    }


    @Override
    public void setToolbarChildTitle(final String value) {
        SetToolbarChildTitleCommand setToolbarChildTitleCommand
                = new SetToolbarChildTitleCommand(value);

        viewCommands.beforeApply(setToolbarChildTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.setToolbarChildTitle(value);
        }
        viewCommands.afterApply(setToolbarChildTitleCommand);
    }

    /**
     * Delivers a numeric code rather than text, through its own command type,
     * ShowErrorCodeCommand.
     */
    @Override
    public void showErrorCode(final int value) {
        ShowErrorCodeCommand showErrorCodeCommand
                = new ShowErrorCodeCommand(value);

        viewCommands.beforeApply(showErrorCodeCommand);
        if (hasNotView()) {
            return;
        }
        for (TaskAssignView impHomeView : views) {
            impHomeView.showErrorCode(value);
        }
        viewCommands.afterApply(showErrorCodeCommand);
    }


    /**
     * Replayable form of setAdapterData, holding both arguments. As a non-static inner class, each
     * instance also holds a reference to its TaskViewState.
     */
    public class SetAdapterDataCommand extends ViewCommand<TaskAssignView> {
        public final List<CurrentTaskItemModel> items;
        public final TaskStatus type;

        SetAdapterDataCommand(List<CurrentTaskItemModel> value1, TaskStatus type) {
            // The first argument is the command's tag and the second the strategy that decides how
            // the queue treats this command.
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.items = value1;
            this.type = type;
        }

        /**
         * Moxy calls this when replaying the queue to a newly attached view, and it repeats the
         * original call with the stored arguments.
         */
        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.setAdapterData(items, type);
        }
    }


    /**
     * Holds the ControlButtonsState so that replay can reapply the same button configuration.
     */
    public class ApplyButtonsStateCommand extends ViewCommand<TaskAssignView> {
        public final ControlButtonsState value;


        ApplyButtonsStateCommand(ControlButtonsState value) {
            super("applyButtonsState", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.applyButtonsState(value);
        }
    }


    /**
     * Stores the boolean passed to setToolbarVisibility, so replay restores the last requested
     * visibility.
     */
    public class SetToolbarVisibilityCommand extends ViewCommand<TaskAssignView> {
        public final boolean value;


        SetToolbarVisibilityCommand(boolean value) {
            super("setToolbarVisibility", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.setToolbarVisibility(value);
        }
    }


    /**
     * Keeps the last child title string, which may be null if the caller passed null.
     */
    public class SetToolbarChildTitleCommand extends ViewCommand<TaskAssignView> {
        public final String value;


        SetToolbarChildTitleCommand(String value) {
            super("setToolbarChildTitle", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.setToolbarChildTitle(value);
        }
    }


    /**
     * Only the newest timer string survives in the queue, so replay shows the latest value rather
     * than every tick.
     */
    public class UpdateTimerValueCommand extends ViewCommand<TaskAssignView> {
        public final String value;


        UpdateTimerValueCommand(String value) {
            super("updateTimerValue", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.updateTimerValue(value);
        }
    }


    /**
     * Holds the breadcrumb list by reference for replay.
     */
    public class SetBreadCrumbsCommand extends ViewCommand<TaskAssignView> {
        public final List<FormResultInitialModel> value;


        SetBreadCrumbsCommand(List<FormResultInitialModel> value) {
            super("setBreadCrumbs", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.setBreadCrumbs(value);
        }
    }


    /**
     * Has no fields: the command only records that the call happened.
     */
    public class UpdatePermissionStateCommand extends ViewCommand<TaskAssignView> {


        UpdatePermissionStateCommand() {
            super("updatePermissionState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.updatePermissionState();
        }
    }


    /**
     * Holds the InnerControlButtonState for replay, separately from the outer buttons state,
     * because the two use different command classes.
     */
    public class ApplyInnerButtonsStateCommand extends ViewCommand<TaskAssignView> {
        public final InnerControlButtonState value;


        ApplyInnerButtonsStateCommand(InnerControlButtonState value) {
            super("applyInnerButtonsState", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.applyInnerButtonsState(value);
        }
    }


    /**
     * Stores the permission-driven flag given to updateEditButtonStatusByPermission.
     */
    public class UpdateEditButtonStatusByPermissionCommand extends ViewCommand<TaskAssignView> {
        public final boolean value;


        UpdateEditButtonStatusByPermissionCommand(boolean value) {
            super("updateEditButtonStatusByPermission", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.updateEditButtonStatusByPermission(value);
        }
    }


    /**
     * Has no fields, and its presence in the queue is the whole message.
     */
    public class ShowAssignedButtonCommand extends ViewCommand<TaskAssignView> {


        ShowAssignedButtonCommand() {
            super("showAssignedButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.showAssignedButton();
        }
    }


    /**
     * Separate from ShowAssignedButtonCommand, so replay can deliver both in the order they were
     * last called.
     */
    public class HideAssignedButtonCommand extends ViewCommand<TaskAssignView> {


        HideAssignedButtonCommand() {
            super("hideAssignedButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.hideAssignedButton();
        }
    }


    /**
     * Has no fields, and replay calls assignedSuccess on the attaching view.
     */
    public class AssignedSuccessCommand extends ViewCommand<TaskAssignView> {


        AssignedSuccessCommand() {
            super("assignedSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.assignedSuccess();
        }
    }


    /**
     * Stores the boolean given to setStartWorkTimeVisibility for replay.
     */
    public class SetStartWorkTimeVisibilityCommand extends ViewCommand<TaskAssignView> {
        public final boolean value;


        SetStartWorkTimeVisibilityCommand(boolean value) {
            super("setStartWorkTimeVisibility", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.setStartWorkTimeVisibility(value);
        }
    }


    /**
     * Holds the message text and passes it unchanged to showErrorMessage on replay.
     */
    public class ShowErrorMessageCommand extends ViewCommand<TaskAssignView> {
        public final String value;


        ShowErrorMessageCommand(String value) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.showErrorMessage(value);
        }
    }


    /**
     * Holds the progress flag, and replay applies only the most recent value.
     */
    public class ShowProgressCommand extends ViewCommand<TaskAssignView> {
        public final boolean value;


        ShowProgressCommand(boolean value) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.showProgress(value);
        }
    }

    /**
     * Carries an int code, and apply routes it back to showErrorCode.
     */
    public class ShowErrorCodeCommand extends ViewCommand<TaskAssignView> {
        public final int value;


        ShowErrorCodeCommand(int value) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.showErrorCode(value);
        }
    }


    public class SetTaskStatusCommand extends ViewCommand<TaskAssignView> {
        public final TaskStatus value;


        SetTaskStatusCommand(TaskStatus value) {
            super("setTaskStatus", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.setTaskStatus(value);
        }
    }


    /**
     * Keeps the code and the varargs array together so that apply passes them back in the same
     * order to showFormattedErrorMessage.
     */
    public class ShowFormattedErrorCommand extends ViewCommand<TaskAssignView> {
        public final int code;
        public final Object[] args;


        ShowFormattedErrorCommand(int value1, Object[] value2) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = value1;
            this.args = value2;
        }

        @Override
        public void apply(TaskAssignView impHomeView) {
            impHomeView.showFormattedErrorMessage(code, args);
        }
    }
}
