/*
 * Moxy view state for the CRM selection screen: it implements CrmSelectView so the presenter can
 * call it as if it were the view, and turns each call into a ViewCommand. Every method first
 * passes its command to the inherited viewCommands queue, then forwards the same call to each
 * attached view and reports it with afterApply. With no view attached it stops after queueing, so
 * recorded commands are replayed to a view that attaches later. All commands use
 * AddToEndSingleStrategy, so a newer command of a class replaces the queued one of that class.
 */
package app.crm.list;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;

import app.ui.main.ResultType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import presentation.viewstate.TaskViewState;

public class TelneVelViewGroup extends TaskViewState<CrmSelectView> implements CrmSelectView {
  /**
   * Replays returnSelectedItems with the result type and item list captured when the presenter
   * made the call; the fields hold the references as passed.
   */
  public class SetResultCommand extends ViewCommand<CrmSelectView> {
    public final ResultType result;
    public final java.util.List<CrmItem> items;

    SetResultCommand(ResultType result, java.util.List<CrmItem> items) {
      // The tag names the command in the queue; the strategy means only the latest
      // SetResultCommand is kept for replay.
      super("setResult", AddToEndSingleStrategy.class);
      this.result = result;
      this.items = items;
    }

    @Override
    public void apply(CrmSelectView view) {
      view.returnSelectedItems(result, items);
    }
  }

  /**
   * Replays showItems with the full list, so a view attaching later gets the last list shown
   * rather than every earlier one.
   */
  public class SetDataCommand extends ViewCommand<CrmSelectView> {
    public final java.util.List<CrmItem> items;

    SetDataCommand(java.util.List<CrmItem> items) {
      super("setData", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(CrmSelectView view) {
      view.showItems(items);
    }
  }

  public class AddDataCommand extends ViewCommand<CrmSelectView> {
    public final java.util.List<CrmItem> items;

    AddDataCommand(java.util.List<CrmItem> items) {
      super("addData", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(CrmSelectView view) {
      view.appendItems(items);
    }
  }

  public class ClearDataCommand extends ViewCommand<CrmSelectView> {
    ClearDataCommand() {
      super("clearData", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CrmSelectView view) {
      view.clearItems();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<CrmSelectView> {
    ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CrmSelectView view) {
      view.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<CrmSelectView> {
    HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CrmSelectView view) {
      view.hideLoading();
    }
  }

  public class SetSelectedItemCommand extends ViewCommand<CrmSelectView> {
    public final java.util.List<CrmItem> items;

    SetSelectedItemCommand(java.util.List<CrmItem> items) {
      super("setSelectedItem", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(CrmSelectView view) {
      view.updateSelection(items);
    }
  }

  /**
   * Replayed as beforeNavigate on the view, the same method that queues it.
   */
  public class AddResultListenerCommand extends ViewCommand<CrmSelectView> {
    AddResultListenerCommand() {
      super("addResultListener", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CrmSelectView view) {
      view.beforeNavigate();
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<CrmSelectView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(CrmSelectView view) {
      view.showError(message);
    }
  }

  /**
   * Carries the visible flag for setLoading; showLoading and hideLoading have their own commands,
   * ShowLoadingCommand and HideLoadingCommand, each queued independently of this one.
   */
  public class ShowProgressCommand extends ViewCommand<CrmSelectView> {
    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(CrmSelectView view) {
      view.setLoading(visible);
    }
  }

  /**
   * Replays showErrorResource with the integer error code; it uses the same "showErrorMessage" tag
   * as ShowErrorMessageCommand.
   */
  public class ShowErrorCodeCommand extends ViewCommand<CrmSelectView> {
    public final int errorCode;

    ShowErrorCodeCommand(int errorCode) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.errorCode = errorCode;
    }

    @Override
    public void apply(CrmSelectView view) {
      view.showErrorResource(errorCode);
    }
  }

  /**
   * Pattern shared by every method below: queue the command with beforeApply first so it survives
   * while no view is attached, return early in that case, otherwise call each attached view
   * directly and then afterApply.
   */
  @Override
  public void setLoading(boolean visible) {
    ShowProgressCommand command = new ShowProgressCommand(visible);
    viewCommands.beforeApply(command);
    // Returning here skips afterApply; the command queued by beforeApply waits and is replayed
    // when a view attaches.
    if (hasNotView()) {
      return;
    }
    // Live delivery calls each view's method directly; the command object is used only for the
    // queue.
    for (CrmSelectView view : views) {
      view.setLoading(visible);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Keeps the result and items together in one command, so a replay delivers both exactly as they
   * were passed.
   */
  @Override public void returnSelectedItems(ResultType result, java.util.List<CrmItem> items) {
    SetResultCommand command = new SetResultCommand(result, items);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (CrmSelectView view : views) {
      view.returnSelectedItems(result, items);
    }
    viewCommands.afterApply(command);
  }

  @Override public void showError(String message) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (CrmSelectView view : views) {
      view.showError(message);
    }
    viewCommands.afterApply(command);
  }

  @Override public void showItems(java.util.List<CrmItem> items) {
    SetDataCommand command = new SetDataCommand(items);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (CrmSelectView view : views) {
      view.showItems(items);
    }
    viewCommands.afterApply(command);
  }

  @Override public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (CrmSelectView view : views) {
      view.hideLoading();
    }
    viewCommands.afterApply(command);
  }

  @Override public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (CrmSelectView view : views) {
      view.showLoading();
    }
    viewCommands.afterApply(command);
  }

  /**
   * ClearDataCommand and AddDataCommand are different classes, so clearing does not remove a
   * queued append; both replay in the order they were queued.
   */
  @Override public void clearItems() {
    ClearDataCommand command = new ClearDataCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (CrmSelectView view : views) {
      view.clearItems();
    }
    viewCommands.afterApply(command);
  }

  /**
   * Example: appendItems(firstPage) then appendItems(secondPage) while no view is attached leaves
   * only the secondPage command queued, because the strategy drops the earlier AddDataCommand.
   */
  @Override public void appendItems(java.util.List<CrmItem> items) {
    AddDataCommand command = new AddDataCommand(items);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (CrmSelectView view : views) {
      view.appendItems(items);
    }
    viewCommands.afterApply(command);
  }

  @Override public void beforeNavigate() {
    AddResultListenerCommand command = new AddResultListenerCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (CrmSelectView view : views) {
      view.beforeNavigate();
    }
    viewCommands.afterApply(command);
  }

  /**
   * The selection list is queued as given, so a view attaching later receives the most recent
   * selection only.
   */
  @Override public void updateSelection(java.util.List<CrmItem> items) {
    SetSelectedItemCommand command = new SetSelectedItemCommand(items);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (CrmSelectView view : views) {
      view.updateSelection(items);
    }
    viewCommands.afterApply(command);
  }

  @Override public void showErrorResource(int errorCode) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (CrmSelectView view : views) {
      view.showErrorResource(errorCode);
    }
    viewCommands.afterApply(command);
  }
}
