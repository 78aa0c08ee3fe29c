package app.datefilter;

import java.util.Calendar;

import q1.a_2;
import q1.b_2;

/**
 * Every view method follows one shape: build a command with the arguments, pass it to a.b, stop if
 * n0() is true, otherwise call every view in b and then pass the same command to a.a.
 */
public class DateFilterViewProxy extends a_2<InvoiceFilterView> implements InvoiceFilterView {

    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorMessage);
        // a.b receives the command before the n0() check, so it is reached even when no view in b
        // is called.
        a.b(showErrorMessageCommand);
        // When n0() is true, no view is called and a.a is skipped for this command.
        if (n0()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : b) {
            invoiceFilterView.showErrorMessage(errorMessage);
        }
        // a.a runs only after every view in b has been called with the same message.
        a.a(showErrorMessageCommand);
    }

    @Override
    public void showErrorMessage(int errorMessage) {
        ShowErrorResIdCommand showErrorResIdCommand = new ShowErrorResIdCommand(errorMessage);
        a.b(showErrorResIdCommand);
        if (n0()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : b) {
            invoiceFilterView.showErrorMessage(errorMessage);
        }
        a.a(showErrorResIdCommand);
    }

    /**
     * Holds the text so the same call can be repeated later on any InvoiceFilterView through a().
     */
    public class ShowErrorMessageCommand extends b_2<InvoiceFilterView> {
        public final String text;

        ShowErrorMessageCommand(String text) {
            // Passes the name of the view method it replays together with the class r1.b_2.
            super("showErrorMessage", r1.b_2.class);
            this.text = text;
        }

        @Override
        public void a(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.showErrorMessage(text);
        }
    }

    /**
     * Holds the int id rather than text, so replay calls the int overload.
     */
    public class ShowErrorResIdCommand extends b_2<InvoiceFilterView> {
        public final int resId;

        ShowErrorResIdCommand(int resId) {
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override
        public void a(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.showErrorMessage(resId);
        }
    }

    @Override
    public void showProgress(boolean progress) {
        // Calls with true and with false each become their own command.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(progress);
        a.b(showProgressCommand);
        if (n0()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : b) {
            invoiceFilterView.showProgress(progress);
        }
        a.a(showProgressCommand);
    }

    public class ShowProgressCommand extends b_2<InvoiceFilterView> {
        public final boolean progress;

        ShowProgressCommand(boolean progress) {
            super("showProgress", r1.b_2.class);
            this.progress = progress;
        }

        @Override
        public void a(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.showProgress(progress);
        }
    }

    @Override
    public void setDateFrom(String text) {
        SetDateFromCommand setDateFromCommand = new SetDateFromCommand(text);
        a.b(setDateFromCommand);
        if (n0()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : b) {
            invoiceFilterView.setDateFrom(text);
        }
        a.a(setDateFromCommand);
    }

    public class SetDateFromCommand extends b_2<InvoiceFilterView> {
        public final String text;

        SetDateFromCommand(String text) {
            super("setDateFrom", r1.b_2.class);
            this.text = text;
        }

        @Override
        public void a(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.setDateFrom(text);
        }
    }

    @Override
    public void setDateTo(String text) {
        SetDateToCommand setDateToCommand = new SetDateToCommand(text);
        a.b(setDateToCommand);
        if (n0()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : b) {
            invoiceFilterView.setDateTo(text);
        }
        a.a(setDateToCommand);
    }


    public class SetDateToCommand extends b_2<InvoiceFilterView> {
        public final String text;

        SetDateToCommand(String text) {
            super("setDateTo", r1.b_2.class);
            this.text = text;
        }

        @Override
        public void a(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.setDateTo(text);
        }
    }

    @Override
    public void showDataFromPicker(int year, int monthOfYear, int dayOfMonth) {
        ShowDataFromPickerCommand showDataFromPickerCommand = new ShowDataFromPickerCommand(year, monthOfYear, dayOfMonth);
        a.b(showDataFromPickerCommand);
        if (n0()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : b) {
            invoiceFilterView.showDataFromPicker(year, monthOfYear, dayOfMonth);
        }
        a.a(showDataFromPickerCommand);
    }

    public class ShowDataFromPickerCommand extends b_2<InvoiceFilterView> {
        public final int year;
        public final int monthOfYear;
        public final int dayOfMonth;

        /**
         * The date fields are fixed at construction, so replay shows the date from the original
         * call.
         */
        ShowDataFromPickerCommand(int year, int monthOfYear, int dayOfMonth) {
            super("showDataFromPicker", r1.b_2.class);
            this.year = year;
            this.monthOfYear = monthOfYear;
            this.dayOfMonth = dayOfMonth;
        }

        @Override
        public void a(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.showDataFromPicker(year, monthOfYear, dayOfMonth);
        }
    }

    @Override
    public void showDataToPicker(int year, int monthOfYear, int dayOfMonth, Calendar maxDate) {
        ShowDataToPickerCommand showDataToPickerCommand = new ShowDataToPickerCommand(year, monthOfYear, dayOfMonth, maxDate);
        a.b(showDataToPickerCommand);
        if (n0()) {
            return;
        }

        for (InvoiceFilterView invoiceFilterView : b) {
            invoiceFilterView.showDataToPicker(year, monthOfYear, dayOfMonth, maxDate);
        }
        a.a(showDataToPickerCommand);
    }

    public class ShowDataToPickerCommand extends b_2<InvoiceFilterView> {
        public final int year;
        public final int monthOfYear;
        public final int dayOfMonth;
        /**
         * The same Calendar object the caller passed, not a copy.
         */
        public final Calendar maxDate;

        ShowDataToPickerCommand(int year, int monthOfYear, int dayOfMonth, Calendar maxDate) {
            super("showDataToPicker", r1.b_2.class);
            this.year = year;
            this.monthOfYear = monthOfYear;
            this.dayOfMonth = dayOfMonth;
            this.maxDate = maxDate;
        }

        @Override
        public void a(InvoiceFilterView invoiceFilterView) {
            invoiceFilterView.showDataToPicker(year, monthOfYear, dayOfMonth, maxDate);
        }
    }
}
