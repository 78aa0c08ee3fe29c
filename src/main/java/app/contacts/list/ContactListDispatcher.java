/*
 * Keeps the contact list screen's Moxy view state. Each recorded call is wrapped in a ViewCommand,
 * queued through viewCommands and then forwarded to every attached TaskListView. Every queued
 * command uses AddToEndSingleStrategy, so the queue keeps only the newest call of each command
 * class, and a view that attaches later, for example after recreation, is replayed just that call.
 * hideProgress reaches the queue through hideProgress2, while showTask and showFormattedMessage
 * bypass it and reach only the views attached at that moment.
 */
package app.contacts.list;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse;

/**
 * The presenter can treat this object as its view because it implements TaskListView. The views
 * set and the viewCommands queue come from MvpViewState and are shared by every method below.
 */
public class ContactListDispatcher extends MvpViewState<TaskListView> implements TaskListView {
  @Override
  public void setLoading(final boolean progress) {
    // Every recorded method follows the same order: build the command, queue it with beforeApply,
    // stop if no view is attached, call each view, then call afterApply. For example,
    // setLoading(true) followed by setLoading(false) with no view attached leaves only the false
    // command for replay.
    ShowProgressCommand command = new ShowProgressCommand(progress);
    viewCommands.beforeApply(command);
    // hasNotView is true when the views set is empty. Returning here skips the live calls and
    // afterApply but leaves the command queued, so the next view to attach still receives it.
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.setLoading(progress);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyState() {
    // showEmptyState is recorded as a HideFilterCommand, whose apply calls showEmptyState. A
    // replay therefore repeats this same call.
    HideFilterCommand command = new HideFilterCommand();
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.showEmptyState();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorDialog() {
    // Queued as a ShowCreateContactCommand whose apply calls showErrorDialog. Two calls made
    // before a view attaches still replay the dialog once, because the second replaces the first.
    ShowCreateContactCommand command = new ShowCreateContactCommand();
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.showErrorDialog();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(final String message) {
    // Text errors go into ShowErrorMessageCommand and resource errors into ShowErrorCodeCommand.
    // These are separate classes, so one queued error of each kind can be replayed.
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.showError(message);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showContacts(final List<CreateTaskListContactResponse> contacts) {
    // The command keeps this same list object, so any later change to it by the caller shows up in
    // what a newly attached view receives. A new call replaces the queued list: a list of five
    // followed by a list of three replays only the three.
    SetDataCommand command = new SetDataCommand(contacts);
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.showContacts(contacts);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress2() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.hideProgress2();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showProgress() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideEmptyState() {
    // hideEmptyState is queued as a ClearDataCommand, which is a different class from the
    // HideFilterCommand used by showEmptyState. After both calls, a new view gets both replayed,
    // in the order they were queued.
    ClearDataCommand command = new ClearDataCommand();
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.hideEmptyState();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSelectedContacts(final List<CreateTaskListContactResponse> contacts) {
    // Selected contacts go into an AddDataCommand, not a SetDataCommand. A view attaching later
    // therefore gets both the full list and the selection.
    AddDataCommand command = new AddDataCommand(contacts);
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.showSelectedContacts(contacts);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void clearSelection() {
    HideSwipeProgressCommand command = new HideSwipeProgressCommand();
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.clearSelection();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void onSubmitSuccess() {
    ShowFilterEnableCommand command = new ShowFilterEnableCommand();
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.onSubmitSuccess();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSubmitError() {
    ShowFilterDisableCommand command = new ShowFilterDisableCommand();
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.showSubmitError();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void navigateBack() {
    HideCreateContactCommand command = new HideCreateContactCommand();
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.navigateBack();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showNetworkError() {
    HideSearchPanelCommand command = new HideSearchPanelCommand();
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.showNetworkError();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorResource(final int message) {
    // message is an int here, passed unchanged to showErrorResource on each view and kept in the
    // command for replay.
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(message);
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskListView view : views) {
      view.showErrorResource(message);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Holds the contact list until replay, when apply calls showContacts on the newly attached view.
   */
  public class SetDataCommand extends ViewCommand<TaskListView> {
    public final List<CreateTaskListContactResponse> contacts;

    SetDataCommand(List<CreateTaskListContactResponse> contacts) {
      // Under AddToEndSingleStrategy, a newer SetDataCommand replaces this one in the queue. The
      // tag string is only this command's label.
      super("setData", AddToEndSingleStrategy.class);
      this.contacts = contacts;
    }

    @Override
    public void apply(TaskListView view) {
      view.showContacts(contacts);
    }
  }

  public class AddDataCommand extends ViewCommand<TaskListView> {
    public final List<CreateTaskListContactResponse> contacts;

    AddDataCommand(List<CreateTaskListContactResponse> contacts) {
      super("addData", AddToEndSingleStrategy.class);
      this.contacts = contacts;
    }

    @Override
    public void apply(TaskListView view) {
      view.showSelectedContacts(contacts);
    }
  }

  public class ClearDataCommand extends ViewCommand<TaskListView> {
    ClearDataCommand() {
      super("clearData", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.hideEmptyState();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<TaskListView> {
    ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showProgress();
    }
  }

  public class HideLoadingCommand extends ViewCommand<TaskListView> {
    HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.hideProgress2();
    }
  }

  public class HideSwipeProgressCommand extends ViewCommand<TaskListView> {
    HideSwipeProgressCommand() {
      super("hideSwipeProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.clearSelection();
    }
  }

  public class HideSearchPanelCommand extends ViewCommand<TaskListView> {
    HideSearchPanelCommand() {
      super("hideSearchPanel", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showNetworkError();
    }
  }

  public class ShowFilterEnableCommand extends ViewCommand<TaskListView> {
    ShowFilterEnableCommand() {
      super("showFilterEnable", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.onSubmitSuccess();
    }
  }

  public class ShowFilterDisableCommand extends ViewCommand<TaskListView> {
    ShowFilterDisableCommand() {
      super("showFilterDisable", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showSubmitError();
    }
  }

  public class HideFilterCommand extends ViewCommand<TaskListView> {
    HideFilterCommand() {
      super("hideFilter", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showEmptyState();
    }
  }

  public class HideCreateContactCommand extends ViewCommand<TaskListView> {
    HideCreateContactCommand() {
      super("hideCreateContact", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.navigateBack();
    }
  }

  public class ShowCreateContactCommand extends ViewCommand<TaskListView> {
    ShowCreateContactCommand() {
      super("showCreateContact", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showErrorDialog();
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<TaskListView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TaskListView view) {
      view.showError(message);
    }
  }

  /**
   * Holds the last loading flag. On replay, a new view is set to whichever of true or false was
   * passed most recently.
   */
  public class ShowProgressCommand extends ViewCommand<TaskListView> {
    public final boolean progress;

    ShowProgressCommand(boolean progress) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.progress = progress;
    }

    @Override
    public void apply(TaskListView view) {
      view.setLoading(progress);
    }
  }

  /**
   * Its tag is the same showErrorMessage string that ShowErrorMessageCommand uses, but it remains
   * a separate class holding an int.
   */
  public class ShowErrorCodeCommand extends ViewCommand<TaskListView> {
    public final int message;

    ShowErrorCodeCommand(int message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TaskListView view) {
      view.showErrorResource(message);
    }
  }

  /** The presenter hides the paging loader through TaskView's hideProgress; the view state keeps it as hideProgress2. */
  @Override
  public void hideProgress() {
    // Delegating to hideProgress2 records the call as a HideLoadingCommand, so views attached
    // later also get it. showTask and showFormattedMessage below get no such replay.
    hideProgress2();
  }

  @Override
  public void showTask(app.form.model.TaskStatus task) {
    // Not queued: if no view is attached, this loop does nothing, and no later view ever receives
    // this task.
    for (TaskListView view : views) {
      view.showTask(task);
    }
  }

  @Override
  public void showFormattedMessage(int stringRes, Object... args) {
    // The same args array goes to each view. Like showTask, this call is not queued for views that
    // attach later.
    for (TaskListView view : views) {
      view.showFormattedMessage(stringRes, args);
    }
  }
}
