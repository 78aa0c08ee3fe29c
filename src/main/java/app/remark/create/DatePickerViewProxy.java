/*
 * Sits between a presenter and the CreateTaskView instances it drives. Each CreateTaskView call is
 * wrapped in a ViewCommand, queued in viewCommands and then forwarded to every attached view. Each
 * command subclass keeps the call's arguments in final fields, and its apply method repeats the
 * same view call, so the queue can replay state onto a view that attaches later. Every command
 * uses AddToEndSingleStrategy, so a new command of a type replaces the earlier queued one of that
 * type and goes to the end of the queue. DatePickerModule creates instances of this class through
 * getViewState.
 */
package app.remark.create;

import android.net.Uri;

import java.util.Calendar;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import kotlin.Pair;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;
import presentation.viewstate.TaskViewState;

/**
 * Moxy view state: records each view command and replays it on the attached views
 */
public class DatePickerViewProxy extends TaskViewState<CreateTaskView> implements CreateTaskView {
    /**
     * Every method here follows the same four steps: queue a command, return early if no view is
     * attached, call each attached view, then notify the strategy. Here the command captures hours
     * and minutes for later replay.
     */
    @Override
    public void showTime(int hours, int minutes) {
        SetMinHoursInPickerCommand setminhoursinpickerCommand = new SetMinHoursInPickerCommand(hours, minutes);
        // beforeApply has to run before the view check, because it is the step that records the
        // command. If it moved below the early return, calls made while no view is attached would
        // be lost, and a view attaching later would never see them.
        viewCommands.beforeApply(setminhoursinpickerCommand);

        // With no view attached nothing is delivered now, but the command is already queued and is
        // applied once a view attaches.
        if (hasNotView()) {
            return;
        }


        // Every attached view gets the same arguments, so all of them end up showing the same
        // state.
        for (CreateTaskView view : views) {
            view.showTime(hours, minutes);
        }

        // afterApply runs only after all views were called. It is skipped on the early-return
        // path, so the strategy's after-delivery step is applied only to delivered commands.
        viewCommands.afterApply(setminhoursinpickerCommand);
    }

    /**
     * The command keeps the caller's Calendar array by reference, because its constructor assigns
     * it directly. If the caller changes the array's elements after this call, a later replay
     * shows those changed values.
     */
    @Override
    public void showSelectedDates(Calendar[] days) {
        SetDisabledDaysCommand setdisableddaysCommand = new SetDisabledDaysCommand(days);
        viewCommands.beforeApply(setdisableddaysCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showSelectedDates(days);
        }

        viewCommands.afterApply(setdisableddaysCommand);
    }

    /**
     * Takes no arguments, so the queued command carries no state. Under AddToEndSingleStrategy,
     * calling this twice leaves one entry for it in the queue, not two.
     */
    @Override
    public void showProgress() {
        ShowDatePickerDialogCommand showdatepickerdialogCommand = new ShowDatePickerDialogCommand();
        viewCommands.beforeApply(showdatepickerdialogCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showdatepickerdialogCommand);
    }

    /**
     * Its command is a separate type from the one queued by showProgress, so both can sit in the
     * queue together. Example: calling showProgress, then hideProgress4, then showProgress again
     * leaves the hideProgress4 command first and the showProgress command last, and a new view
     * receives them in that order.
     */
    @Override
    public void hideProgress4() {
        ShowTimePickerDialogCommand showtimepickerdialogCommand = new ShowTimePickerDialogCommand();
        viewCommands.beforeApply(showtimepickerdialogCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.hideProgress4();
        }

        viewCommands.afterApply(showtimepickerdialogCommand);
    }

    /**
     * The Pair is stored as given. A null pair, or a pair holding null Integers, reaches the views
     * unchanged both now and on replay.
     */
    @Override
    public void showTimeRange(Pair<Integer, Integer> time) {
        InitTimePickerDialogCommand inittimepickerdialogCommand = new InitTimePickerDialogCommand(time);
        viewCommands.beforeApply(inittimepickerdialogCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showTimeRange(time);
        }

        viewCommands.afterApply(inittimepickerdialogCommand);
    }

