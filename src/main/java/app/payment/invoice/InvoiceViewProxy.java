/*
 * Sits between the order-creation presenter and its CreateOrderView screens so that view calls
 * survive a detach and reattach. Each queued method wraps its arguments in a ViewCommand and
 * records it in viewCommands. It then returns early when no view is attached; otherwise it
 * forwards the call to every attached view and calls afterApply. All commands use
 * AddToEndSingleStrategy, which drops an earlier queued command of the same class. The queue
 * therefore holds at most one command per command class, and a newly attached view receives the
 * latest of each, in the order they were last issued.
 */
package app.payment.invoice;

import java.util.Calendar;
import java.util.List;

import app.ordering.CatalogWrapper;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import aldalia.com.aldalia.data.model.entities.remote.invoice.PaymentDetails;

public class InvoiceViewProxy extends MvpViewState<CreateOrderView> implements CreateOrderView {

    @Override
    public void showPaymentDetails(PaymentDetails details) {
        SetPaymentDetailsCommand command = new SetPaymentDetailsCommand(details);
        // Queuing before the hasNotView check is what lets a view attached later receive these
        // details on replay.
        viewCommands.beforeApply(command);

        // With no attached view the call ends here, and the queued command is the only record of
        // it.
        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.showPaymentDetails(details);
        }

