package app.crm.list2;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;

import q1.a_2;
import q1.b_2;

/** Records view commands and replays them to every attached {@link CrmSearchView}. */
public class TelneVelViewProxy extends a_2<CrmSearchView> implements CrmSearchView {
  /**
   * Every method below follows one order: hand the command to a.b, stop if n0() is true, call each
   * attached view, then hand the same command to a.a. Returning early at n0() skips both the
   * direct calls and a.a, so only a.b has seen the command.
   */
  @Override public void showProgress(boolean visible) {
    ShowProgressCommand command = new ShowProgressCommand(visible);
    a.b(command);

    if (n0()) {
      return;
    }

    // Iterates over b, the attached views; when none are attached the loop does nothing and a.a
    // still runs.
    for (CrmSearchView view : b) {
      view.showProgress(visible);
    }

    a.a(command);
  }

  /**
   * Shares the name showErrorMessage with the int overload; the two are told apart only by
   * argument type.
   */
  @Override public void showErrorMessage(String message) {
    ShowErrorCommand command = new ShowErrorCommand(message);
    a.b(command);

    if (n0()) {
      return;
    }

    for (CrmSearchView view : b) {
      view.showErrorMessage(message);
    }

    a.a(command);
  }

  /**
   * The list reference is stored in the command, not copied, so later changes to it show up when
   * the command is replayed.
   */
  @Override public void setData(List<CrmItem> items) {
    SetDataCommand command = new SetDataCommand(items);
    a.b(command);

    if (n0()) {
      return;
    }

    for (CrmSearchView view : b) {
      view.setData(items);
    }

    a.a(command);
  }

  @Override public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    a.b(command);

    if (n0()) {
      return;
    }

    for (CrmSearchView view : b) {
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

    for (CrmSearchView view : b) {
      view.showLoading();
    }

    a.a(command);
  }

  @Override public void clearData() {
    ClearDataCommand command = new ClearDataCommand();
    a.b(command);

    if (n0()) {
      return;
    }

    for (CrmSearchView view : b) {
      view.clearData();
    }

    a.a(command);
  }

  /**
   * addData and setData record separate commands, so a replay calls each in the order they were
   * recorded.
   */
  @Override public void addData(List<CrmItem> items) {
    AddDataCommand command = new AddDataCommand(items);
    a.b(command);

    if (n0()) {
      return;
    }

    for (CrmSearchView view : b) {
      view.addData(items);
    }

    a.a(command);
  }

  /**
   * The view method name is spelled setVisibleSateBtnClearText; the command tag below repeats that
   * exact spelling and must stay in step with it.
   */
  @Override public void setVisibleSateBtnClearText(boolean visible) {
    SetClearButtonVisibilityCommand command = new SetClearButtonVisibilityCommand(visible);
    a.b(command);

    if (n0()) {
      return;
    }

    for (CrmSearchView view : b) {
      view.setVisibleSateBtnClearText(visible);
    }

    a.a(command);
  }

  @Override public void setVisibleViewNoResult(boolean visible) {
    SetNoResultVisibilityCommand command = new SetNoResultVisibilityCommand(visible);
    a.b(command);

    if (n0()) {
      return;
    }

    for (CrmSearchView view : b) {
      view.setVisibleViewNoResult(visible);
    }

    a.a(command);
  }

  @Override public void setSelectedItem(List<CrmItem> selectedItems) {
    SetSelectedItemCommand command = new SetSelectedItemCommand(selectedItems);
    a.b(command);

    if (n0()) {
      return;
    }

    for (CrmSearchView view : b) {
      view.setSelectedItem(selectedItems);
    }

    a.a(command);
  }

  @Override public void setResult(List<CrmItem> items) {
    SetResultCommand command = new SetResultCommand(items);
    a.b(command);

    if (n0()) {
      return;
    }

    for (CrmSearchView view : b) {
      view.setResult(items);
    }

    a.a(command);
  }

  /**
   * Records under the tag "showErrorMessage", the same tag as the String overload, so anything
   * keyed on the tag cannot tell the two apart.
   */
  @Override public void showErrorMessage(int code) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(code);
    a.b(command);