    /**
     * Example: with no view attached, setLoading(true) followed by setLoading(false) leaves only
     * the false command queued. A view that attaches later then gets exactly one call,
     * setLoading(false).
     */
    @Override
    public void setLoading(boolean show) {
        ShowProgressCommand showprogressCommand = new ShowProgressCommand(show);
        viewCommands.beforeApply(showprogressCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.setLoading(show);
        }

        viewCommands.afterApply(showprogressCommand);
    }

    /**
     * The text is passed through unchanged, and the same string is reused on every replay.
     */
    @Override
    public void showStartDate(String description) {
        AddAssignedListenerCommand addassignedlistenerCommand = new AddAssignedListenerCommand(description);
        viewCommands.beforeApply(addassignedlistenerCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showStartDate(description);
        }

        viewCommands.afterApply(addassignedlistenerCommand);
    }

    /**
     * Each call replaces the previously queued command of this type, so a replay shows only the
     * most recent id.
     */
    @Override
    public void showEndDate(String id) {
        ShowPhotoCommand showphotoCommand = new ShowPhotoCommand(id);
        viewCommands.beforeApply(showphotoCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showEndDate(id);
        }

        viewCommands.afterApply(showphotoCommand);
    }

    /**
     * Error text is queued like any other state, so a view that attaches after the error is still
     * shown the latest message.
     */
    @Override
    public void showError(String errorMessage) {
        ShowErrorMessageCommand showerrormessageCommand = new ShowErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(showerrormessageCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showError(errorMessage);
        }

        viewCommands.afterApply(showerrormessageCommand);
    }

    /**
     * The year, month and day are forwarded without range checks, and whatever values arrive are
     * replayed as they are.
     */
    @Override
    public void showDate(int year, int month, int day) {
        InitDatePickerDialogCommand initdatepickerdialogCommand = new InitDatePickerDialogCommand(year, month, day);
        viewCommands.beforeApply(initdatepickerdialogCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showDate(year, month, day);
        }

        viewCommands.afterApply(initdatepickerdialogCommand);
    }

    /**
     * The assignee model is held by reference, so changes made to that object after this call show
     * up when the command is replayed.
     */
    @Override
    public void showAssignee(CreateTaskListAssigneeModel assignee) {
        SetAssignedDataCommand setassigneddataCommand = new SetAssignedDataCommand(assignee);
        viewCommands.beforeApply(setassigneddataCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showAssignee(assignee);
        }

        viewCommands.afterApply(setassigneddataCommand);
    }

    /**
     * The start time and the end time use different command types, so updating one never removes
     * the other from the queue.
     */
    @Override
    public void showStartTime(String startTime) {
        ShowStartTimeAtCommand showstarttimeatCommand = new ShowStartTimeAtCommand(startTime);
        viewCommands.beforeApply(showstarttimeatCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showStartTime(startTime);
        }

        viewCommands.afterApply(showstarttimeatCommand);
    }

    @Override
    public void showEndTime(String endTime) {
        ShowEndTimeAtCommand showendtimeatCommand = new ShowEndTimeAtCommand(endTime);
        viewCommands.beforeApply(showendtimeatCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showEndTime(endTime);
        }

        viewCommands.afterApply(showendtimeatCommand);
    }

    /**
     * The Calendar is mutable and kept by reference, so changing it after the call changes what a
     * later replay delivers.
     */
    @Override
    public void showCalendar(Calendar min) {
        SetMinDateCommand setmindateCommand = new SetMinDateCommand(min);
        viewCommands.beforeApply(setmindateCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showCalendar(min);
        }

        viewCommands.afterApply(setmindateCommand);
    }

    @Override
    public void showName(String name) {
        ShowEndDateAtCommand showenddateatCommand = new ShowEndDateAtCommand(name);
        viewCommands.beforeApply(showenddateatCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showName(name);
        }

        viewCommands.afterApply(showenddateatCommand);
    }

    /**
     * Only the last boolean passed here stays queued, so a newly attached view gets the final
     * full-day value, not the sequence of values.
     */
    @Override
    public void setFullDayTask(boolean set) {
        SetAllDayStatusCommand setalldaystatusCommand = new SetAllDayStatusCommand(set);
        viewCommands.beforeApply(setalldaystatusCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.setFullDayTask(set);
        }

        viewCommands.afterApply(setalldaystatusCommand);
    }

