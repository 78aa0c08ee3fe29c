package app.crm.list;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;

import app.ui.main.ResultType;

import q1.a_2;
import q1.b_2;

/**
 * Each nested command holds one call's arguments and, when run with a view, makes that same call
 * on it. Every public method follows one order: pass the command to a.b, stop if n0() is true,
 * call every view in b, then pass it to a.a.
 */
public class TelneVelViewGroup extends a_2<CrmSelectView> implements CrmSelectView {
  public class SetResultCommand extends b_2<CrmSelectView> {
    public final ResultType result;
    /**
     * The list is kept by reference, so later changes by the caller show up when the command runs.
     */
    public final java.util.List<CrmItem> items;

    SetResultCommand(ResultType result, java.util.List<CrmItem> items) {
      super("setResult", r1.b_2.class);
      this.result = result;
      this.items = items;
    }

    @Override
    public void a(CrmSelectView view) {
      // The command is named setResult, but it calls returnSelectedItems with the result and
      // items.
      view.returnSelectedItems(result, items);
    }
  }

  public class SetDataCommand extends b_2<CrmSelectView> {
    public final java.util.List<CrmItem> items;

    SetDataCommand(java.util.List<CrmItem> items) {
      super("setData", r1.b_2.class);
      this.items = items;
    }

    @Override
    public void a(CrmSelectView view) {
      view.showItems(items);
    }
  }

  public class AddDataCommand extends b_2<CrmSelectView> {
    public final java.util.List<CrmItem> items;

    AddDataCommand(java.util.List<CrmItem> items) {
      super("addData", r1.b_2.class);
      this.items = items;
    }

    @Override
    public void a(CrmSelectView view) {
      view.appendItems(items);
    }
  }

  public class ClearDataCommand extends b_2<CrmSelectView> {
    ClearDataCommand() {
      super("clearData", r1.b_2.class);
    }

    @Override
    public void a(CrmSelectView view) {
      // This is the only command with a clearItems call. showItems and appendItems do not clear.
      view.clearItems();
    }
  }

  public class ShowLoadingCommand extends b_2<CrmSelectView> {
    ShowLoadingCommand() {
      super("showLoading", r1.b_2.class);
    }

    @Override
    public void a(CrmSelectView view) {
      view.showLoading();
    }
  }

  public class HideLoadingCommand extends b_2<CrmSelectView> {
    HideLoadingCommand() {
      super("hideLoading", r1.b_2.class);
    }

    @Override
    public void a(CrmSelectView view) {
      view.hideLoading();
    }
  }

  public class SetSelectedItemCommand extends b_2<CrmSelectView> {
    public final java.util.List<CrmItem> items;

    SetSelectedItemCommand(java.util.List<CrmItem> items) {
      super("setSelectedItem", r1.b_2.class);
      this.items = items;
    }

    @Override
    public void a(CrmSelectView view) {
      // The command is named setSelectedItem, but it calls updateSelection with a whole list.
      view.updateSelection(items);
    }
  }

  public class AddResultListenerCommand extends b_2<CrmSelectView> {
    AddResultListenerCommand() {
      super("addResultListener", r1.b_2.class);
    }

    @Override
    public void a(CrmSelectView view) {
      // The command is named addResultListener, but it calls beforeNavigate.
      view.beforeNavigate();
    }
  }

  public class ShowErrorMessageCommand extends b_2<CrmSelectView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      // ShowErrorCodeCommand uses this same name string.
      super("showErrorMessage", r1.b_2.class);
      this.message = message;
    }

    @Override
    public void a(CrmSelectView view) {
      view.showError(message);
    }
  }

  public class ShowProgressCommand extends b_2<CrmSelectView> {
    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      super("showProgress", r1.b_2.class);
      this.visible = visible;
    }

    @Override
    public void a(CrmSelectView view) {
      // This is separate from showLoading and hideLoading. A view may receive both kinds of
      // loading calls.
      view.setLoading(visible);
    }
  }

  public class ShowErrorCodeCommand extends b_2<CrmSelectView> {
    public final int errorCode;

    ShowErrorCodeCommand(int errorCode) {
      // This reuses the name string of ShowErrorMessageCommand, so the two commands share one
      // name.
      super("showErrorMessage", r1.b_2.class);
      this.errorCode = errorCode;
    }

    @Override
    public void a(CrmSelectView view) {
      view.showErrorResource(errorCode);
    }
  }

  @Override
  public void setLoading(boolean visible) {
    // The command is built before the n0() check, so a.b receives it even when no view is called.
    ShowProgressCommand command = new ShowProgressCommand(visible);
    a.b(command);
    // When n0() is true, neither the views in b nor a.a see this call.
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.setLoading(visible);
    }
    // a.a runs only after every view in b has been called. It is skipped if a view throws.
    a.a(command);
  }

  @Override public void returnSelectedItems(ResultType result, java.util.List<CrmItem> items) {
    SetResultCommand command = new SetResultCommand(result, items);
    a.b(command);
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.returnSelectedItems(result, items);
    }
    a.a(command);
  }

  @Override public void showError(String message) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
    a.b(command);
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.showError(message);
    }
    a.a(command);
  }

  @Override public void showItems(java.util.List<CrmItem> items) {
    SetDataCommand command = new SetDataCommand(items);
    a.b(command);
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.showItems(items);
    }
    a.a(command);
  }

  @Override public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    a.b(command);
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.hideLoading();
    }
    a.a(command);
  }

  @Override public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    a.b(command);
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.showLoading();
    }
    a.a(command);
  }

  @Override public void clearItems() {
    ClearDataCommand command = new ClearDataCommand();
    a.b(command);
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.clearItems();
    }
    a.a(command);
  }

  @Override public void appendItems(java.util.List<CrmItem> items) {
    // Unlike showItems, this passes the items to appendItems, so the order of calls matters.
    AddDataCommand command = new AddDataCommand(items);
    a.b(command);
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.appendItems(items);
    }
    a.a(command);
  }

  @Override public void beforeNavigate() {
    AddResultListenerCommand command = new AddResultListenerCommand();
    a.b(command);
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.beforeNavigate();
    }
    a.a(command);
  }

  @Override public void updateSelection(java.util.List<CrmItem> items) {
    SetSelectedItemCommand command = new SetSelectedItemCommand(items);
    a.b(command);
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.updateSelection(items);
    }
    a.a(command);
  }

  @Override public void showErrorResource(int errorCode) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode);
    a.b(command);
    if (n0()) {
      return;
    }
    for (CrmSelectView view : b) {
      view.showErrorResource(errorCode);
    }
    a.a(command);
  }
}
