package app.orders;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.invoice.Order;

/**
 * Same relay pattern as the other presenters: the command is recorded, forwarding stops early when
 * n0() is true, and a.a runs only after all views in b were called.
 */
public class InvoicePresenter extends q1.a_2<OrderView> implements OrderView {
    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        // Recorded before the n0() check, so it is kept even if the early return skips the views.
        a.b(showProgressCommand);
        if (n0()) return;
        for (OrderView view : b) {
            view.setLoading(loading);
        }
        a.a(showProgressCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        a.b(showErrorMessageCommand);
        if (n0()) return;
        for (OrderView view : b) {
            view.showError(message);
        }
        a.a(showErrorMessageCommand);
    }

    public class ShowErrorMessageCommand extends q1.b_2<OrderView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(OrderView view) {
            view.showError(message);
        }
    }

    @Override
    public void showOrders(List<Order> orders) {
        SetDataCommand setDataCommand = new SetDataCommand(orders);
        a.b(setDataCommand);
        if (n0()) return;
        for (OrderView view : b) {
            view.showOrders(orders);
        }
        a.a(setDataCommand);
    }

    public class SetDataCommand extends q1.b_2<OrderView> {

        /**
         * Holds the caller's list reference rather than a snapshot.
         */
        public final List<Order> orders;

        SetDataCommand(List<Order> orders) {
            super("setData", r1.b_2.class);
            this.orders = orders;
        }

        @Override
        public void a(OrderView view) {
            view.showOrders(orders);
        }
    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorResIdCommand showErrorResIdCommand = new ShowErrorResIdCommand(resId);
        a.b(showErrorResIdCommand);
        if (n0()) return;
        for (OrderView view : b) {
            view.showErrorResource(resId);
        }
        a.a(showErrorResIdCommand);
    }

    public class ShowErrorResIdCommand extends q1.b_2<OrderView> {

        public final int resId;

        ShowErrorResIdCommand(int resId) {
            // Shares the "showErrorMessage" tag with ShowErrorMessageCommand.
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override
        public void a(OrderView view) {
            view.showErrorResource(resId);
        }
    }


    public class ShowProgressCommand extends q1.b_2<OrderView> {

        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", r1.b_2.class);
            this.show = show;
        }

        @Override
        public void a(OrderView view) {
            view.setLoading(show);
        }
    }
}
