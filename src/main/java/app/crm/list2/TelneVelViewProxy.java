/*
 * Stands between the CRM search presenter and its views, so that view calls survive while no view
 * is attached. Each CrmSearchView method wraps its arguments in a matching inner command and
 * records it in viewCommands. It then forwards the call to every attached view, if there is one,
 * and runs the after-step. Every command uses AddToEndSingleStrategy, which keeps one queued
 * command per command class and moves it to the end on each call, so a view that attaches later
 * replays the latest call of each kind in order of last use.
 */
package app.crm.list2;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** Records view commands and replays them to every attached {@link CrmSearchView}. */
public class TelneVelViewProxy extends MvpViewState<CrmSearchView> implements CrmSearchView {
  /**
   * Shows the sequence every method here follows. The command must be recorded before the early
   * return, or a call made with no view attached would be lost instead of replayed on attach.
   */
  @Override public void showProgress(boolean visible) {
    ShowProgressCommand command = new ShowProgressCommand(visible);
    // Queues the command before any view is touched. Under AddToEndSingleStrategy this drops an
    // earlier ShowProgressCommand, so only the newest visibility flag is kept.
    viewCommands.beforeApply(command);

    // With no views attached the call ends here: the command stays queued and afterApply is
    // skipped.
    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
      view.showProgress(visible);
    }

    // Hands the delivered command back to its strategy for any post-delivery step.
    viewCommands.afterApply(command);
  }

  @Override public void showErrorMessage(String message) {
    ShowErrorCommand command = new ShowErrorCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
      view.showErrorMessage(message);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Stores the list reference as passed, without copying, so a replay after the caller changes
   * that list delivers the changed contents.
   */
  @Override public void setData(List<CrmItem> items) {
    SetDataCommand command = new SetDataCommand(items);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
      view.setData(items);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Show and hide loading are separate command classes, so both can be queued. After showLoading
   * then hideLoading, a new view replays show then hide and ends hidden. Another showLoading moves
   * that command to the end, and the replay then ends showing.
   */
  @Override public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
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

    for (CrmSearchView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(command);
  }

  /**
   * clearData, setData and addData each keep their own queued command, so replay runs them in the
   * order of their last calls rather than the full history.
   */
  @Override public void clearData() {
    ClearDataCommand command = new ClearDataCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
      view.clearData();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Only the newest AddDataCommand stays queued. addData(A) then addData(B) leaves just the B
   * command, so a view attached afterwards replays B alone.
   */
  @Override public void addData(List<CrmItem> items) {
    AddDataCommand command = new AddDataCommand(items);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
      view.addData(items);
    }

    viewCommands.afterApply(command);
  }

  @Override public void setVisibleSateBtnClearText(boolean visible) {
    SetClearButtonVisibilityCommand command = new SetClearButtonVisibilityCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
      view.setVisibleSateBtnClearText(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override public void setVisibleViewNoResult(boolean visible) {
    SetNoResultVisibilityCommand command = new SetNoResultVisibilityCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
      view.setVisibleViewNoResult(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override public void setSelectedItem(List<CrmItem> selectedItems) {
    SetSelectedItemCommand command = new SetSelectedItemCommand(selectedItems);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
      view.setSelectedItem(selectedItems);
    }

    viewCommands.afterApply(command);
  }

  @Override public void setResult(List<CrmItem> items) {
    SetResultCommand command = new SetResultCommand(items);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
      view.setResult(items);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Overload taking a numeric code. It uses ShowErrorCodeCommand, a class distinct from
   * ShowErrorCommand, so a string error and a code error can both be queued and both replay.
   */
  @Override public void showErrorMessage(int code) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(code);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CrmSearchView view : views) {
      view.showErrorMessage(code);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Each inner command holds the arguments of one view call and, in apply, repeats that call on
   * the view it is given. The string passed to super is the command's tag.
   */
  public class SetResultCommand extends ViewCommand<CrmSearchView> {
    public final List<CrmItem> items;

    SetResultCommand(List<CrmItem> items) {
      super("setResult", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override public void apply(CrmSearchView view) {
      view.setResult(items);
    }
  }

  public class SetDataCommand extends ViewCommand<CrmSearchView> {
    public final List<CrmItem> items;

    SetDataCommand(List<CrmItem> items) {
      super("setData", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override public void apply(CrmSearchView view) {
      view.setData(items);
    }
  }

  public class AddDataCommand extends ViewCommand<CrmSearchView> {
    public final List<CrmItem> items;

    AddDataCommand(List<CrmItem> items) {
      super("addData", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override public void apply(CrmSearchView view) {
      view.addData(items);
    }
  }

  public class ClearDataCommand extends ViewCommand<CrmSearchView> {
    ClearDataCommand() {
      super("clearData", AddToEndSingleStrategy.class);
    }

    @Override public void apply(CrmSearchView view) {
      view.clearData();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<CrmSearchView> {
    ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override public void apply(CrmSearchView view) {
      view.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<CrmSearchView> {
    HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override public void apply(CrmSearchView view) {
      view.hideLoading();
    }
  }

  public class SetSelectedItemCommand extends ViewCommand<CrmSearchView> {
    public final List<CrmItem> selectedItems;

    SetSelectedItemCommand(List<CrmItem> selectedItems) {
      super("setSelectedItem", AddToEndSingleStrategy.class);
      this.selectedItems = selectedItems;
    }

    @Override public void apply(CrmSearchView view) {
      view.setSelectedItem(selectedItems);
    }
  }

  public class SetClearButtonVisibilityCommand extends ViewCommand<CrmSearchView> {
    public final boolean visible;

    SetClearButtonVisibilityCommand(boolean visible) {
      super("setVisibleSateBtnClearText", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override public void apply(CrmSearchView view) {
      view.setVisibleSateBtnClearText(visible);
    }
  }

  public class SetNoResultVisibilityCommand extends ViewCommand<CrmSearchView> {
    public final boolean visible;

    SetNoResultVisibilityCommand(boolean visible) {
      super("setVisibleViewNoResult", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override public void apply(CrmSearchView view) {
      view.setVisibleViewNoResult(visible);
    }
  }

  public class ShowErrorCommand extends ViewCommand<CrmSearchView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override public void apply(CrmSearchView view) {
      view.showErrorMessage(message);
    }
  }

  public class ShowProgressCommand extends ViewCommand<CrmSearchView> {
    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override public void apply(CrmSearchView view) {
      view.showProgress(visible);
    }
  }

  /**
   * Shares the tag showErrorMessage with ShowErrorCommand but is a different class, and the class
   * is what AddToEndSingleStrategy compares.
   */
  public class ShowErrorCodeCommand extends ViewCommand<CrmSearchView> {
    public final int code;

    ShowErrorCodeCommand(int code) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.code = code;
    }

    @Override public void apply(CrmSearchView view) {
      view.showErrorMessage(code);
    }
  }
}
