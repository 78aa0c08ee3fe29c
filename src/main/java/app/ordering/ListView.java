package app.ordering;

import java.util.List;

/**
 * Records each catalog view command and replays it to every attached OrderingCatalogView.
 */
public class ListView extends q1.a_2<OrderingCatalogView> implements OrderingCatalogView {

    @Override
    public void setProgressVisible(boolean visibility) {
        ProgressEvent cmd = new ProgressEvent(visibility);
        // The event is recorded first, so it stays recorded even if n0() stops delivery.
        a.b(cmd);
        // When n0() is true, neither the attached views nor a.a are reached.
        if (n0()) return;

        for (OrderingCatalogView vm : b) {
            vm.setProgressVisible(visibility);
        }
        // a.a follows only after every view has been called.
        a.a(cmd);

    }

    @Override
    public void showCount(int count, int amount) {
        // count and amount are stored in that order and replayed to showCount in the same order.
        SetSubTitleEvent cmd = new SetSubTitleEvent(count, amount);
        a.b(cmd);
        if (n0()) return;

        for (OrderingCatalogView vm : b) {
            vm.showCount(count, amount);
        }
        a.a(cmd);

    }

    @Override
    public void refreshList() {
        // Carries no data, so a replay only calls refreshList again.
        UpdateAdapterEvent cmd = new UpdateAdapterEvent();
        a.b(cmd);
        if (n0()) return;

        for (OrderingCatalogView vm : b) {
            vm.refreshList();
        }
        a.a(cmd);

    }

    @Override
    public void showErrorMessage(String text) {
        ErrorMessageEvent cmd = new ErrorMessageEvent(text);
        a.b(cmd);
        if (n0()) return;

        for (OrderingCatalogView vm : b) {
            vm.showErrorMessage(text);
        }
        a.a(cmd);

    }

    @Override
    public void showItems(List<CatalogWrapper> items) {
        // The items list is held by reference, so later changes show up on replay.
        SetDataEvent cmd = new SetDataEvent(items);
        a.b(cmd);
        if (n0()) return;

        for (OrderingCatalogView vm : b) {
            vm.showItems(items);
        }
        a.a(cmd);

    }

    @Override
    public void showErrorMessageResource(int resource) {
        ErrorCodeEvent cmd = new ErrorCodeEvent(resource);
        a.b(cmd);
        if (n0()) return;

        for (OrderingCatalogView vm : b) {
            vm.showErrorMessageResource(resource);
        }
        a.a(cmd);

    }

    /**
     * Its tag "setData" differs from showItems, but replay still calls showItems.
     */
    public class SetDataEvent extends q1.b_2<OrderingCatalogView> {
        public final List<CatalogWrapper> data;

        SetDataEvent(List<CatalogWrapper> data) {
            super("setData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a(OrderingCatalogView v) {
            v.showItems(data);
        }
    }

    /**
     * Under the tag "setSubTitle", leftValue carries count and rightValue carries amount.
     */
    public class SetSubTitleEvent extends q1.b_2<OrderingCatalogView> {
        public final int leftValue;
        public final int rightValue;

        SetSubTitleEvent(int count, int amount) {
            super("setSubTitle", r1.b_2.class);
            this.leftValue = count;
            this.rightValue = amount;
        }

        @Override
        public void a(OrderingCatalogView v) {
            v.showCount(leftValue, rightValue);
        }
    }

    public class UpdateAdapterEvent extends q1.b_2<OrderingCatalogView> {

        UpdateAdapterEvent() {
            super("updateAdapter", r1.b_2.class);
        }

        @Override
        public void a(OrderingCatalogView v) {
            v.refreshList();
        }
    }

    public class ErrorMessageEvent extends q1.b_2<OrderingCatalogView> {
        public final String message;

        ErrorMessageEvent(String text) {
            super("showErrorMessage", r1.b_2.class);
            this.message = text;
        }

        @Override
        public void a(OrderingCatalogView v) {
            v.showErrorMessage(message);
        }
    }

    public class ProgressEvent extends q1.b_2<OrderingCatalogView> {
        public final boolean showing;

        ProgressEvent(boolean visibility) {
            super("showProgress", r1.b_2.class);
            this.showing = visibility;
        }

        @Override
        public void a(OrderingCatalogView v) {
            v.setProgressVisible(showing);
        }
    }

    /**
     * Uses the same tag as ErrorMessageEvent, although replay calls showErrorMessageResource.
     */
    public class ErrorCodeEvent extends q1.b_2<OrderingCatalogView> {
        public final int code;

        ErrorCodeEvent(int resource) {
            super("showErrorMessage", r1.b_2.class);
            this.code = resource;
        }

        @Override
        public void a(OrderingCatalogView v) {
            v.showErrorMessageResource(code);
        }
    }
}