    /**
     * The Uri is queued for replay like the other arguments, including when it is null.
     */
    @Override
    public void showImage(Uri uri) {
        OpenChooserCommand openchooserCommand = new OpenChooserCommand(uri);
        viewCommands.beforeApply(openchooserCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showImage(uri);
        }

        viewCommands.afterApply(openchooserCommand);
    }

    @Override
    public void showDescription(String description) {
        ShowStartDateAtCommand showstartdateatCommand = new ShowStartDateAtCommand(description);
        viewCommands.beforeApply(showstartdateatCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showDescription(description);
        }

        viewCommands.afterApply(showstartdateatCommand);
    }

    /**
     * Carries an int resource id instead of text. Zero, or any other value, is forwarded without a
     * check, and this command sits in the queue separately from the one queued by showError.
     */
    @Override
    public void showErrorResource(int errorMessageRes) {
        ShowErrorMessageResCommand showerrormessageresCommand = new ShowErrorMessageResCommand(errorMessageRes);
        viewCommands.beforeApply(showerrormessageresCommand);

        if (hasNotView()) {
            return;
        }


        for (CreateTaskView view : views) {
            view.showErrorResource(errorMessageRes);
        }

        viewCommands.afterApply(showerrormessageresCommand);
    }

    /**
     * Command for "showTime"
     */
    public class SetMinHoursInPickerCommand extends ViewCommand<CreateTaskView> {
        /**
         * These values are captured when the command is created and reused unchanged on each
         * apply.
         */
        public final int hours;
        public final int minutes;

        SetMinHoursInPickerCommand(int hours, int minutes) {
            // The first argument is the command's tag, and AddToEndSingleStrategy governs how this
            // command displaces an earlier one of the same kind in the queue.
            super("setMinHoursInPicker", AddToEndSingleStrategy.class);
            this.hours = hours;
            this.minutes = minutes;
        }