    if (n0()) {
      return;
    }

    for (CrmSearchView view : b) {
      view.showErrorMessage(code);
    }

    a.a(command);
  }

  /**
   * Each command pairs a tag string with r1.b_2.class and re-issues one view call from its saved
   * arguments in a.
   */
  public class SetResultCommand extends b_2<CrmSearchView> {
    public final List<CrmItem> items;

    SetResultCommand(List<CrmItem> items) {
      // The tag equals the view method name; every command here uses r1.b_2.class.
      super("setResult", r1.b_2.class);
      this.items = items;
    }

    /**
     * Replays with the stored list reference, which may be null if null was passed in.
     */
    @Override public void a(CrmSearchView view) {
      view.setResult(items);
    }
  }

  public class SetDataCommand extends b_2<CrmSearchView> {
    public final List<CrmItem> items;

    SetDataCommand(List<CrmItem> items) {
      super("setData", r1.b_2.class);
      this.items = items;
    }

    @Override public void a(CrmSearchView view) {
      view.setData(items);
    }
  }

  public class AddDataCommand extends b_2<CrmSearchView> {
    public final List<CrmItem> items;

    AddDataCommand(List<CrmItem> items) {
      super("addData", r1.b_2.class);
      this.items = items;
    }

    @Override public void a(CrmSearchView view) {
      view.addData(items);
    }
  }

  public class ClearDataCommand extends b_2<CrmSearchView> {
    ClearDataCommand() {
      super("clearData", r1.b_2.class);
    }

    @Override public void a(CrmSearchView view) {
      view.clearData();
    }
  }

  public class ShowLoadingCommand extends b_2<CrmSearchView> {
    ShowLoadingCommand() {
      super("showLoading", r1.b_2.class);
    }

    @Override public void a(CrmSearchView view) {
      view.showLoading();
    }
  }

  public class HideLoadingCommand extends b_2<CrmSearchView> {
    HideLoadingCommand() {
      super("hideLoading", r1.b_2.class);
    }

    @Override public void a(CrmSearchView view) {
      view.hideLoading();
    }
  }

  public class SetSelectedItemCommand extends b_2<CrmSearchView> {
    public final List<CrmItem> selectedItems;

    SetSelectedItemCommand(List<CrmItem> selectedItems) {
      super("setSelectedItem", r1.b_2.class);
      this.selectedItems = selectedItems;
    }

    @Override public void a(CrmSearchView view) {
      view.setSelectedItem(selectedItems);
    }
  }

  public class SetClearButtonVisibilityCommand extends b_2<CrmSearchView> {
    public final boolean visible;

    SetClearButtonVisibilityCommand(boolean visible) {
      super("setVisibleSateBtnClearText", r1.b_2.class);
      this.visible = visible;
    }

    @Override public void a(CrmSearchView view) {
      view.setVisibleSateBtnClearText(visible);
    }
  }

  public class SetNoResultVisibilityCommand extends b_2<CrmSearchView> {
    public final boolean visible;

    SetNoResultVisibilityCommand(boolean visible) {
      super("setVisibleViewNoResult", r1.b_2.class);
      this.visible = visible;
    }

    @Override public void a(CrmSearchView view) {
      view.setVisibleViewNoResult(visible);
    }
  }

  public class ShowErrorCommand extends b_2<CrmSearchView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showErrorMessage", r1.b_2.class);
      this.message = message;
    }

    @Override public void a(CrmSearchView view) {
      view.showErrorMessage(message);
    }
  }

  public class ShowProgressCommand extends b_2<CrmSearchView> {
    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      super("showProgress", r1.b_2.class);
      this.visible = visible;
    }

    @Override public void a(CrmSearchView view) {
      view.showProgress(visible);
    }
  }

  /**
   * Kept separate from ShowErrorCommand because the argument types differ, even though both carry
   * the same tag.
   */
  public class ShowErrorCodeCommand extends b_2<CrmSearchView> {
    public final int code;

    ShowErrorCodeCommand(int code) {
      super("showErrorMessage", r1.b_2.class);
      this.code = code;
    }

    @Override public void a(CrmSearchView view) {
      view.showErrorMessage(code);
    }
  }
}
