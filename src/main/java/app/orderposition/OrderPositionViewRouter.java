package app.orderposition;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderPosition;

/**
 * Implements OrderDetailsView by turning each call into a command object and forwarding it to
 * every view in b.
 */
public class OrderPositionViewRouter
    extends q1.a_2<OrderDetailsView>
    implements OrderDetailsView
{
    public class AddData
        extends q1.b_2<OrderDetailsView>
    {
        /**
         * The list is stored as given, not copied.
         */
        public final List<OrderPosition> data;

        AddData(List<OrderPosition> data) {
            super("addData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a( OrderDetailsView viewImplementation) {
            viewImplementation.showPositions(data);
        }
    }

    @Override
    public void showPositions(List<OrderPosition> data) {
        AddData command = new AddData(data);
        a.b(command);

        if (n0()) {
            return;
        }

        for (OrderDetailsView view : b) {
            view.showPositions(data);
        }

        a.a(command);
    }

    public class ShowProgress
        extends q1.b_2<OrderDetailsView>
    {
        public final boolean inProgress;

        ShowProgress(boolean inProgress) {
            super("showProgress", r1.b_2.class);
            this.inProgress = inProgress;
        }

        @Override
        public void a( OrderDetailsView viewImplementation) {
            viewImplementation.setLoading(inProgress);
        }
    }

    @Override
    public void setLoading(boolean inProgress) {
        ShowProgress command = new ShowProgress(inProgress);
        a.b(command);

        if (n0()) {
            return;
        }

        for (OrderDetailsView view : b) {
            view.setLoading(inProgress);
        }

        a.a(command);
    }

    public class ShowErrorMessage
        extends q1.b_2<OrderDetailsView>
    {
        public final String message;

        ShowErrorMessage(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a( OrderDetailsView viewImplementation) {
            viewImplementation.showError(message);
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorMessage command = new ShowErrorMessage(error);
        a.b(command);

        if (n0()) {
            return;
        }

        for (OrderDetailsView view : b) {
            view.showError(error);
        }

        a.a(command);
    }

    public class ShowErrorCode
        extends q1.b_2<OrderDetailsView>
    {
        /**
         * Holds the int passed to showErrorResource. It is forwarded as is.
         */
        public final int code;

        ShowErrorCode(int code) {
            super("showErrorMessage", r1.b_2.class);
            this.code = code;
        }

        @Override
        public void a( OrderDetailsView viewImplementation) {
            viewImplementation.showErrorResource(code);
        }
    }

    @Override
    public void showErrorResource(int code) {
        ShowErrorCode command = new ShowErrorCode(code);
        a.b(command);

        if (n0()) {
            return;
        }

        for (OrderDetailsView view : b) {
            view.showErrorResource(code);
        }

        a.a(command);
    }
}
