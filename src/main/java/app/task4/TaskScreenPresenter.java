package app.task4;

import java.util.Calendar;
import java.util.List;

import app.form.model.CurrentTaskItemModel;
import app.form.model.FormResultInitialModel;
import app.form.model.TaskStatus;
import app.taskform.ControlButtonsState;
import app.taskform.InnerControlButtonState;

import n9.m_2;

import q1.a_2;
import q1.b_2;

// Each view call is stored as a command so it can be replayed to views attached later.
public class TaskScreenPresenter extends a_2<TaskFormView> implements TaskFormView {

  /**
   * Each Command class holds the arguments of one view call and re-issues that call in a(). The
   * super call passes a name string and r1.b_2.class.
   */
  public class SetTaskStatusCommand extends b_2<TaskFormView> {
    public final TaskStatus task;

    SetTaskStatusCommand(TaskStatus task) {
      // The name string here and in the other commands does not always match the view method that
      // a() calls. Here "setTaskStatus" replays showTask.
      super("setTaskStatus", r1.b_2.class);
      this.task = task;
    }

    @Override
    public void a(TaskFormView view) {
      view.showTask(task);
    }
  }

  @Override
  public void showTask(TaskStatus task) {
    // Every view method in this class follows the same order. It builds the command, calls a.b,
    // returns early if n0() is true, calls each view in b, and then calls a.a.
    SetTaskStatusCommand command = new SetTaskStatusCommand(task);

    // a.b runs before the n0() check, so it runs even when views are not called.
    a.b(command);

    // When n0() is true, no view in b is called and a.a is skipped for this command.
    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showTask(task);
    }

