package app.view.filter;

import app.taskstate.TaskState;
import app.taskstate.TaskStatus;
import java.util.Calendar;
import java.util.List;

/**
 * Each view call is recorded as a command in a before it reaches the attached views in b, so a
 * view attached later can be given the calls it missed.
 */
public class DateFilterViewProxy extends q1.a_2<TaskFilterView> implements TaskFilterView {

    /**
     * Every method here follows the same order: record in a, return early if n0() holds, forward
     * to each view in b, then call a.a with the same command.
     */
    @Override
    public void setLoading(boolean inProgress) {
        ShowProgressCommand command = new ShowProgressCommand(inProgress);
        a.b(command);

        // When n0() is true the command stays recorded in a but no view gets it and a.a is
        // skipped.
        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.setLoading(inProgress);
        }

        // Runs only after every view in b has handled the call.
        a.a(command);
    }

    /**
     * The tag given to super names this command; commands of the other methods carry their own
     * tags.
     */
    public class ShowProgressCommand extends q1.b_2<TaskFilterView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", r1.b_2.class);
            this.inProgress = inProgress;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.setLoading(inProgress);
        }
    }

    @Override
    public void showEndDate(String endDate) {
        SetEndDateCommand command = new SetEndDateCommand(endDate);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showEndDate(endDate);
        }

        a.a(command);
    }

    public class SetEndDateCommand extends q1.b_2<TaskFilterView> {
        public final String endDate;

        SetEndDateCommand(String endDate) {
            super("setEndDate", r1.b_2.class);
            this.endDate = endDate;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showEndDate(endDate);
        }
    }

    @Override
    public void showEndDatePicker(int year, int month, int day, Calendar calendar) {
        ShowEndDatePickerCommand command = new ShowEndDatePickerCommand(year, month, day, calendar);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showEndDatePicker(year, month, day, calendar);
        }

        a.a(command);
    }

    public class ShowEndDatePickerCommand extends q1.b_2<TaskFilterView> {
        public final int year;
        public final int month;
        public final int day;
        public final Calendar calendar;

        ShowEndDatePickerCommand(int year, int month, int day, Calendar calendar) {
            super("showEndDatePicker", r1.b_2.class);
            this.year = year;
            this.month = month;
            this.day = day;
            this.calendar = calendar;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showEndDatePicker(year, month, day, calendar);
        }
    }

    @Override
    public void showTaskStateFilters(List<TaskState> stateData) {
        AddStateDataCommand command = new AddStateDataCommand(stateData);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showTaskStateFilters(stateData);
        }

        a.a(command);
    }

    public class AddStateDataCommand extends q1.b_2<TaskFilterView> {
        public final List<TaskState> stateData;

        AddStateDataCommand(List<TaskState> stateData) {
            super("addStateData", r1.b_2.class);
            this.stateData = stateData;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showTaskStateFilters(stateData);
        }
    }

    @Override
    public void showStartDate(String startDate) {
        SetStartDateCommand command = new SetStartDateCommand(startDate);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showStartDate(startDate);
        }

        a.a(command);
    }

    public class SetStartDateCommand extends q1.b_2<TaskFilterView> {
        public final String startDate;

        SetStartDateCommand(String startDate) {
            super("setStartDate", r1.b_2.class);
            this.startDate = startDate;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showStartDate(startDate);
        }
    }

    @Override
    public void showPeriodView() {
        SetPeriodModeCommand command = new SetPeriodModeCommand();
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showPeriodView();
        }

        a.a(command);
    }

    public class SetPeriodModeCommand extends q1.b_2<TaskFilterView> {
        SetPeriodModeCommand() {
            super("setPeriodMode", r1.b_2.class);
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showPeriodView();
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showError(message);
        }

        a.a(command);
    }

    public class ShowErrorMessageCommand extends q1.b_2<TaskFilterView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showError(message);
        }
    }

    @Override
    public void showSingleDayView() {
        SetOneTimeModeCommand command = new SetOneTimeModeCommand();
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showSingleDayView();
        }

        a.a(command);
    }

    public class SetOneTimeModeCommand extends q1.b_2<TaskFilterView> {
        SetOneTimeModeCommand() {
            super("setOneTimeMode", r1.b_2.class);
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showSingleDayView();
        }
    }

    /**
     * explanationText is an int kept in the command unchanged.
     */
    @Override
    public void showExplanation(int explanationText) {
        SetExplanationTextCommand command = new SetExplanationTextCommand(explanationText);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showExplanation(explanationText);
        }

        a.a(command);
    }

    public class SetExplanationTextCommand extends q1.b_2<TaskFilterView> {
        public final int explanationText;

        SetExplanationTextCommand(int explanationText) {
            super("setExplanationText", r1.b_2.class);
            this.explanationText = explanationText;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showExplanation(explanationText);
        }
    }

    /**
     * The command keeps the status list by reference, just like the state list.
     */
    @Override
    public void showTaskStatusFilters(List<TaskStatus> statusData) {
        AddStatusDataCommand command = new AddStatusDataCommand(statusData);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showTaskStatusFilters(statusData);
        }

        a.a(command);
    }

    public class AddStatusDataCommand extends q1.b_2<TaskFilterView> {
        public final List<TaskStatus> statusData;

        AddStatusDataCommand(List<TaskStatus> statusData) {
            super("addStatusData", r1.b_2.class);
            this.statusData = statusData;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showTaskStatusFilters(statusData);
        }
    }

    @Override
    public void showStartDatePicker(int year, int month, int day) {
        ShowStartDatePickerCommand command = new ShowStartDatePickerCommand(year, month, day);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showStartDatePicker(year, month, day);
        }

        a.a(command);
    }

    public class ShowStartDatePickerCommand extends q1.b_2<TaskFilterView> {
        public final int year;
        public final int month;
        public final int day;

        ShowStartDatePickerCommand(int year, int month, int day) {
            super("showStartDatePicker", r1.b_2.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showStartDatePicker(year, month, day);
        }
    }

    @Override
    public void setPeriodType(int filtrationType) {
        SetFiltrationTypeCommand command = new SetFiltrationTypeCommand(filtrationType);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.setPeriodType(filtrationType);
        }

        a.a(command);
    }

    public class SetFiltrationTypeCommand extends q1.b_2<TaskFilterView> {
        public final int filtrationType;

        SetFiltrationTypeCommand(int filtrationType) {
            super("setFiltrationType", r1.b_2.class);
            this.filtrationType = filtrationType;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.setPeriodType(filtrationType);
        }
    }

    @Override
    public void showErrorResource(int errorCode) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskFilterView view : b) {
            view.showErrorResource(errorCode);
        }

        a.a(command);
    }

    /**
     * The tag "showErrorMessage" is the same one ShowErrorMessageCommand uses, so the string and
     * resource error commands share a tag.
     */
    public class ShowErrorCodeCommand extends q1.b_2<TaskFilterView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            // Reuses the string-error tag on purpose; renaming one tag without the other separates
            // the two error commands.
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(TaskFilterView viewField) {
            viewField.showErrorResource(errorCode);
        }
    }
}