        /**
         * Called when the queue replays state onto a view that attaches later, repeating the
         * original call with the captured values.
         */
        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showTime(hours, minutes);
        }
    }

    /**
     * Command for "showSelectedDates"
     */
    public class SetDisabledDaysCommand extends ViewCommand<CreateTaskView> {
        /**
         * This is the same array object the caller passed in, not a copy.
         */
        public final Calendar[] days;

        SetDisabledDaysCommand(Calendar[] days) {
            super("setDisabledDays", AddToEndSingleStrategy.class);
            this.days = days;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showSelectedDates(days);
        }
    }

    /**
     * Command for "showProgress"
     */
    public class ShowDatePickerDialogCommand extends ViewCommand<CreateTaskView> {
        ShowDatePickerDialogCommand() {
            // Has no fields, so every instance replays the same argument-free call.
            super("showDatePickerDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showProgress();
        }
    }

    /**
     * Command for "hideProgress4"
     */
    public class ShowTimePickerDialogCommand extends ViewCommand<CreateTaskView> {
        ShowTimePickerDialogCommand() {
            super("showTimePickerDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.hideProgress4();
        }
    }

    /**
     * Command for "showTimeRange"
     */
    public class InitTimePickerDialogCommand extends ViewCommand<CreateTaskView> {
        /**
         * May hold null, since nothing checks it before storing.
         */
        public final Pair<Integer, Integer> time;

        InitTimePickerDialogCommand(Pair<Integer, Integer> time) {
            super("initTimePickerDialog", AddToEndSingleStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showTimeRange(time);
        }
    }

    /**
     * Command for "setLoading"
     */
    public class ShowProgressCommand extends ViewCommand<CreateTaskView> {
        /**
         * This is the loading flag that a newly attached view receives on replay.
         */
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.setLoading(show);
        }
    }

    /**
     * Command for "showStartDate"
     */
    public class AddAssignedListenerCommand extends ViewCommand<CreateTaskView> {
        public final String description;

        AddAssignedListenerCommand(String description) {
            super("addAssignedListener", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showStartDate(description);
        }
    }

    /**
     * Command for "showEndDate"
     */
    public class ShowPhotoCommand extends ViewCommand<CreateTaskView> {
        public final String id;

        ShowPhotoCommand(String id) {
            super("showPhoto", AddToEndSingleStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showEndDate(id);
        }
    }

    /**
     * Command for "showError"
     */
    public class ShowErrorMessageCommand extends ViewCommand<CreateTaskView> {
        public final String errorMessage;

        ShowErrorMessageCommand(String errorMessage) {
            // The errorMessage field is final, so a queued error cannot be altered after the
            // command is created.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showError(errorMessage);
        }
    }

    /**
     * Command for "showDate"
     */
    public class InitDatePickerDialogCommand extends ViewCommand<CreateTaskView> {
        public final int year;
        public final int month;
        public final int day;

        InitDatePickerDialogCommand(int year, int month, int day) {
            // The three date parts are stored separately and passed back to showDate in the same
            // order.
            super("initDatePickerDialog", AddToEndSingleStrategy.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showDate(year, month, day);
        }
    }

    /**
     * Command for "showAssignee"
     */
    public class SetAssignedDataCommand extends ViewCommand<CreateTaskView> {
        /**
         * Held by reference, so replay delivers the object's state at replay time, not at the time
         * of the call.
         */
        public final CreateTaskListAssigneeModel assignee;

        SetAssignedDataCommand(CreateTaskListAssigneeModel assignee) {
            super("setAssignedData", AddToEndSingleStrategy.class);
            this.assignee = assignee;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showAssignee(assignee);
        }
    }

    /**
     * Command for "showStartTime"
     */
    public class ShowStartTimeAtCommand extends ViewCommand<CreateTaskView> {
        /**
         * The start-time string passed to showStartTime, kept for replay.
         */
        public final String value;

        ShowStartTimeAtCommand(String value) {
            super("showStartTimeAt", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showStartTime(value);
        }
    }

    /**
     * Command for "showEndTime"
     */
    public class ShowEndTimeAtCommand extends ViewCommand<CreateTaskView> {
        /**
         * The end-time string passed to showEndTime, kept for replay.
         */
        public final String value;

        ShowEndTimeAtCommand(String value) {
            super("showEndTimeAt", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showEndTime(value);
        }
    }

    /**
     * Command for "showCalendar"
     */
    public class SetMinDateCommand extends ViewCommand<CreateTaskView> {
        /**
         * Held by reference, so changes made to the Calendar after queuing are visible on replay.
         */
        public final Calendar min;

        SetMinDateCommand(Calendar min) {
            super("setMinDate", AddToEndSingleStrategy.class);
            this.min = min;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showCalendar(min);
        }
    }

    /**
     * Command for "showName"
     */
    public class ShowEndDateAtCommand extends ViewCommand<CreateTaskView> {
        public final String value;

        ShowEndDateAtCommand(String value) {
            super("showEndDateAt", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            // Replays showName with the stored text.
            mCreateTaskView.showName(value);
        }
    }

    /**
     * Command for "setFullDayTask"
     */
    public class SetAllDayStatusCommand extends ViewCommand<CreateTaskView> {
        /**
         * This is the last full-day flag that was queued.
         */
        public final boolean set;

        SetAllDayStatusCommand(boolean set) {
            super("setAllDayStatus", AddToEndSingleStrategy.class);
            this.set = set;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.setFullDayTask(set);
        }
    }

    /**
     * Command for "showImage"
     */
    public class OpenChooserCommand extends ViewCommand<CreateTaskView> {
        /**
         * The Uri is stored without a null check.
         */
        public final Uri uri;

        OpenChooserCommand(Uri uri) {
            super("openChooser", AddToEndSingleStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            mCreateTaskView.showImage(uri);
        }
    }

    /**
     * Command for "showDescription"
     */
    public class ShowStartDateAtCommand extends ViewCommand<CreateTaskView> {
        public final String value;

        ShowStartDateAtCommand(String value) {
            super("showStartDateAt", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            // Replays showDescription with the stored text.
            mCreateTaskView.showDescription(value);
        }
    }

    /**
     * Command for "showErrorResource"
     */
    public class ShowErrorMessageResCommand extends ViewCommand<CreateTaskView> {
        public final int errorMessageRes;

        ShowErrorMessageResCommand(int errorMessageRes) {
            // This command's tag is the same string used by ShowErrorMessageCommand, while its
            // argument is an int resource id instead of text.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessageRes = errorMessageRes;
        }

        @Override
        public void apply(CreateTaskView mCreateTaskView) {
            // Replays the resource-based error onto the newly attached view.
            mCreateTaskView.showErrorResource(errorMessageRes);
        }
    }
}