    // a.a runs only after every view in b has been called.
    a.a(command);
  }

  public class ApplyInnerButtonsStateCommand extends b_2<TaskFormView> {
    public final InnerControlButtonState state;

    ApplyInnerButtonsStateCommand(InnerControlButtonState state) {
      super("applyInnerButtonsState", r1.b_2.class);
      this.state = state;
    }

    @Override
    public void a(TaskFormView view) {
      view.showAttachment(state);
    }
  }

  @Override
  public void showAttachment(InnerControlButtonState state) {
    ApplyInnerButtonsStateCommand command = new ApplyInnerButtonsStateCommand(state);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showAttachment(state);
    }

    a.a(command);
  }

  public class InitDatePickerDialogCommand extends b_2<TaskFormView> {
    public final int year;
    public final int month;
    public final int dayOfMonth;
    /**
     * selectedCal is stored as a reference. Changing that Calendar after this call changes what a
     * replay passes to the view.
     */
    public final Calendar selectedCal;

    InitDatePickerDialogCommand(int year, int month, int dayOfMonth, Calendar selectedCal) {
      super("initDatePickerDialog", r1.b_2.class);
      this.year = year;
      this.month = month;
      this.dayOfMonth = dayOfMonth;
      this.selectedCal = selectedCal;
    }

    @Override
    public void a(TaskFormView view) {
      view.showDatePicker(year, month, dayOfMonth, selectedCal);
    }
  }

  @Override
  public void showDatePicker(int year, int month, int day, Calendar selectedCal) {
    InitDatePickerDialogCommand command =
        new InitDatePickerDialogCommand(year, month, day, selectedCal);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showDatePicker(year, month, day, selectedCal);
    }

    a.a(command);
  }

  public class UpdatePermissionStateCommand extends b_2<TaskFormView> {
    UpdatePermissionStateCommand() {
      super("updatePermissionState", r1.b_2.class);
    }

    @Override
    public void a(TaskFormView view) {
      view.showPermissionState();
    }
  }

  @Override
  public void showPermissionState() {
    UpdatePermissionStateCommand command = new UpdatePermissionStateCommand();

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showPermissionState();
    }

    a.a(command);
  }

  public class ShowDatePickerDialogCommand extends b_2<TaskFormView> {
    ShowDatePickerDialogCommand() {
      super("showDatePickerDialog", r1.b_2.class);
    }

    @Override
    public void a(TaskFormView view) {
      view.refreshDate();
    }
  }

  @Override
  public void refreshDate() {
    ShowDatePickerDialogCommand command = new ShowDatePickerDialogCommand();

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.refreshDate();
    }

    a.a(command);
  }

  public class ShowTimePickerDialogCommand extends b_2<TaskFormView> {
    ShowTimePickerDialogCommand() {
      super("showTimePickerDialog", r1.b_2.class);
    }

    @Override
    public void a(TaskFormView view) {
      view.refreshTime();
    }
  }

  @Override
  public void refreshTime() {
    ShowTimePickerDialogCommand command = new ShowTimePickerDialogCommand();

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.refreshTime();
    }

    a.a(command);
  }

  public class InitTimePickerDialogCommand extends b_2<TaskFormView> {
    /**
     * Only the reference to the pair is stored. Its two Integer values go to showTimeOptions
     * unchanged.
     */
    public final m_2<Integer, Integer> time;

    InitTimePickerDialogCommand(m_2<Integer, Integer> time) {
      super("initTimePickerDialog", r1.b_2.class);
      this.time = time;
    }

    @Override
    public void a(TaskFormView view) {
      view.showTimeOptions(time);
    }
  }

  @Override
  public void showTimeOptions(m_2<Integer, Integer> time) {
    InitTimePickerDialogCommand command = new InitTimePickerDialogCommand(time);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showTimeOptions(time);
    }

    a.a(command);
  }

  public class UpdateEditButtonStatusCommand extends b_2<TaskFormView> {
    public final boolean enabled;

    UpdateEditButtonStatusCommand(boolean enabled) {
      // This name string differs from the view method it drives, setFinishEnabled.
      super("updateEditButtonStatusByPermission", r1.b_2.class);
      this.enabled = enabled;
    }

    @Override
    public void a(TaskFormView view) {
      view.setFinishEnabled(enabled);
    }
  }

  @Override
  public void setFinishEnabled(boolean enabled) {
    UpdateEditButtonStatusCommand command = new UpdateEditButtonStatusCommand(enabled);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.setFinishEnabled(enabled);
    }

    a.a(command);
  }

  public class ShowProgressCommand extends b_2<TaskFormView> {
    public final boolean show;

    ShowProgressCommand(boolean show) {
      super("showProgress", r1.b_2.class);
      this.show = show;
    }

    @Override
    public void a(TaskFormView view) {
      view.setLoading(show);
    }
  }

  @Override
  public void setLoading(boolean show) {
    ShowProgressCommand command = new ShowProgressCommand(show);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.setLoading(show);
    }

    a.a(command);
  }

  /**
   * This command passes its flag to setEditable, not to a visibility setter.
   */
  public class SetStartWorkTimeVisibilityCommand extends b_2<TaskFormView> {
    public final boolean visible;

    SetStartWorkTimeVisibilityCommand(boolean visible) {
      super("setStartWorkTimeVisibility", r1.b_2.class);
      this.visible = visible;
    }

    @Override
    public void a(TaskFormView view) {
      view.setEditable(visible);
    }
  }

  @Override
  public void setEditable(boolean visible) {
    SetStartWorkTimeVisibilityCommand command = new SetStartWorkTimeVisibilityCommand(visible);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.setEditable(visible);
    }

    a.a(command);
  }

  /**
   * Despite its name, this command calls hideTaskDetails when replayed.
   */
  public class ShowAssignedButtonCommand extends b_2<TaskFormView> {
    ShowAssignedButtonCommand() {
      super("showAssignedButton", r1.b_2.class);
    }

    @Override
    public void a(TaskFormView view) {
      view.hideTaskDetails();
    }
  }

  @Override
  public void hideTaskDetails() {
    ShowAssignedButtonCommand command = new ShowAssignedButtonCommand();

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.hideTaskDetails();
    }

    a.a(command);
  }

  public class ApplyButtonsStateCommand extends b_2<TaskFormView> {
    public final ControlButtonsState state;

    ApplyButtonsStateCommand(ControlButtonsState state) {
      super("applyButtonsState", r1.b_2.class);
      this.state = state;
    }

    @Override
    public void a(TaskFormView view) {
      view.showTaskInfo(state);
    }
  }

  @Override
  public void showTaskInfo(ControlButtonsState state) {
    ApplyButtonsStateCommand command = new ApplyButtonsStateCommand(state);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showTaskInfo(state);
    }

    a.a(command);
  }

  public class ShowErrorFormatCommand extends b_2<TaskFormView> {
    public final int resId;
    /**
     * formatArgs is the varargs array itself, stored without a copy. A caller that passes an
     * explicit array and then changes it also changes what a replay shows.
     */
    public final Object[] formatArgs;

    ShowErrorFormatCommand(int resId, Object[] formatArgs) {
      // This name is shared with ShowErrorMessageCommand and ShowErrorResIdCommand. Code that
      // tells commands apart only by this name cannot distinguish the three.
      super("showErrorMessage", r1.b_2.class);
      this.resId = resId;
      this.formatArgs = formatArgs;
    }

    @Override
    public void a(TaskFormView view) {
      view.showErrorMessage(resId, formatArgs);
    }
  }

  @Override
  public void showErrorMessage(int resId, Object... formatArgs) {
    ShowErrorFormatCommand command = new ShowErrorFormatCommand(resId, formatArgs);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showErrorMessage(resId, formatArgs);
    }

    a.a(command);
  }

  public class ShowDialogSingleChoiceScreenCommand extends b_2<TaskFormView> {
    public final FormResultInitialModel item;

    ShowDialogSingleChoiceScreenCommand(FormResultInitialModel item) {
      super("showDialogSingleChoiceScreen", r1.b_2.class);
      this.item = item;
    }

    @Override
    public void a(TaskFormView view) {
      view.showSingleChoice(item);
    }
  }

  @Override
  public void showSingleChoice(FormResultInitialModel item) {
    ShowDialogSingleChoiceScreenCommand command = new ShowDialogSingleChoiceScreenCommand(item);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showSingleChoice(item);
    }

    a.a(command);
  }

  public class ShowErrorMessageCommand extends b_2<TaskFormView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", r1.b_2.class);
      this.message = message;
    }

    @Override
    public void a(TaskFormView view) {
      view.showError(message);
    }
  }

  @Override
  public void showError(String message) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showError(message);
    }

    a.a(command);
  }

  /**
   * Despite its name, this command replays showTaskName with the stored string.
   */
  public class UpdateTimerValueCommand extends b_2<TaskFormView> {
    public final String value;

    UpdateTimerValueCommand(String value) {
      super("updateTimerValue", r1.b_2.class);
      this.value = value;
    }

    @Override
    public void a(TaskFormView view) {
      view.showTaskName(value);
    }
  }

  @Override
  public void showTaskName(String value) {
    UpdateTimerValueCommand command = new UpdateTimerValueCommand(value);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showTaskName(value);
    }

    a.a(command);
  }

  /**
   * This command replays setTimerEnabled, not a toolbar setter.
   */
  public class SetToolbarVisibilityCommand extends b_2<TaskFormView> {
    public final boolean value;

    SetToolbarVisibilityCommand(boolean value) {
      super("setToolbarVisibility", r1.b_2.class);
      this.value = value;
    }

    @Override
    public void a(TaskFormView view) {
      view.setTimerEnabled(value);
    }
  }

  @Override
  public void setTimerEnabled(boolean value) {
    SetToolbarVisibilityCommand command = new SetToolbarVisibilityCommand(value);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.setTimerEnabled(value);
    }

    a.a(command);
  }

  /**
   * The stored flag goes to setDoneEnabled.
   */
  public class DisableBtnCancelCommand extends b_2<TaskFormView> {
    public final boolean value;

    DisableBtnCancelCommand(boolean value) {
      super("disableBtnCancel", r1.b_2.class);
      this.value = value;
    }

    @Override
    public void a(TaskFormView view) {
      view.setDoneEnabled(value);
    }
  }

  @Override
  public void setDoneEnabled(boolean value) {
    DisableBtnCancelCommand command = new DisableBtnCancelCommand(value);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.setDoneEnabled(value);
    }

    a.a(command);
  }

  public class InitDateTimeDialogsCommand extends b_2<TaskFormView> {
    public final int year;
    public final int month;
    public final int dayOfMonth;
    public final int hour;
    public final int minute;
    /**
     * Month, hour and minute are passed through unchanged. Their range follows whatever the view
     * expects.
     */
    public final Calendar selectedCal;

    InitDateTimeDialogsCommand(int year, int month, int dayOfMonth, int hour, int minute,
        Calendar selectedCal) {
      super("initDateTimeDialogs", r1.b_2.class);
      this.year = year;
      this.month = month;
      this.dayOfMonth = dayOfMonth;
      this.hour = hour;
      this.minute = minute;
      this.selectedCal = selectedCal;
    }

    @Override
    public void a(TaskFormView view) {
      view.showDateTimePicker(year, month, dayOfMonth, hour, minute, selectedCal);
    }
  }

  @Override
  public void showDateTimePicker(int year, int month, int dayOfMonth, int hour, int minute,
      Calendar selectedCal) {
    InitDateTimeDialogsCommand command =
        new InitDateTimeDialogsCommand(year, month, dayOfMonth, hour, minute, selectedCal);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showDateTimePicker(year, month, dayOfMonth, hour, minute, selectedCal);
    }

    a.a(command);
  }

  /**
   * The stored flag goes to setPauseEnabled.
   */
  public class DisableBtnDoneCommand extends b_2<TaskFormView> {
    public final boolean value;

    DisableBtnDoneCommand(boolean value) {
      super("disableBtnDone", r1.b_2.class);
      this.value = value;
    }

    @Override
    public void a(TaskFormView view) {
      view.setPauseEnabled(value);
    }
  }

  @Override
  public void setPauseEnabled(boolean value) {
    DisableBtnDoneCommand command = new DisableBtnDoneCommand(value);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.setPauseEnabled(value);
    }

    a.a(command);
  }

  /**
   * This command replays resetTaskViews.
   */
  public class HideAssignedButtonCommand extends b_2<TaskFormView> {
    HideAssignedButtonCommand() {
      super("hideAssignedButton", r1.b_2.class);
    }

    @Override
    public void a(TaskFormView view) {
      view.resetTaskViews();
    }
  }

  @Override
  public void resetTaskViews() {
    HideAssignedButtonCommand command = new HideAssignedButtonCommand();

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.resetTaskViews();
    }

    a.a(command);
  }

  public class SetAdapterDataCommand extends b_2<TaskFormView> {
    /**
     * The list is stored by reference. Changes made to it later are seen by any replay.
     */
    public final List<CurrentTaskItemModel> list;
    public final TaskStatus task;

    SetAdapterDataCommand(List<CurrentTaskItemModel> list, TaskStatus task) {
      super("setAdapterData", r1.b_2.class);
      this.list = list;
      this.task = task;
    }

    @Override
    public void a(TaskFormView view) {
      view.showTaskFields(list, task);
    }
  }

  @Override
  public void showTaskFields(List<CurrentTaskItemModel> list, TaskStatus task) {
    SetAdapterDataCommand command = new SetAdapterDataCommand(list, task);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showTaskFields(list, task);
    }

    a.a(command);
  }

  /**
   * The breadcrumb list is stored by reference and replayed to showTaskAssignees.
   */
  public class SetBreadCrumbsCommand extends b_2<TaskFormView> {
    public final List<FormResultInitialModel> breadCrumbs;

    SetBreadCrumbsCommand(List<FormResultInitialModel> breadCrumbs) {
      super("setBreadCrumbs", r1.b_2.class);
      this.breadCrumbs = breadCrumbs;
    }

    @Override
    public void a(TaskFormView view) {
      view.showTaskAssignees(breadCrumbs);
    }
  }

  @Override
  public void showTaskAssignees(List<FormResultInitialModel> breadCrumbs) {
    SetBreadCrumbsCommand command = new SetBreadCrumbsCommand(breadCrumbs);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showTaskAssignees(breadCrumbs);
    }

    a.a(command);
  }

  /**
   * The title string is replayed to showTimeTracked.
   */
  public class SetToolbarChildTitleCommand extends b_2<TaskFormView> {
    public final String title;

    SetToolbarChildTitleCommand(String title) {
      super("setToolbarChildTitle", r1.b_2.class);
      this.title = title;
    }

    @Override
    public void a(TaskFormView view) {
      view.showTimeTracked(title);
    }
  }

  @Override
  public void showTimeTracked(String title) {
    SetToolbarChildTitleCommand command = new SetToolbarChildTitleCommand(title);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showTimeTracked(title);
    }

    a.a(command);
  }

  public class ShowDialogMultiChoiceScreenCommand extends b_2<TaskFormView> {
    public final FormResultInitialModel item;

    ShowDialogMultiChoiceScreenCommand(FormResultInitialModel item) {
      super("showDialogMultiChoiceScreen", r1.b_2.class);
      this.item = item;
    }

    @Override
    public void a(TaskFormView view) {
      view.showMultiChoice(item);
    }
  }

  @Override
  public void showMultiChoice(FormResultInitialModel item) {
    ShowDialogMultiChoiceScreenCommand command = new ShowDialogMultiChoiceScreenCommand(item);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showMultiChoice(item);
    }

    a.a(command);
  }

  /**
   * This command replays closeScreen. Replaying it to a view attached later would close that view
   * too.
   */
  public class NavigateToTaskListCommand extends b_2<TaskFormView> {
    NavigateToTaskListCommand() {
      super("navigateToTaskList", r1.b_2.class);
    }

    @Override
    public void a(TaskFormView view) {
      view.closeScreen();
    }
  }

  @Override
  public void closeScreen() {
    NavigateToTaskListCommand command = new NavigateToTaskListCommand();

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.closeScreen();
    }

    a.a(command);
  }

  public class ShowErrorResIdCommand extends b_2<TaskFormView> {
    public final int resId;

    ShowErrorResIdCommand(int resId) {
      super("showErrorMessage", r1.b_2.class);
      this.resId = resId;
    }

    @Override
    public void a(TaskFormView view) {
      view.showErrorResource(resId);
    }
  }

  @Override
  public void showErrorResource(int resId) {
    ShowErrorResIdCommand command = new ShowErrorResIdCommand(resId);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showErrorResource(resId);
    }

    a.a(command);
  }

  /**
   * The stored flag goes to setNextEnabled.
   */
  public class DisableBtnPlayCommand extends b_2<TaskFormView> {
    public final boolean value;

    DisableBtnPlayCommand(boolean value) {
      super("disableBtnPlay", r1.b_2.class);
      this.value = value;
    }

    @Override
    public void a(TaskFormView view) {
      view.setNextEnabled(value);
    }
  }

  @Override
  public void setNextEnabled(boolean value) {
    DisableBtnPlayCommand command = new DisableBtnPlayCommand(value);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.setNextEnabled(value);
    }

    a.a(command);
  }

  public class ShowDialogFreeTextScreenCommand extends b_2<TaskFormView> {
    public final FormResultInitialModel item;
    /**
     * needPrefill is stored so a replay opens the text input with the same prefill choice.
     */
    public final boolean needPrefill;

    ShowDialogFreeTextScreenCommand(FormResultInitialModel item, boolean needPrefill) {
      super("showDialogFreeTextScreen", r1.b_2.class);
      this.item = item;
      this.needPrefill = needPrefill;
    }

    @Override
    public void a(TaskFormView view) {
      view.showTextInput(item, needPrefill);
    }
  }

  @Override
  public void showTextInput(FormResultInitialModel item, boolean needPrefill) {
    ShowDialogFreeTextScreenCommand command =
        new ShowDialogFreeTextScreenCommand(item, needPrefill);

    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFormView view : b) {
      view.showTextInput(item, needPrefill);
    }

    a.a(command);
  }
}
