/*
 * Records each TaskFilterView call from a presenter as a command and forwards it to the attached
 * views, so the queued commands can be applied to views that attach later. viewCommands, views and
 * hasNotView are inherited from the TaskViewState base. Each method builds a command with its
 * arguments, queues it through beforeApply, returns early when no view is attached, calls every
 * attached view and then calls afterApply. All commands use AddToEndSingleStrategy, keeping only
 * the newest command per class; showFormattedMessage is the exception and bypasses the queue
 * entirely.
 */
package app.view.filter;

import app.taskstate.TaskState;
import app.taskstate.TaskStatus;
import java.util.Calendar;
import java.util.List;
import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DateFilterViewProxy extends TaskViewState<TaskFilterView> implements TaskFilterView {

    @Override
    public void setLoading(boolean inProgress) {
        ShowProgressCommand command = new ShowProgressCommand(inProgress);
        // Queued before the view check, so the latest loading flag survives even while no view is
        // attached; setLoading(true) then setLoading(false) leaves one command holding false.
        viewCommands.beforeApply(command);

        // With no attached view the call stops after queuing, and afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        // Attached views receive the call directly, not via the command's apply.
        for (TaskFilterView view : views) {
            view.setLoading(inProgress);
        }

        // Runs only once every attached view has been called.
        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<TaskFilterView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.setLoading(inProgress);
        }
    }

    @Override
    public void showEndDate(String endDate) {
        // The end-date text is kept exactly as given, null or empty included, and a later
        // showEndDate replaces this queued value.
        SetEndDateCommand command = new SetEndDateCommand(endDate);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showEndDate(endDate);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the end-date string for replay on views that attach later.
     */
    public class SetEndDateCommand extends ViewCommand<TaskFilterView> {
        public final String endDate;

        SetEndDateCommand(String endDate) {
            super("setEndDate", AddToEndSingleStrategy.class);
            this.endDate = endDate;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showEndDate(endDate);
        }
    }

    @Override
    public void showEndDatePicker(int year, int month, int day, Calendar calendar) {
        // All four arguments are captured; the Calendar is stored by reference, so changes to that
        // object after this call are seen when the command is applied later.
        ShowEndDatePickerCommand command = new ShowEndDatePickerCommand(year, month, day, calendar);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showEndDatePicker(year, month, day, calendar);
        }

        viewCommands.afterApply(command);
    }

    public class ShowEndDatePickerCommand extends ViewCommand<TaskFilterView> {
        public final int year;
        public final int month;
        public final int day;
        /**
         * The same object the caller passed in, not a copy.
         */
        public final Calendar calendar;

        ShowEndDatePickerCommand(int year, int month, int day, Calendar calendar) {
            super("showEndDatePicker", AddToEndSingleStrategy.class);
            this.year = year;
            this.month = month;
            this.day = day;
            this.calendar = calendar;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showEndDatePicker(year, month, day, calendar);
        }
    }

    @Override
    public void showTaskStateFilters(List<TaskState> stateData) {
        // The list is stored by reference, not copied, so a replay shows the list's contents at
        // replay time rather than at call time.
        AddStateDataCommand command = new AddStateDataCommand(stateData);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showTaskStateFilters(stateData);
        }

        viewCommands.afterApply(command);
    }

    public class AddStateDataCommand extends ViewCommand<TaskFilterView> {
        public final List<TaskState> stateData;

        AddStateDataCommand(List<TaskState> stateData) {
            super("addStateData", AddToEndSingleStrategy.class);
            this.stateData = stateData;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showTaskStateFilters(stateData);
        }
    }

    @Override
    public void showStartDate(String startDate) {
        // Mirrors showEndDate; start and end dates use separate command classes, so each keeps its
        // own queued entry.
        SetStartDateCommand command = new SetStartDateCommand(startDate);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showStartDate(startDate);
        }

        viewCommands.afterApply(command);
    }

    public class SetStartDateCommand extends ViewCommand<TaskFilterView> {
        public final String startDate;

        SetStartDateCommand(String startDate) {
            super("setStartDate", AddToEndSingleStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showStartDate(startDate);
        }
    }

    @Override
    public void showPeriodView() {
        // showPeriodView and showSingleDayView use different command classes, so both can sit in
        // the queue; calling period, single day, then period again leaves single day first and
        // period last, so replay ends in the period view.
        SetPeriodModeCommand command = new SetPeriodModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showPeriodView();
        }

        viewCommands.afterApply(command);
    }

    public class SetPeriodModeCommand extends ViewCommand<TaskFilterView> {
        SetPeriodModeCommand() {
            super("setPeriodMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showPeriodView();
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Its tag 'showErrorMessage' is shared with ShowErrorCodeCommand, but entries are matched by
     * class, so a text error and a resource error are queued separately.
     */
    public class ShowErrorMessageCommand extends ViewCommand<TaskFilterView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showError(message);
        }
    }

    @Override
    public void showSingleDayView() {
        // The newest showSingleDayView call moves its command behind any queued period command, so
        // it is the one applied last on replay.
        SetOneTimeModeCommand command = new SetOneTimeModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showSingleDayView();
        }

        viewCommands.afterApply(command);
    }

    public class SetOneTimeModeCommand extends ViewCommand<TaskFilterView> {
        SetOneTimeModeCommand() {
            super("setOneTimeMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showSingleDayView();
        }
    }

    @Override
    public void showExplanation(int explanationText) {
        // The int is passed through untouched and only the last value stays queued: calls with 5
        // then 7 leave one command holding 7.
        SetExplanationTextCommand command = new SetExplanationTextCommand(explanationText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showExplanation(explanationText);
        }

        viewCommands.afterApply(command);
    }

    public class SetExplanationTextCommand extends ViewCommand<TaskFilterView> {
        public final int explanationText;

        SetExplanationTextCommand(int explanationText) {
            super("setExplanationText", AddToEndSingleStrategy.class);
            this.explanationText = explanationText;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showExplanation(explanationText);
        }
    }

    @Override
    public void showTaskStatusFilters(List<TaskStatus> statusData) {
        // Like showTaskStateFilters, the status list is kept by reference, and its own command
        // class lets state and status filters be queued independently.
        AddStatusDataCommand command = new AddStatusDataCommand(statusData);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showTaskStatusFilters(statusData);
        }

        viewCommands.afterApply(command);
    }

    public class AddStatusDataCommand extends ViewCommand<TaskFilterView> {
        public final List<TaskStatus> statusData;

        AddStatusDataCommand(List<TaskStatus> statusData) {
            super("addStatusData", AddToEndSingleStrategy.class);
            this.statusData = statusData;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showTaskStatusFilters(statusData);
        }
    }

    @Override
    public void showStartDatePicker(int year, int month, int day) {
        // Takes year, month and day only; unlike the end-date picker no Calendar is carried, so
        // replay uses just these three ints.
        ShowStartDatePickerCommand command = new ShowStartDatePickerCommand(year, month, day);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showStartDatePicker(year, month, day);
        }

        viewCommands.afterApply(command);
    }

    public class ShowStartDatePickerCommand extends ViewCommand<TaskFilterView> {
        public final int year;
        public final int month;
        public final int day;

        ShowStartDatePickerCommand(int year, int month, int day) {
            super("showStartDatePicker", AddToEndSingleStrategy.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showStartDatePicker(year, month, day);
        }
    }

    @Override
    public void setPeriodType(int filtrationType) {
        // Only the latest filtration type stays queued; the value reaches views and the command
        // unchanged.
        SetFiltrationTypeCommand command = new SetFiltrationTypeCommand(filtrationType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.setPeriodType(filtrationType);
        }

        viewCommands.afterApply(command);
    }

    public class SetFiltrationTypeCommand extends ViewCommand<TaskFilterView> {
        public final int filtrationType;

        SetFiltrationTypeCommand(int filtrationType) {
            super("setFiltrationType", AddToEndSingleStrategy.class);
            this.filtrationType = filtrationType;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.setPeriodType(filtrationType);
        }
    }

    @Override
    public void showErrorResource(int errorCode) {
        // An error code does not replace a queued text error; each error kind keeps its own latest
        // entry.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskFilterView view : views) {
            view.showErrorResource(errorCode);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCodeCommand extends ViewCommand<TaskFilterView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(TaskFilterView viewField) {
            viewField.showErrorResource(errorCode);
        }
    }

    /**
     * Unlike every other method here, no command is created, so nothing is queued and a view that
     * attaches later never receives this message.
     */
    @Override public void showFormattedMessage(int stringRes, Object... args) {
        // Loops over views without the hasNotView check; an empty views collection means nothing
        // happens.
        for (TaskFilterView view : views) {
            // args reaches each view as the same array; a call with no extra arguments passes an
            // empty array.
            view.showFormattedMessage(stringRes, args);
        }
    }
}
