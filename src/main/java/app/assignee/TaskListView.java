package app.assignee;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;

public class TaskListView extends q1.a_2<SearchAssigneeView> implements SearchAssigneeView {
  @Override
  public void setLoading(boolean visible) {
    ShowProgressCommand command = new ShowProgressCommand(visible);
    // The command is registered first so a view attaching later can replay it; when n0() holds it
    // stays registered and no view is called.
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.setLoading(visible);
    }

    // Reached only when every attached view has been updated.
    this.a.a(command);
  }

  
  public class ShowProgressCommand extends q1.b_2<SearchAssigneeView> {

    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      super("showProgress", r1.b_2.class);
      this.visible = visible;
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.setLoading(visible);
    }
  }

  @Override
  public void showError(String errorMessage) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage);
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.showError(errorMessage);
    }

    this.a.a(command);
  }

  
  public class ShowErrorMessageCommand extends q1.b_2<SearchAssigneeView> {

    public final String message;

    ShowErrorMessageCommand(String message) {
      // ShowErrorCodeCommand reuses the tag "showErrorMessage", so the two are indistinguishable
      // by tag.
      super("showErrorMessage", r1.b_2.class);
      this.message = message;
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.showError(message);
    }
  }


  @Override
  public void setNoResultsVisible(boolean visible) {
    SetNoResultViewVisibleCommand command = new SetNoResultViewVisibleCommand(visible);
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.setNoResultsVisible(visible);
    }

    this.a.a(command);
  }

  
  public class SetNoResultViewVisibleCommand extends q1.b_2<SearchAssigneeView> {

    public final boolean visible;

    SetNoResultViewVisibleCommand(boolean visible) {
      // The tag "setVisibleViewNoResult" differs from the method name; code matching by tag must
      // use the tag.
      super("setVisibleViewNoResult", r1.b_2.class);
      this.visible = visible;
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.setNoResultsVisible(visible);
    }
  }

  @Override
  public void setClearButtonVisible(boolean visible) {
    SetClearTextVisibleCommand command = new SetClearTextVisibleCommand(visible);
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.setClearButtonVisible(visible);
    }

    this.a.a(command);
  }

  
  public class SetClearTextVisibleCommand extends q1.b_2<SearchAssigneeView> {

    public final boolean visible;

    SetClearTextVisibleCommand(boolean visible) {
      // The tag spelling is kept as is, since tag lookups compare the exact string.
      super("setVisibleSateBtnClearText", r1.b_2.class);
      this.visible = visible;
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.setClearButtonVisible(visible);
    }
  }

  @Override
  public void setSelectedAssignees(List<CreateTaskListAssigneeModel> selectedItem) {
    SetSelectedItemCommand command = new SetSelectedItemCommand(selectedItem);
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.setSelectedAssignees(selectedItem);
    }

    this.a.a(command);
  }

  
  public class SetSelectedItemCommand extends q1.b_2<SearchAssigneeView> {

    /**
     * The list reference is kept, not copied, so later changes to it show up when the command is
     * replayed.
     */
    public final List<CreateTaskListAssigneeModel> selectedItem;

    SetSelectedItemCommand(List<CreateTaskListAssigneeModel> selectedItem) {
      super("setSelectedItem", r1.b_2.class);
      this.selectedItem = selectedItem;
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.setSelectedAssignees(selectedItem);
    }
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.showLoading();
    }

    this.a.a(command);
  }

  
  /**
   * Has no payload; showLoading and hideLoading are separate commands instead of one command with
   * a flag.
   */
  public class ShowLoadingCommand extends q1.b_2<SearchAssigneeView> {

    ShowLoadingCommand() {
      super("showLoading", r1.b_2.class);
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.showLoading();
    }
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.hideLoading();
    }

    this.a.a(command);
  }

  
  public class HideLoadingCommand extends q1.b_2<SearchAssigneeView> {

    HideLoadingCommand() {
      super("hideLoading", r1.b_2.class);
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.hideLoading();
    }
  }

  @Override
  public void clearResults() {
    ClearDataCommand command = new ClearDataCommand();
    // ClearDataCommand is registered like any other command, so it is also reapplied to a view
    // attaching later.
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.clearResults();
    }

    this.a.a(command);
  }

  
  public class ClearDataCommand extends q1.b_2<SearchAssigneeView> {

    ClearDataCommand() {
      super("clearData", r1.b_2.class);
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.clearResults();
    }
  }

  @Override
  public void appendResults(List<CreateTaskListAssigneeModel> items) {
    // AddDataCommand keeps the caller's list reference; a replay passes the same list again.
    TaskListView.AddDataCommand command = new TaskListView.AddDataCommand(items);
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.appendResults(items);
    }

    this.a.a(command);
  }

  
  public class AddDataCommand extends q1.b_2<SearchAssigneeView> {

    /**
     * The same list reference passed to appendResults; if the caller changes it afterwards, a
     * replay sees the changed contents.
     */
    public final List<CreateTaskListAssigneeModel> items;

    AddDataCommand(List<CreateTaskListAssigneeModel> items) {
      super("addData", r1.b_2.class);
      this.items = items;
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.appendResults(items);
    }
  }

  @Override
  public void showAssignees(List<CreateTaskListAssigneeModel> range) {
    // The "setData" tag belongs to showAssignees and replaces results, while "addData" appends.
    TaskListView.SetDataCommand command = new TaskListView.SetDataCommand(range);
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.showAssignees(range);
    }

    this.a.a(command);
  }

  
  public class SetDataCommand extends q1.b_2<SearchAssigneeView> {

    /**
     * The list is stored by reference, as with the other list commands.
     */
    public final List<CreateTaskListAssigneeModel> data;

    SetDataCommand(List<CreateTaskListAssigneeModel> data) {
      super("setData", r1.b_2.class);
      this.data = data;
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.showAssignees(data);
    }
  }

  @Override
  public void returnSelectedAssignees(List<CreateTaskListAssigneeModel> task) {
    // The selection is handed back through the same command path, so a view attaching later can
    // also receive it.
    TaskListView.SetResultCommand command = new TaskListView.SetResultCommand(task);
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(SearchAssigneeView s : this.b) {
      s.returnSelectedAssignees(task);
    }

    this.a.a(command);
  }

  
  public class SetResultCommand extends q1.b_2<SearchAssigneeView> {

    public final List<CreateTaskListAssigneeModel> result;

    SetResultCommand(List<CreateTaskListAssigneeModel> result) {
      super("setResult", r1.b_2.class);
      this.result = result;
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.returnSelectedAssignees(result);
    }
  }

  @Override
  public void showErrorResource(int errorMessageResourceId) {
    // The integer is passed through unchanged as an error resource id; no check is made that it is
    // valid.
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorMessageResourceId);
    this.a.b(command);

    if (n0()) {
      return;
    }
    for(SearchAssigneeView s : this.b) {
      s.showErrorResource(errorMessageResourceId);
    }

    this.a.a(command);
  }

  
  public class ShowErrorCodeCommand extends q1.b_2<SearchAssigneeView> {

    public final int errorCode;

    ShowErrorCodeCommand(int errorCode) {
      // The tag is the same as the text error command's.
      super("showErrorMessage", r1.b_2.class);
      this.errorCode = errorCode;
    }

    @Override
    public void a(SearchAssigneeView view) {
      view.showErrorResource(errorCode);
    }
  }
}
