/*
 * Moxy view state for TaskListView. Each call wraps its arguments in a ViewCommand, queues it with
 * viewCommands.beforeApply, forwards the call to every attached view, and then runs afterApply.
 * When no view is attached, the method returns right after queuing, and Moxy replays the queued
 * command when a view attaches. Every inner command class uses AddToEndSingleStrategy;
 * HideProgressCommand, ShowTaskCommand and ShowFormattedMessageCommand come from
 * presentation.viewstate. hideTab and selectTab do not have their own commands and reuse the
 * showPage and showTaskCount paths.
 */
package app.crm2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import presentation.viewstate.HideProgressCommand;
import presentation.viewstate.ShowFormattedMessageCommand;
import presentation.viewstate.ShowTaskCommand;

public class MainViewDispatcher extends MvpViewState<TaskListView>
    implements TaskListView {
  /**
   * The flag travels in the command, so an attaching view replays only the newest value:
   * setLoading(true) followed by setLoading(false) leaves only the false command queued.
   */
  @Override public void setLoading(boolean inProgress) {
    ShowProgressCommand cmd =
        new ShowProgressCommand(inProgress);
    // Queuing comes before the view check so that the command survives the early return below.
    viewCommands.beforeApply(cmd);
    // Without a view, afterApply is skipped and the queued command waits for the next attachment.
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.setLoading(inProgress);
    }
    // afterApply runs only once every attached view has received the call.
    viewCommands.afterApply(cmd);
  }

  /**
   * Recorded as DisableFabCommand, whose apply replays showEmptyState.
   */
  @Override public void showEmptyState() {
    DisableFabCommand cmd = new DisableFabCommand();
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.showEmptyState();
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Recorded as HideTabCommand with the index. hideTab also ends up here, so a later call of
   * either method replaces the other's queued command.
   */
  @Override public void showPage(int tabIndex) {
    HideTabCommand cmd = new HideTabCommand(tabIndex);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.showPage(tabIndex);
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Recorded as EnableFabCommand, whose apply replays showProgress with no arguments.
   */
  @Override public void showProgress() {
    EnableFabCommand cmd = new EnableFabCommand();
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.showProgress();
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * The message reference is kept in ShowErrorMessageCommand so that a view attaching later
   * receives the same text.
   */
  @Override public void showError(String message) {
    ShowErrorMessageCommand cmd =
        new ShowErrorMessageCommand(message);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.showError(message);
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Recorded as SelectTabCommand, whose tabIndex field carries the count. selectTab also passes
   * through here and shares the same queued command.
   */
  @Override public void showTaskCount(int count) {
    SelectTabCommand cmd =
        new SelectTabCommand(count);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.showTaskCount(count);
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Recorded as HideErrorNetworkConnectionCommand, which replays showOfflineState. The online call
   * uses a different class, so both stay queued: after showOnlineState and then showOfflineState,
   * an attaching view receives online first and offline last.
   */
  @Override public void showOfflineState() {
    HideErrorNetworkConnectionCommand cmd = new HideErrorNetworkConnectionCommand();
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.showOfflineState();
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Recorded as ShowErrorNetworkConnectionCommand, which replays showOnlineState. A repeated
   * online call moves this command to the end of the queue.
   */
  @Override public void showOnlineState() {
    ShowErrorNetworkConnectionCommand cmd = new ShowErrorNetworkConnectionCommand();
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.showOnlineState();
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * ShowErrorCodeCommand shares the showErrorMessage tag but is a separate class, so it is queued
   * alongside a text error instead of replacing it.
   */
  @Override public void showErrorResource(int messageId) {
    ShowErrorCodeCommand cmd = new ShowErrorCodeCommand(messageId);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.showErrorResource(messageId);
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Carries no state and re-runs showOnlineState on each view it is applied to.
   */
  public class ShowErrorNetworkConnectionCommand extends ViewCommand<TaskListView> {

    ShowErrorNetworkConnectionCommand() {
      super("showErrorNetworkConnection", AddToEndSingleStrategy.class);
    }

    @Override public void apply(TaskListView v) {
      v.showOnlineState();
    }
  }


  public class HideErrorNetworkConnectionCommand extends ViewCommand<TaskListView> {
    HideErrorNetworkConnectionCommand() {
      super("hideErrorNetworkConnection", AddToEndSingleStrategy.class);
    }

    @Override public void apply(TaskListView v) {
      v.showOfflineState();
    }
  }

  public class HideTabCommand
      extends ViewCommand<TaskListView> {
    /**
     * Index captured at call time and passed back to showPage on replay.
     */
    public final int tabIndex;

    HideTabCommand(int tabIndex) {
      super("hideTab", AddToEndSingleStrategy.class);
      this.tabIndex = tabIndex;
    }

    @Override public void apply(TaskListView v) {
      v.showPage(tabIndex);
    }
  }

  public class SelectTabCommand
      extends ViewCommand<TaskListView> {
    /**
     * Holds whatever int showTaskCount received, and apply passes it back to showTaskCount.
     */
    public final int tabIndex;

    SelectTabCommand(int tabIndex) {
      super("selectTab", AddToEndSingleStrategy.class);
      this.tabIndex = tabIndex;
    }

    @Override public void apply(TaskListView v) {
      v.showTaskCount(tabIndex);
    }
  }

  public class DisableFabCommand
      extends ViewCommand<TaskListView> {

    DisableFabCommand() {
      super("disableFab", AddToEndSingleStrategy.class);
    }

    @Override public void apply(TaskListView v) {
      v.showEmptyState();
    }
  }

  public class EnableFabCommand
      extends ViewCommand<TaskListView> {

    EnableFabCommand() {
      super("enableFab", AddToEndSingleStrategy.class);
    }

    @Override public void apply(TaskListView v) {
      v.showProgress();
    }
  }

  public class ShowErrorMessageCommand
      extends ViewCommand<TaskListView> {
    public final String error;

    ShowErrorMessageCommand(String error) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override public void apply(TaskListView v) {
      v.showError(error);
    }
  }

  public class ShowProgressCommand
      extends ViewCommand<TaskListView> {
    /**
     * Loading flag stored so that apply can restore the same state on an attaching view.
     */
    public final boolean inProgress;

    ShowProgressCommand(
        boolean inProgress) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.inProgress = inProgress;
    }

    @Override public void apply(TaskListView v) {
      v.setLoading(inProgress);
    }
  }

  public class ShowErrorCodeCommand
      extends ViewCommand<TaskListView> {
    /**
     * Resource id kept for replay through showErrorResource.
     */
    public final int errorCode;

    ShowErrorCodeCommand(int errorCode) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.errorCode = errorCode;
    }

    @Override public void apply(TaskListView v) {
      v.showErrorResource(errorCode);
    }
  }

  /** The view state keeps hiding a tab under the showPage command (HideTabCommand). */
  @Override public void hideTab(int tabIndex) {
    showPage(tabIndex);
  }

  /** The view state keeps selecting a tab under the showTaskCount command (SelectTabCommand). */
  @Override public void selectTab(int tabIndex) {
    showTaskCount(tabIndex);
  }

  /**
   * Uses the same queue-then-forward order as the methods above. How this command behaves on
   * replay depends on HideProgressCommand's own strategy.
   */
  @Override public void hideProgress() {
    HideProgressCommand<TaskListView> cmd = new HideProgressCommand<>();
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.hideProgress();
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * The task object is captured in ShowTaskCommand and forwarded as-is to each attached view.
   */
  @Override public void showTask(app.form.model.TaskStatus task) {
    ShowTaskCommand<TaskListView> cmd = new ShowTaskCommand<>(task);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.showTask(task);
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * stringRes and the args array go to the command and to every view together, so a replay formats
   * with the same arguments.
   */
  @Override public void showFormattedMessage(int stringRes, Object... args) {
    ShowFormattedMessageCommand<TaskListView> cmd = new ShowFormattedMessageCommand<>(stringRes, args);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (TaskListView v : views) {
      v.showFormattedMessage(stringRes, args);
    }
    viewCommands.afterApply(cmd);
  }
}