        // afterApply gives the strategy its post-delivery step. It runs only when views were
        // actually called.
        viewCommands.afterApply(command);

    }

    @Override
    public void setLoading(boolean inProgress) {
        // Example: setLoading(true) then setLoading(false) while detached leaves only the false
        // command queued, so the reattached view replays no loading state.
        ShowProgressCommand command = new ShowProgressCommand(inProgress);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.setLoading(inProgress);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDeleteButton() {
        // Show and hide use separate command classes, so both can sit in the queue, and each call
        // moves its own command to the end. Example: show, hide, show leaves hide then show, so
        // replay ends with the button shown.
        ShowRemoveStateCommand command = new ShowRemoveStateCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.showDeleteButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOrderDatePicker(int year, int month, int day) {
        // The three ints go to the view exactly as received. No range check or month-base
        // conversion happens here.
        ShowDataFromPickerCommand command = new ShowDataFromPickerCommand(year, month, day);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.showOrderDatePicker(year, month, day);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String s) {
        // A queued error is replayed on every reattach until a later showError call replaces it.
        // showErrorResource uses a different command class, so it does not replace it.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(s);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.showError(s);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showItems(List<CatalogWrapper> catalogWrappers) {
        // The command keeps the caller's list reference, not a copy, so later changes to that list
        // also appear when the command is replayed.
        SetDataCommand command = new SetDataCommand(catalogWrappers);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CreateOrderView v : views) {
            v.showItems(catalogWrappers);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTotalPrice(String s) {
        // The price arrives already formatted as text, and only the latest value is kept for
        // replay.
        SetTotalPriceCommand command = new SetTotalPriceCommand(s);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.showTotalPrice(s);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public void showDeliveryDatePicker(int i, int i1, int i2, Calendar calendar) {
        // The Calendar is stored by reference alongside the three ints and handed to the view
        // unchanged, both on delivery and on replay.
        ShowDataToPickerCommand command = new ShowDataToPickerCommand(i, i1, i2, calendar);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.showDeliveryDatePicker(i, i1, i2, calendar);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDeliveryDate(String s) {
        // Delivery and order dates are held by separate commands, SetDateToCommand and
        // SetDateFromCommand, so setting one never evicts the other from the queue.
        SetDateToCommand command = new SetDateToCommand(s);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.showDeliveryDate(s);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideDeleteButton() {
        // Counterpart of showDeleteButton; see there for how the two interleave in the queue.
        HideRemoveStateCommand command = new HideRemoveStateCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.hideDeleteButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOrderDate(String s) {
        SetDateFromCommand command = new SetDateFromCommand(s);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.showOrderDate(s);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorResource(int messageId) {
        // Carries a resource id rather than text, and its queue slot is independent of
        // showError's. After showError(s) then showErrorResource(id), both replay, with the
        // resource message last.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(messageId);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CreateOrderView v : views) {
            v.showErrorResource(messageId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each nested command stores the arguments of one view call and reapplies them in apply when
     * Moxy replays the queue to a view.
     */
    public class SetDataCommand extends ViewCommand<CreateOrderView> {
        public final List<CatalogWrapper> data;

        SetDataCommand(List<CatalogWrapper> data) {
            // The first argument is the command's tag. The strategy class decides how the command
            // is merged into the queue.
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.showItems(data);
        }
    }

    /**
     * Carries no arguments; its class alone identifies the delete-button state it restores.
     */
    public class ShowRemoveStateCommand extends ViewCommand<CreateOrderView> {

        ShowRemoveStateCommand() {
            super("showRemoveState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.showDeleteButton();
        }
    }

    public class HideRemoveStateCommand extends ViewCommand<CreateOrderView> {

        HideRemoveStateCommand() {
            super("hideRemoveState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.hideDeleteButton();
        }
    }

    public class SetDateFromCommand extends ViewCommand<CreateOrderView> {
        public final String dateFrom;

        SetDateFromCommand(String dateFrom) {
            super("setDateFrom", AddToEndSingleStrategy.class);
            this.dateFrom = dateFrom;
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.showOrderDate(dateFrom);
        }
    }

    public class SetDateToCommand extends ViewCommand<CreateOrderView> {

        public final String dateTo;

        SetDateToCommand(String dateTo) {
            super("setDateTo", AddToEndSingleStrategy.class);
            this.dateTo = dateTo;
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.showDeliveryDate(dateTo);
        }
    }

    public class SetTotalPriceCommand extends ViewCommand<CreateOrderView> {

        public final String totalPrice;

        SetTotalPriceCommand(String totalPrice) {
            super("setTotalPrice", AddToEndSingleStrategy.class);
            this.totalPrice = totalPrice;
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.showTotalPrice(totalPrice);
        }
    }

    public class SetPaymentDetailsCommand extends ViewCommand<CreateOrderView> {

        public final PaymentDetails paymentDetails;

        SetPaymentDetailsCommand(PaymentDetails paymentDto) {
            super("setPaymentDetails", AddToEndSingleStrategy.class);
            this.paymentDetails = paymentDto;
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.showPaymentDetails(paymentDetails);
        }
    }

    /**
     * Replays the order date picker with the year, month and day captured at call time.
     */
    public class ShowDataFromPickerCommand extends ViewCommand<CreateOrderView> {
        public final int year;
        public final int month;
        public final int day;

        ShowDataFromPickerCommand(int year, int month, int day) {
            super("showDataFromPicker", AddToEndSingleStrategy.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.showOrderDatePicker(year, month, day);
        }
    }

    /**
     * Unlike the order picker command, this one also captures a Calendar, which is passed to
     * showDeliveryDatePicker as the fourth argument.
     */
    public class ShowDataToPickerCommand extends ViewCommand<CreateOrderView> {
        public final int year;
        public final int month;
        public final int day;
        public final Calendar calendar;

        ShowDataToPickerCommand(int year, int month, int day, Calendar calendar) {
            super("showDataToPicker", AddToEndSingleStrategy.class);
            this.year = year;
            this.month = month;
            this.day = day;
            this.calendar = calendar;
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.showDeliveryDatePicker(year,month,day,calendar);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<CreateOrderView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.showError(message);
        }
    }

    /**
     * Holds the boolean from the latest setLoading call, so replay restores that exact value
     * rather than toggling.
     */
    public class ShowProgressCommand extends ViewCommand<CreateOrderView> {

        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.setLoading(inProgress);
        }
    }

    /**
     * Applies showErrorResource, so replay goes through the id-based view method rather than
     * showError.
     */
    public class ShowErrorCodeCommand extends ViewCommand<CreateOrderView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(CreateOrderView viewCommand) {
            viewCommand.showErrorResource(errorCode);
        }
    }

  /**
   * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
   */
  @Override public void hideProgress() {
    // No hasNotView check is needed here: with an empty views set the loop does nothing, and a
    // view attached later never sees this call.
    for (CreateOrderView v : views) {
      v.hideProgress();
    }
  }

  @Override public void showTask(app.form.model.TaskStatus task) {
    for (CreateOrderView v : views) {
      v.showTask(task);
    }
  }

  /**
   * The same varargs array is forwarded to each attached view.
   */
  @Override public void showFormattedMessage(int stringRes, Object... args) {
    for (CreateOrderView v : views) {
      v.showFormattedMessage(stringRes, args);
    }
  }
}
