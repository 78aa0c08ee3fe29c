/*
 * Records and forwards the search-assignee view calls so that a view attaching later can be
 * brought up to date. Each public method wraps its arguments in a ViewCommand subclass and hands
 * it to the command queue through beforeApply. If any view is attached, it then calls the same
 * method on every attached view and finishes with afterApply. Every command uses
 * AddToEndSingleStrategy, so the queue keeps only the newest command of each class, moved to the
 * end. The framework replays that queue, in order, to views that attach after the calls were made.
 */
package app.assignee;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;
import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TaskListView extends TaskViewState<SearchAssigneeView> implements SearchAssigneeView {
  @Override
  public void setLoading(boolean visible) {
    // Queuing comes first and happens even with no view attached, so the latest loading state
    // still reaches a view that attaches afterwards.
    ShowProgressCommand command = new ShowProgressCommand(visible);
    this.viewCommands.beforeApply(command);

    // With no attached view the call stops here: the command stays queued for replay and
    // afterApply is skipped.
    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.setLoading(visible);
    }

    // afterApply gives the strategy its hook after delivery, and it runs only when at least one
    // view received the call.
    this.viewCommands.afterApply(command);
  }

  
  /**
   * Replays a setLoading call. A newer setLoading replaces this command, so only the last
   * visibility is replayed: setLoading(true) then setLoading(false) leaves just false in the
   * queue.
   */
  public class ShowProgressCommand extends ViewCommand<SearchAssigneeView> {

    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      // The first argument is the command's tag and the second chooses the queue strategy.
      super("showProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.setLoading(visible);
    }
  }

  @Override
  public void showError(String errorMessage) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.showError(errorMessage);
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * Keeps the message text so the latest error can be shown again after a view attaches; a newer
   * showError replaces it in the queue.
   */
  public class ShowErrorMessageCommand extends ViewCommand<SearchAssigneeView> {

    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.showError(message);
    }
  }


  @Override
  public void setNoResultsVisible(boolean visible) {
    SetNoResultViewVisibleCommand command = new SetNoResultViewVisibleCommand(visible);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.setNoResultsVisible(visible);
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * Only the latest visibility survives for replay, so true then false leaves a single queued
   * command holding false.
   */
  public class SetNoResultViewVisibleCommand extends ViewCommand<SearchAssigneeView> {

    public final boolean visible;

    SetNoResultViewVisibleCommand(boolean visible) {
      super("setVisibleViewNoResult", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.setNoResultsVisible(visible);
    }
  }

  @Override
  public void setClearButtonVisible(boolean visible) {
    SetClearTextVisibleCommand command = new SetClearTextVisibleCommand(visible);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.setClearButtonVisible(visible);
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * This is its own class, separate from the no-results command, so the two never replace each
   * other in the queue.
   */
  public class SetClearTextVisibleCommand extends ViewCommand<SearchAssigneeView> {

    public final boolean visible;

    SetClearTextVisibleCommand(boolean visible) {
      super("setVisibleSateBtnClearText", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.setClearButtonVisible(visible);
    }
  }

  @Override
  public void setSelectedAssignees(List<CreateTaskListAssigneeModel> selectedItem) {
    SetSelectedItemCommand command = new SetSelectedItemCommand(selectedItem);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.setSelectedAssignees(selectedItem);
    }

    this.viewCommands.afterApply(command);
  }

  
  public class SetSelectedItemCommand extends ViewCommand<SearchAssigneeView> {

    public final List<CreateTaskListAssigneeModel> selectedItem;

    SetSelectedItemCommand(List<CreateTaskListAssigneeModel> selectedItem) {
      super("setSelectedItem", AddToEndSingleStrategy.class);
      // Stores the caller's list reference as given, so changes made to that list after the call
      // are what a later view sees on replay.
      this.selectedItem = selectedItem;
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.setSelectedAssignees(selectedItem);
    }
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.showLoading();
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * Carries no data, so a repeated showLoading only moves this command to the end of the queue.
   */
  public class ShowLoadingCommand extends ViewCommand<SearchAssigneeView> {

    ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.showLoading();
    }
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.hideLoading();
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * Separate from ShowLoadingCommand, so both can sit in the queue and their order decides the
   * replayed result. showLoading then hideLoading queues [show, hide], and a new view ends hidden.
   * A further showLoading moves show to the end, giving [hide, show].
   */
  public class HideLoadingCommand extends ViewCommand<SearchAssigneeView> {

    HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.hideLoading();
    }
  }

  @Override
  public void clearResults() {
    ClearDataCommand command = new ClearDataCommand();
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.clearResults();
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * Sits in the queue next to the data commands, and their relative order decides what a
   * reattached view shows.
   */
  public class ClearDataCommand extends ViewCommand<SearchAssigneeView> {

    ClearDataCommand() {
      super("clearData", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.clearResults();
    }
  }

  @Override
  public void appendResults(List<CreateTaskListAssigneeModel> items) {
    TaskListView.AddDataCommand command = new TaskListView.AddDataCommand(items);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.appendResults(items);
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * Only the newest appended batch stays queued. appendResults(A) then appendResults(B) leaves
   * just AddData(B), so a view that attaches later replays B alone.
   */
  public class AddDataCommand extends ViewCommand<SearchAssigneeView> {

    public final List<CreateTaskListAssigneeModel> items;

    AddDataCommand(List<CreateTaskListAssigneeModel> items) {
      super("addData", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.appendResults(items);
    }
  }

  @Override
  public void showAssignees(List<CreateTaskListAssigneeModel> range) {
    TaskListView.SetDataCommand command = new TaskListView.SetDataCommand(range);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.showAssignees(range);
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * On replay this sets the whole list through showAssignees. It is a different class from
   * AddDataCommand, so both may be queued and replayed in queue order.
   */
  public class SetDataCommand extends ViewCommand<SearchAssigneeView> {

    public final List<CreateTaskListAssigneeModel> data;

    SetDataCommand(List<CreateTaskListAssigneeModel> data) {
      super("setData", AddToEndSingleStrategy.class);
      this.data = data;
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.showAssignees(data);
    }
  }

  @Override
  public void returnSelectedAssignees(List<CreateTaskListAssigneeModel> task) {
    TaskListView.SetResultCommand command = new TaskListView.SetResultCommand(task);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(SearchAssigneeView s : this.views) {
      s.returnSelectedAssignees(task);
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * Keeps the chosen assignees so that returnSelectedAssignees is repeated on replay; it holds the
   * list it was given.
   */
  public class SetResultCommand extends ViewCommand<SearchAssigneeView> {

    public final List<CreateTaskListAssigneeModel> result;

    SetResultCommand(List<CreateTaskListAssigneeModel> result) {
      super("setResult", AddToEndSingleStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.returnSelectedAssignees(result);
    }
  }

  @Override
  public void showErrorResource(int errorMessageResourceId) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorMessageResourceId);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for(SearchAssigneeView s : this.views) {
      s.showErrorResource(errorMessageResourceId);
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * Holds an integer resource id rather than text. As a different class from
   * ShowErrorMessageCommand, a text error and a resource error can both stay queued.
   */
  public class ShowErrorCodeCommand extends ViewCommand<SearchAssigneeView> {

    public final int errorCode;

    ShowErrorCodeCommand(int errorCode) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.errorCode = errorCode;
    }

    @Override
    public void apply(SearchAssigneeView view) {
      view.showErrorResource(errorCode);
    }
  }
}
