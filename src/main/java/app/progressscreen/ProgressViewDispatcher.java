/*
 * Moxy view state for InvoicesView. The five calls that have inner command classes queue an
 * AddToEndSingleStrategy command before forwarding to the attached views, so Moxy brings an
 * attaching view up to date by replay. The three remaining calls loop over the attached views
 * only. When no view is attached, those three do nothing.
 */
package app.progressscreen;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ProgressViewDispatcher extends MvpViewState<InvoicesView>
    implements InvoicesView {

  /**
   * The flag is stored in the command, so only the newest loading state is replayed: true then
   * false leaves false queued.
   */
  @Override public void setLoading(boolean inProgress) {
    ShowProgressCommand cmd = new ShowProgressCommand(inProgress);
    viewCommands.beforeApply(cmd);
    // Returning before afterApply leaves the queued command in place for the next view that
    // attaches.
    if (hasNotView()) {
      return;
    }
    for (InvoicesView v : views) {
      v.setLoading(inProgress);
    }
    viewCommands.afterApply(cmd);
  }

  @Override public void showError(String message) {
    ShowErrorMessageCommand cmd = new ShowErrorMessageCommand(message);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (InvoicesView v : views) {
      v.showError(message);
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Replays as showOfflineState. The online command is a different class, so both stay queued and
   * an attaching view receives them in the order of the latest calls.
   */
  @Override public void showOfflineState() {
    HideErrorNetworkConnectionCommand cmd = new HideErrorNetworkConnectionCommand();
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (InvoicesView v : views) {
      v.showOfflineState();
    }
    viewCommands.afterApply(cmd);
  }

  @Override public void showOnlineState() {
    ShowErrorNetworkConnectionCommand cmd = new ShowErrorNetworkConnectionCommand();
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (InvoicesView v : views) {
      v.showOnlineState();
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Shares the showErrorMessage tag with ShowErrorMessageCommand but is a distinct class, so each
   * error kind keeps its own queued entry.
   */
  @Override public void showErrorResource(int messageId) {
    ShowErrorCodeCommand cmd = new ShowErrorCodeCommand(messageId);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (InvoicesView v : views) {
      v.showErrorResource(messageId);
    }
    viewCommands.afterApply(cmd);
  }

  public class ShowErrorNetworkConnectionCommand extends ViewCommand<InvoicesView> {
    ShowErrorNetworkConnectionCommand() {
      super("showErrorNetworkConnection", AddToEndSingleStrategy.class);
    }

    @Override public void apply(InvoicesView v) {
      v.showOnlineState();
    }
  }

  public class HideErrorNetworkConnectionCommand extends ViewCommand<InvoicesView> {
    HideErrorNetworkConnectionCommand() {
      super("hideErrorNetworkConnection", AddToEndSingleStrategy.class);
    }

    @Override public void apply(InvoicesView v) {
      v.showOfflineState();
    }
  }

  public class ShowProgressCommand extends ViewCommand<InvoicesView> {
    /**
     * Loading flag restored by apply on replay.
     */
    public final boolean inProgress;

    ShowProgressCommand(boolean inProgress) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.inProgress = inProgress;
    }

    @Override public void apply(InvoicesView v) {
      v.setLoading(inProgress);
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<InvoicesView> {
    public final String error;

    ShowErrorMessageCommand(String error) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override public void apply(InvoicesView v) {
      v.showError(error);
    }
  }

  public class ShowErrorCodeCommand extends ViewCommand<InvoicesView> {
    public final int errorCode;

    ShowErrorCodeCommand(int errorCode) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.errorCode = errorCode;
    }

    @Override public void apply(InvoicesView v) {
      v.showErrorResource(errorCode);
    }
  }

  /**
   * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
   */
  @Override public void hideProgress() {
    // A view attached after this call never sees it, because nothing is queued.
    for (InvoicesView v : views) {
      v.hideProgress();
    }
  }

  @Override public void showTask(app.form.model.TaskStatus task) {
    for (InvoicesView v : views) {
      v.showTask(task);
    }
  }

  @Override public void showFormattedMessage(int stringRes, Object... args) {
    for (InvoicesView v : views) {
      v.showFormattedMessage(stringRes, args);
    }
  }
}
