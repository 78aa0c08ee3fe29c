/*
 * Keeps the ordering catalog screen's view state. Each of the six view calls that has its own
 * command class is wrapped, passed to viewCommands, forwarded to every attached view when one
 * exists, and passed to viewCommands again. This lets commands queued while no view is attached be
 * replayed later. The TaskView methods at the end either route into these recording methods or
 * reach the views directly.
 */
package app.ordering;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ListView extends MvpViewState<OrderingCatalogView> implements OrderingCatalogView {

    @Override
    public void setProgressVisible(boolean visibility) {
        ProgressEvent cmd = new ProgressEvent(visibility);
        viewCommands.beforeApply(cmd);
        // Returning here skips afterApply; the command already sits in viewCommands from
        // beforeApply.
        if (hasNotView()) return;

        for (OrderingCatalogView vm : views) {
            vm.setProgressVisible(visibility);
        }
        viewCommands.afterApply(cmd);

    }

    @Override
    public void showCount(int count, int amount) {
        // Count and amount travel together in one command, so a replay restores both numbers at
        // once.
        SetSubTitleEvent cmd = new SetSubTitleEvent(count, amount);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (OrderingCatalogView vm : views) {
            vm.showCount(count, amount);
        }
        viewCommands.afterApply(cmd);

    }

    @Override
    public void refreshList() {
        // This command carries no data; replaying it calls refreshList on the view that receives
        // it.
        UpdateAdapterEvent cmd = new UpdateAdapterEvent();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (OrderingCatalogView vm : views) {
            vm.refreshList();
        }
        viewCommands.afterApply(cmd);

    }

    @Override
    public void showErrorMessage(String text) {
        ErrorMessageEvent cmd = new ErrorMessageEvent(text);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (OrderingCatalogView vm : views) {
            vm.showErrorMessage(text);
        }
        viewCommands.afterApply(cmd);

    }

    @Override
    public void showItems(List<CatalogWrapper> items) {
        // Under AddToEndSingleStrategy's one-command-per-tag rule, only the latest SetDataEvent
        // stays queued, and it holds the presenter's list reference rather than a copy.
        SetDataEvent cmd = new SetDataEvent(items);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (OrderingCatalogView vm : views) {
            vm.showItems(items);
        }
        viewCommands.afterApply(cmd);

    }

    @Override
    public void showErrorMessageResource(int resource) {
        ErrorCodeEvent cmd = new ErrorCodeEvent(resource);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (OrderingCatalogView vm : views) {
            vm.showErrorMessageResource(resource);
        }
        viewCommands.afterApply(cmd);

    }

    public class SetDataEvent extends ViewCommand<OrderingCatalogView> {
        public final List<CatalogWrapper> data;

        SetDataEvent(List<CatalogWrapper> data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(OrderingCatalogView v) {
            v.showItems(data);
        }
    }

    public class SetSubTitleEvent extends ViewCommand<OrderingCatalogView> {
        /**
         * leftValue holds the count and rightValue the amount, and they are passed to showCount in
         * that order.
         */
        public final int leftValue;
        public final int rightValue;

        SetSubTitleEvent(int count, int amount) {
            super("setSubTitle", AddToEndSingleStrategy.class);
            this.leftValue = count;
            this.rightValue = amount;
        }

        @Override
        public void apply(OrderingCatalogView v) {
            v.showCount(leftValue, rightValue);
        }
    }

    public class UpdateAdapterEvent extends ViewCommand<OrderingCatalogView> {

        UpdateAdapterEvent() {
            super("updateAdapter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderingCatalogView v) {
            v.refreshList();
        }
    }

    public class ErrorMessageEvent extends ViewCommand<OrderingCatalogView> {
        public final String message;

        ErrorMessageEvent(String text) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = text;
        }

        @Override
        public void apply(OrderingCatalogView v) {
            v.showErrorMessage(message);
        }
    }

    public class ProgressEvent extends ViewCommand<OrderingCatalogView> {
        public final boolean showing;

        ProgressEvent(boolean visibility) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.showing = visibility;
        }

        @Override
        public void apply(OrderingCatalogView v) {
            v.setProgressVisible(showing);
        }
    }

    public class ErrorCodeEvent extends ViewCommand<OrderingCatalogView> {
        public final int code;

        ErrorCodeEvent(int resource) {
            // This shares the showErrorMessage tag with ErrorMessageEvent, so whichever error
            // command arrives last replaces the other and is the only one replayed.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = resource;
        }

        @Override
        public void apply(OrderingCatalogView v) {
            v.showErrorMessageResource(code);
        }
    }

  /**
   * TaskView's names for the progress and error calls above.
   */
  @Override public void setLoading(boolean state) {
    // Going through setProgressVisible means this alias is queued and replayed like a direct call;
    // a view that attaches later receives setProgressVisible, not setLoading.
    setProgressVisible(state);
  }

  @Override public void showError(String message) {
    showErrorMessage(message);
  }

  @Override public void showErrorResource(int resId) {
    showErrorMessageResource(resId);
  }

  /**
   * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
   */
  @Override public void hideProgress() {
    // No hasNotView check is needed here: an empty views collection just makes the loop run zero
    // times.
    for (OrderingCatalogView v : views) {
      v.hideProgress();
    }
  }

  @Override public void showTask(app.form.model.TaskStatus task) {
    for (OrderingCatalogView v : views) {
      v.showTask(task);
    }
  }

  @Override public void showFormattedMessage(int stringRes, Object... args) {
    for (OrderingCatalogView v : views) {
      // The args array is passed on as is, so every view receives the same array instance.
      v.showFormattedMessage(stringRes, args);
    }
  }
}
