/*
 * Records InvoiceFilterView calls as Moxy commands and forwards them to every attached view, so a
 * view that attaches later gets the latest state replayed. Recorded methods build a command, pass
 * it to beforeApply, return early when no view is attached, and otherwise call each view before
 * finishing with afterApply. The second group of interface methods, such as showStartDate,
 * setLoading and showError, reroutes to those recorded methods, so both naming styles share one
 * queue. hideProgress, showTask and showFormattedMessage bypass the queue and reach only the views
 * attached at the time of the call.
 */
package app.datefilter;

import java.util.Calendar;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DateFilterViewProxy extends MvpViewState<InvoiceFilterView> implements InvoiceFilterView {

    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorMessage);
        // The command is recorded before the attach check, so an error raised with no view
        // attached is still shown on the next attach.
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : views) {
            invoiceFilterView.showErrorMessage(errorMessage);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void showErrorMessage(int errorMessage) {
        // The int overload uses its own command class, so a String error and a resource-id error
        // are kept side by side instead of replacing each other.
        ShowErrorResIdCommand showErrorResIdCommand = new ShowErrorResIdCommand(errorMessage);
        viewCommands.beforeApply(showErrorResIdCommand);
        if (hasNotView()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : views) {
            invoiceFilterView.showErrorMessage(errorMessage);
        }
        viewCommands.afterApply(showErrorResIdCommand);
    }

    public class ShowErrorMessageCommand extends ViewCommand<InvoiceFilterView> {
        public final String text;

        ShowErrorMessageCommand(String text) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.showErrorMessage(text);
        }
    }

    public class ShowErrorResIdCommand extends ViewCommand<InvoiceFilterView> {
        public final int resId;

        ShowErrorResIdCommand(int resId) {
            // Same name as ShowErrorMessageCommand; replay calls the int overload with resId.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.showErrorMessage(resId);
        }
    }

    @Override
    public void showProgress(boolean progress) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(progress);
        // The queue keeps only the newest progress command: showProgress(true) followed by
        // showProgress(false) replays just false.
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : views) {
            invoiceFilterView.showProgress(progress);
        }
        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<InvoiceFilterView> {
        public final boolean progress;

        ShowProgressCommand(boolean progress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.showProgress(progress);
        }
    }

    @Override
    public void setDateFrom(String text) {
        // setDateFrom and setDateTo use separate command classes, so the latest from-date and the
        // latest to-date are both replayed.
        SetDateFromCommand setDateFromCommand = new SetDateFromCommand(text);
        viewCommands.beforeApply(setDateFromCommand);
        if (hasNotView()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : views) {
            invoiceFilterView.setDateFrom(text);
        }
        viewCommands.afterApply(setDateFromCommand);
    }

    public class SetDateFromCommand extends ViewCommand<InvoiceFilterView> {
        /**
         * The date text exactly as given; it is replayed unchanged.
         */
        public final String text;

        SetDateFromCommand(String text) {
            super("setDateFrom", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.setDateFrom(text);
        }
    }

    @Override
    public void setDateTo(String text) {
        SetDateToCommand setDateToCommand = new SetDateToCommand(text);
        viewCommands.beforeApply(setDateToCommand);
        if (hasNotView()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : views) {
            invoiceFilterView.setDateTo(text);
        }
        viewCommands.afterApply(setDateToCommand);
    }


    public class SetDateToCommand extends ViewCommand<InvoiceFilterView> {
        public final String text;

        SetDateToCommand(String text) {
            super("setDateTo", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.setDateTo(text);
        }
    }

    @Override
    public void showDataFromPicker(int year, int monthOfYear, int dayOfMonth) {
        // Picker requests are recorded too, so a reattached view receives showDataFromPicker again
        // with the last year, month and day.
        ShowDataFromPickerCommand showDataFromPickerCommand = new ShowDataFromPickerCommand(year, monthOfYear, dayOfMonth);
        viewCommands.beforeApply(showDataFromPickerCommand);
        if (hasNotView()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : views) {
            invoiceFilterView.showDataFromPicker(year, monthOfYear, dayOfMonth);
        }
        viewCommands.afterApply(showDataFromPickerCommand);
    }

    public class ShowDataFromPickerCommand extends ViewCommand<InvoiceFilterView> {
        public final int year;
        public final int monthOfYear;
        /**
         * All three values are stored as passed, with no range check on month or day.
         */
        public final int dayOfMonth;

        ShowDataFromPickerCommand(int year, int monthOfYear, int dayOfMonth) {
            super("showDataFromPicker", AddToEndSingleStrategy.class);
            this.year = year;
            this.monthOfYear = monthOfYear;
            this.dayOfMonth = dayOfMonth;
        }

        @Override
        public void apply(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.showDataFromPicker(year, monthOfYear, dayOfMonth);
        }
    }

    @Override
    public void showDataToPicker(int year, int monthOfYear, int dayOfMonth, Calendar maxDate) {
        // Only the most recent to-picker request stays queued.
        ShowDataToPickerCommand showDataToPickerCommand = new ShowDataToPickerCommand(year, monthOfYear, dayOfMonth, maxDate);
        viewCommands.beforeApply(showDataToPickerCommand);
        if (hasNotView()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : views) {
            invoiceFilterView.showDataToPicker(year, monthOfYear, dayOfMonth, maxDate);
        }
        viewCommands.afterApply(showDataToPickerCommand);
    }

    public class ShowDataToPickerCommand extends ViewCommand<InvoiceFilterView> {
        public final int year;
        public final int monthOfYear;
        public final int dayOfMonth;
        /**
         * Stored by reference, so a Calendar changed after the call is replayed with its new
         * value.
         */
        public final Calendar maxDate;

        ShowDataToPickerCommand(int year, int monthOfYear, int dayOfMonth, Calendar maxDate) {
            super("showDataToPicker", AddToEndSingleStrategy.class);
            this.year = year;
            this.monthOfYear = monthOfYear;
            this.dayOfMonth = dayOfMonth;
            this.maxDate = maxDate;
        }

        @Override
        public void apply(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.showDataToPicker(year, monthOfYear, dayOfMonth, maxDate);
        }
    }

    /*
     * InvoiceFilterView's calls, recorded under the names above.
     */
    @Override
    public void showStartDate(String formatDate) {
        // showStartDate ends up as a SetDateFromCommand, so it and setDateFrom replace each other
        // in the queue.
        setDateFrom(formatDate);
    }

    @Override
    public void showEndDate(String formatDate) {
        // Likewise, showEndDate and setDateTo share SetDateToCommand, and the later of the two
        // wins on replay.
        setDateTo(formatDate);
    }

    @Override
    public void showStartDatePicker(int year, int month, int day) {
        // month is passed on as monthOfYear without conversion.
        showDataFromPicker(year, month, day);
    }

    @Override
    public void showEndDatePicker(int year, int month, int day, Calendar minDate) {
        // Forwards the Calendar as the maxDate argument of showDataToPicker.
        showDataToPicker(year, month, day, minDate);
    }

    @Override
    public void setLoading(boolean state) {
        // setLoading(true) and showProgress(true) produce the same ShowProgressCommand, so
        // whichever came last wins on replay.
        showProgress(state);
    }

    @Override
    public void showError(String message) {
        // Reuses the String error overload and its ShowErrorMessageCommand.
        showErrorMessage(message);
    }

    @Override
    public void showErrorResource(int resId) {
        // Reuses the int overload, so the error is recorded as a ShowErrorResIdCommand.
        showErrorMessage(resId);
    }

    /**
     * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
     */
    @Override
    public void hideProgress() {
        // Because nothing is recorded here, a view attached later still replays the last recorded
        // ShowProgressCommand, not this call.
        for (InvoiceFilterView view : views) {
            view.hideProgress();
        }
    }

    @Override
    public void showTask(app.form.model.TaskStatus task) {
        for (InvoiceFilterView view : views) {
            // The task object is passed as is to each attached view; with no view attached, the
            // call has no effect.
            view.showTask(task);
        }
    }

    @Override
    public void showFormattedMessage(int stringRes, Object... args) {
        for (InvoiceFilterView view : views) {
            // args is handed on as the same varargs array to each view.
            view.showFormattedMessage(stringRes, args);
        }
    }
}
