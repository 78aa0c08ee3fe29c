/*
 * Serves as the view state for OrderView that can replay calls. Loading, error and order-list
 * calls are queued as commands and forwarded to attached views, while hideProgress, showTask and
 * showFormattedMessage are only forwarded. Queued calls all follow one order: beforeApply queues
 * the command, the method returns early when no view is attached, each view is called, and then
 * afterApply runs.
 */
package app.orders;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.invoice.Order;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class InvoicePresenter extends MvpViewState<OrderView> implements OrderView {
    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        viewCommands.beforeApply(showProgressCommand);
        // With no view attached, the call still waits in the queue from beforeApply and reaches
        // the next view that attaches.
        if (hasNotView()) return;
        for (OrderView view : views) {
            view.setLoading(loading);
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) return;
        for (OrderView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * This command keeps the message so that a view attached later sees the same error text.
     */
    public class ShowErrorMessageCommand extends ViewCommand<OrderView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderView view) {
            view.showError(message);
        }
    }

    @Override
    public void showOrders(List<Order> orders) {
        SetDataCommand setDataCommand = new SetDataCommand(orders);
        viewCommands.beforeApply(setDataCommand);
        if (hasNotView()) return;
        for (OrderView view : views) {
            view.showOrders(orders);
        }
        viewCommands.afterApply(setDataCommand);
    }

    /**
     * The command holds the order list by reference, and a newer showOrders call replaces the
     * queued one, so replay shows the latest list.
     */
    public class SetDataCommand extends ViewCommand<OrderView> {

        public final List<Order> orders;

        SetDataCommand(List<Order> orders) {
            super("setData", AddToEndSingleStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(OrderView view) {
            view.showOrders(orders);
        }
    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorResIdCommand showErrorResIdCommand = new ShowErrorResIdCommand(resId);
        viewCommands.beforeApply(showErrorResIdCommand);
        if (hasNotView()) return;
        for (OrderView view : views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(showErrorResIdCommand);
    }

    public class ShowErrorResIdCommand extends ViewCommand<OrderView> {

        public final int resId;

        ShowErrorResIdCommand(int resId) {
            // This command uses the same tag as ShowErrorMessageCommand, but replacement goes by
            // class, so one of each can stay queued.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(OrderView view) {
            view.showErrorResource(resId);
        }
    }


    /**
     * This class covers both setLoading(true) and setLoading(false), and only the latest value is
     * replayed: after true and then false, a new view receives false.
     */
    public class ShowProgressCommand extends ViewCommand<OrderView> {

        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OrderView view) {
            view.setLoading(show);
        }
    }

  /**
   * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
   */
  @Override public void hideProgress() {
    // A view that attaches after this call never learns that progress was hidden.
    for (OrderView v : views) {
      v.hideProgress();
    }
  }

  @Override public void showTask(app.form.model.TaskStatus task) {
    for (OrderView v : views) {
      v.showTask(task);
    }
  }

  /**
   * The args array is passed on as the same array, so every view formats the message with the same
   * arguments.
   */
  @Override public void showFormattedMessage(int stringRes, Object... args) {
    for (OrderView v : views) {
      v.showFormattedMessage(stringRes, args);
    }
  }
}
