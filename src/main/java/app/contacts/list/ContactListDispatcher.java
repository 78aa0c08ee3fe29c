package app.contacts.list;

import java.util.List;

import strategy.ViewStateStrategy;
import viewstate.ViewCommand;
import viewstate.ViewMvpPresenter;
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse;

/**
 * View-state proxy for the contact list; each view call is recorded as a command, skipped for live
 * views while restoring, then forwarded.
 */
public class ContactListDispatcher extends ViewMvpPresenter<TaskListView> implements TaskListView {
  @Override
  public void setLoading(final boolean progress) {
    ShowProgressCommand command = new ShowProgressCommand(progress);
    viewState.beforeApply(command);
    // Returning early during restore also skips afterApply, so the command is only recorded, not
    // finished.
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.setLoading(progress);
    }
    viewState.afterApply(command);
  }

  @Override
  public void showEmptyState() {
    HideFilterCommand command = new HideFilterCommand();
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.showEmptyState();
    }
    viewState.afterApply(command);
  }

  @Override
  public void showErrorDialog() {
    ShowCreateContactCommand command = new ShowCreateContactCommand();
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.showErrorDialog();
    }
    viewState.afterApply(command);
  }

  @Override
  public void showError(final String message) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.showError(message);
    }
    viewState.afterApply(command);
  }

  @Override
  public void showContacts(final List<CreateTaskListContactResponse> contacts) {
    SetDataCommand command = new SetDataCommand(contacts);
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.showContacts(contacts);
    }
    viewState.afterApply(command);
  }

  @Override
  public void hideProgress2() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.hideProgress2();
    }
    viewState.afterApply(command);
  }

  @Override
  public void showProgress() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.showProgress();
    }
    viewState.afterApply(command);
  }

  @Override
  public void hideEmptyState() {
    ClearDataCommand command = new ClearDataCommand();
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.hideEmptyState();
    }
    viewState.afterApply(command);
  }

  @Override
  public void showSelectedContacts(final List<CreateTaskListContactResponse> contacts) {
    AddDataCommand command = new AddDataCommand(contacts);
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.showSelectedContacts(contacts);
    }
    viewState.afterApply(command);
  }

  @Override
  public void clearSelection() {
    HideSwipeProgressCommand command = new HideSwipeProgressCommand();
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.clearSelection();
    }
    viewState.afterApply(command);
  }

  @Override
  public void onSubmitSuccess() {
    ShowFilterEnableCommand command = new ShowFilterEnableCommand();
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.onSubmitSuccess();
    }
    viewState.afterApply(command);
  }

  @Override
  public void showSubmitError() {
    ShowFilterDisableCommand command = new ShowFilterDisableCommand();
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.showSubmitError();
    }
    viewState.afterApply(command);
  }

  @Override
  public void navigateBack() {
    HideCreateContactCommand command = new HideCreateContactCommand();
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.navigateBack();
    }
    viewState.afterApply(command);
  }

  @Override
  public void showNetworkError() {
    HideSearchPanelCommand command = new HideSearchPanelCommand();
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.showNetworkError();
    }
    viewState.afterApply(command);
  }

  @Override
  public void showErrorResource(final int message) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(message);
    viewState.beforeApply(command);
    if(isRestoring())
      return;
    for(TaskListView view : views) {
      view.showErrorResource(message);
    }
    viewState.afterApply(command);
  }

  /**
   * Each command captures its arguments at call time and, in apply, calls the one matching view
   * method.
   */
  public class SetDataCommand extends ViewCommand<TaskListView> {
    public final List<CreateTaskListContactResponse> contacts;

    SetDataCommand(List<CreateTaskListContactResponse> contacts) {
      super("setData", ViewStateStrategy.class);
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
      super("addData", ViewStateStrategy.class);
      this.contacts = contacts;
    }

    @Override
    public void apply(TaskListView view) {
      view.showSelectedContacts(contacts);
    }
  }

  public class ClearDataCommand extends ViewCommand<TaskListView> {
    ClearDataCommand() {
      super("clearData", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.hideEmptyState();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<TaskListView> {
    ShowLoadingCommand() {
      super("showLoading", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showProgress();
    }
  }

  public class HideLoadingCommand extends ViewCommand<TaskListView> {
    HideLoadingCommand() {
      super("hideLoading", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.hideProgress2();
    }
  }

  public class HideSwipeProgressCommand extends ViewCommand<TaskListView> {
    HideSwipeProgressCommand() {
      super("hideSwipeProgress", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.clearSelection();
    }
  }

  public class HideSearchPanelCommand extends ViewCommand<TaskListView> {
    HideSearchPanelCommand() {
      super("hideSearchPanel", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showNetworkError();
    }
  }

  public class ShowFilterEnableCommand extends ViewCommand<TaskListView> {
    ShowFilterEnableCommand() {
      super("showFilterEnable", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.onSubmitSuccess();
    }
  }

  public class ShowFilterDisableCommand extends ViewCommand<TaskListView> {
    ShowFilterDisableCommand() {
      super("showFilterDisable", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showSubmitError();
    }
  }

  public class HideFilterCommand extends ViewCommand<TaskListView> {
    HideFilterCommand() {
      super("hideFilter", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showEmptyState();
    }
  }

  public class HideCreateContactCommand extends ViewCommand<TaskListView> {
    HideCreateContactCommand() {
      super("hideCreateContact", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.navigateBack();
    }
  }

  public class ShowCreateContactCommand extends ViewCommand<TaskListView> {
    ShowCreateContactCommand() {
      super("showCreateContact", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showErrorDialog();
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<TaskListView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", ViewStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TaskListView view) {
      view.showError(message);
    }
  }

  public class ShowProgressCommand extends ViewCommand<TaskListView> {
    public final boolean progress;

    ShowProgressCommand(boolean progress) {
      super("showProgress", ViewStateStrategy.class);
      this.progress = progress;
    }

    @Override
    public void apply(TaskListView view) {
      view.setLoading(progress);
    }
  }

  public class ShowErrorCodeCommand extends ViewCommand<TaskListView> {
    public final int message;

    ShowErrorCodeCommand(int message) {
      // Shares the name showErrorMessage with the string variant, so both error kinds are recorded
      // under one name.
      super("showErrorMessage", ViewStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TaskListView view) {
      view.showErrorResource(message);
    }
  }
}
