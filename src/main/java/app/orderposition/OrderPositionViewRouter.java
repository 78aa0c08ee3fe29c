/*
 * Relays order details view calls from the presenter to every attached view, and keeps a replay
 * queue so that a view attached later reaches the same state. Four calls (positions, loading,
 * error text, error resource) are wrapped in commands. Each command enters the queue first and
 * then goes to the views. The remaining three calls go only to the views attached at the moment of
 * the call.
 */
package app.orderposition;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderPosition;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderPositionViewRouter
    extends MvpViewState<OrderDetailsView>
    implements OrderDetailsView
{
    /**
     * Replays a positions list; the list reference itself is kept, not a copy, so later changes to
     * that list show up on replay.
     */
    public class AddData
        extends ViewCommand<OrderDetailsView>
    {
        public final List<OrderPosition> data;

        AddData(List<OrderPosition> data) {
            // Under AddToEndSingleStrategy only the newest command of this kind stays queued, at
            // the end, so a view attached later gets the last list rather than every earlier one.
            super("addData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply( OrderDetailsView viewImplementation) {
            viewImplementation.showPositions(data);
        }
    }

    @Override
    public void showPositions(List<OrderPosition> data) {
        AddData command = new AddData(data);
        // Queued before the view check, so the list is kept even when no view is attached and is
        // replayed on attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderDetailsView view : views) {
            view.showPositions(data);
        }

        // Reached only after delivery to the attached views; the early return above skips it.
        viewCommands.afterApply(command);
    }

    /**
     * Replays the loading flag; a later call with true or false replaces the earlier command, so
     * only the last state is restored.
     */
    public class ShowProgress
        extends ViewCommand<OrderDetailsView>
    {
        public final boolean inProgress;

        ShowProgress(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply( OrderDetailsView viewImplementation) {
            viewImplementation.setLoading(inProgress);
        }
    }

    @Override
    public void setLoading(boolean inProgress) {
        ShowProgress command = new ShowProgress(inProgress);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderDetailsView view : views) {
            view.setLoading(inProgress);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorMessage
        extends ViewCommand<OrderDetailsView>
    {
        public final String message;

        ShowErrorMessage(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply( OrderDetailsView viewImplementation) {
            viewImplementation.showError(message);
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorMessage command = new ShowErrorMessage(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderDetailsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCode
        extends ViewCommand<OrderDetailsView>
    {
        public final int code;

        ShowErrorCode(int code) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply( OrderDetailsView viewImplementation) {
            viewImplementation.showErrorResource(code);
        }
    }

    @Override
    public void showErrorResource(int code) {
        ShowErrorCode command = new ShowErrorCode(code);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderDetailsView view : views) {
            view.showErrorResource(code);
        }

        viewCommands.afterApply(command);
    }

  /**
   * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
   */
  @Override public void hideProgress() {
    // With no view attached the loop does nothing and the call is lost.
    for (OrderDetailsView v : views) {
      v.hideProgress();
    }
  }

  @Override public void showTask(app.form.model.TaskStatus task) {
    for (OrderDetailsView v : views) {
      v.showTask(task);
    }
  }

  @Override public void showFormattedMessage(int stringRes, Object... args) {
    for (OrderDetailsView v : views) {
      v.showFormattedMessage(stringRes, args);
    }
  }
}
