/*
 * Moxy view state for TaskFormView that wraps each view call in a ViewCommand, queues it in the
 * inherited viewCommands and forwards the same arguments to every attached view. Nearly every
 * public method runs the same sequence: build the command, pass it to beforeApply so the strategy
 * updates the queue, stop if no view is attached, otherwise call the method on each view, then
 * call afterApply. Each command's apply replays one TaskFormView method with the arguments
 * captured when the command was built. Every command here uses AddToEndSingleStrategy, so the
 * queue holds at most the newest instance of each command class.
 */
package app.task4;

import java.util.Calendar;
import java.util.List;

import app.form.model.CurrentTaskItemModel;
import app.form.model.FormResultInitialModel;
import app.form.model.TaskStatus;
import app.taskform.ControlButtonsState;
import app.taskform.InnerControlButtonState;

import kotlin.Pair;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Each view call is stored as a command so it can be replayed to views attached later.
public class TaskScreenPresenter extends MvpViewState<TaskFormView> implements TaskFormView {

  /**
   * Its tag differs from the method it replays; apply alone decides the target, here showTask with
   * the captured TaskStatus.
   */
  public class SetTaskStatusCommand extends ViewCommand<TaskFormView> {
    public final TaskStatus task;

    SetTaskStatusCommand(TaskStatus task) {
      super("setTaskStatus", AddToEndSingleStrategy.class);
      this.task = task;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showTask(task);
    }
  }

  /**
   * Example: showTask(a) then showTask(b) while no view is attached leaves one
   * SetTaskStatusCommand holding b, so a view attached afterwards receives only showTask(b).
   */
  @Override
  public void showTask(TaskStatus task) {
    SetTaskStatusCommand command = new SetTaskStatusCommand(task);

    // beforeApply has to run before the view check because it records the command; calls made
    // while no view is attached would otherwise not reach views that attach later.
    viewCommands.beforeApply(command);

    // With no view attached the method returns after queuing, and afterApply is not called.
    if (hasNotView()) {
      return;
    }

    // Live views are called directly rather than through command.apply, so this call and the
    // command's apply must pass the same arguments; a change to one needs the same change in the
    // other.
    for (TaskFormView view : views) {
      view.showTask(task);
    }

    // afterApply runs only after every attached view has returned; an exception thrown by a view
    // skips it.
    viewCommands.afterApply(command);
  }

  /**
   * The InnerControlButtonState is kept by reference, so changes made to that object after the
   * call are what a later-attached view receives through showAttachment.
   */
  public class ApplyInnerButtonsStateCommand extends ViewCommand<TaskFormView> {
    public final InnerControlButtonState state;

    ApplyInnerButtonsStateCommand(InnerControlButtonState state) {
      super("applyInnerButtonsState", AddToEndSingleStrategy.class);
      this.state = state;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showAttachment(state);
    }
  }

  @Override
  public void showAttachment(InnerControlButtonState state) {
    ApplyInnerButtonsStateCommand command = new ApplyInnerButtonsStateCommand(state);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showAttachment(state);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Date parts go to showDatePicker as given, with no range check. The Calendar is held by
   * reference, so a replay shows its contents at replay time, not at call time.
   */
  public class InitDatePickerDialogCommand extends ViewCommand<TaskFormView> {
    public final int year;
    public final int month;
    public final int dayOfMonth;
    public final Calendar selectedCal;

    InitDatePickerDialogCommand(int year, int month, int dayOfMonth, Calendar selectedCal) {
      super("initDatePickerDialog", AddToEndSingleStrategy.class);
      this.year = year;
      this.month = month;
      this.dayOfMonth = dayOfMonth;
      this.selectedCal = selectedCal;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showDatePicker(year, month, dayOfMonth, selectedCal);
    }
  }

  @Override
  public void showDatePicker(int year, int month, int day, Calendar selectedCal) {
    InitDatePickerDialogCommand command =
        new InitDatePickerDialogCommand(year, month, day, selectedCal);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showDatePicker(year, month, day, selectedCal);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Carries no data; calling again removes the queued instance and adds a new one at the end, so a
   * later view gets showPermissionState once, after the older commands.
   */
  public class UpdatePermissionStateCommand extends ViewCommand<TaskFormView> {
    UpdatePermissionStateCommand() {
      super("updatePermissionState", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskFormView view) {
      view.showPermissionState();
    }
  }

  @Override
  public void showPermissionState() {
    UpdatePermissionStateCommand command = new UpdatePermissionStateCommand();

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showPermissionState();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Replays refreshDate with no arguments.
   */
  public class ShowDatePickerDialogCommand extends ViewCommand<TaskFormView> {
    ShowDatePickerDialogCommand() {
      super("showDatePickerDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskFormView view) {
      view.refreshDate();
    }
  }

  @Override
  public void refreshDate() {
    ShowDatePickerDialogCommand command = new ShowDatePickerDialogCommand();

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.refreshDate();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Replays refreshTime; kept apart from the date command by its own class, so both can sit in the
   * queue together.
   */
  public class ShowTimePickerDialogCommand extends ViewCommand<TaskFormView> {
    ShowTimePickerDialogCommand() {
      super("showTimePickerDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskFormView view) {
      view.refreshTime();
    }
  }

  @Override
  public void refreshTime() {
    ShowTimePickerDialogCommand command = new ShowTimePickerDialogCommand();

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.refreshTime();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The Pair of boxed Integers is passed on without unboxing or checks, so null components reach
   * the views unchanged.
   */
  public class InitTimePickerDialogCommand extends ViewCommand<TaskFormView> {
    public final Pair<Integer, Integer> time;

    InitTimePickerDialogCommand(Pair<Integer, Integer> time) {
      super("initTimePickerDialog", AddToEndSingleStrategy.class);
      this.time = time;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showTimeOptions(time);
    }
  }

  @Override
  public void showTimeOptions(Pair<Integer, Integer> time) {
    InitTimePickerDialogCommand command = new InitTimePickerDialogCommand(time);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showTimeOptions(time);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Example: setFinishEnabled(false) then setFinishEnabled(true) with no view leaves only the true
   * command, and a later view is enabled without ever seeing false.
   */
  public class UpdateEditButtonStatusCommand extends ViewCommand<TaskFormView> {
    public final boolean enabled;

    UpdateEditButtonStatusCommand(boolean enabled) {
      super("updateEditButtonStatusByPermission", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(TaskFormView view) {
      view.setFinishEnabled(enabled);
    }
  }

  @Override
  public void setFinishEnabled(boolean enabled) {
    UpdateEditButtonStatusCommand command = new UpdateEditButtonStatusCommand(enabled);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.setFinishEnabled(enabled);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Also built by hideProgress with false. Replacement is by class, so setLoading(true) followed
   * by hideProgress() with no view leaves one command that replays setLoading(false).
   */
  public class ShowProgressCommand extends ViewCommand<TaskFormView> {
    public final boolean show;

    ShowProgressCommand(boolean show) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(TaskFormView view) {
      view.setLoading(show);
    }
  }

  @Override
  public void setLoading(boolean show) {
    ShowProgressCommand command = new ShowProgressCommand(show);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.setLoading(show);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The flag is forwarded to setEditable unchanged.
   */
  public class SetStartWorkTimeVisibilityCommand extends ViewCommand<TaskFormView> {
    public final boolean visible;

    SetStartWorkTimeVisibilityCommand(boolean visible) {
      super("setStartWorkTimeVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(TaskFormView view) {
      view.setEditable(visible);
    }
  }

  @Override
  public void setEditable(boolean visible) {
    SetStartWorkTimeVisibilityCommand command = new SetStartWorkTimeVisibilityCommand(visible);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.setEditable(visible);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Replays hideTaskDetails; with no arguments, only its position in the queue changes when it is
   * queued again.
   */
  public class ShowAssignedButtonCommand extends ViewCommand<TaskFormView> {
    ShowAssignedButtonCommand() {
      super("showAssignedButton", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskFormView view) {
      view.hideTaskDetails();
    }
  }

  @Override
  public void hideTaskDetails() {
    ShowAssignedButtonCommand command = new ShowAssignedButtonCommand();

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.hideTaskDetails();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Replays showTaskInfo with the ControlButtonsState object held by reference.
   */
  public class ApplyButtonsStateCommand extends ViewCommand<TaskFormView> {
    public final ControlButtonsState state;

    ApplyButtonsStateCommand(ControlButtonsState state) {
      super("applyButtonsState", AddToEndSingleStrategy.class);
      this.state = state;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showTaskInfo(state);
    }
  }

  @Override
  public void showTaskInfo(ControlButtonsState state) {
    ApplyButtonsStateCommand command = new ApplyButtonsStateCommand(state);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showTaskInfo(state);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Keeps the varargs array as received; when a caller passes its own Object[] explicitly, the
   * command and the views share that array.
   */
  public class ShowErrorFormatCommand extends ViewCommand<TaskFormView> {
    public final int resId;
    public final Object[] formatArgs;

    ShowErrorFormatCommand(int resId, Object[] formatArgs) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.resId = resId;
      this.formatArgs = formatArgs;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showErrorMessage(resId, formatArgs);
    }
  }

  /**
   * Three command classes use the "showErrorMessage" tag, but AddToEndSingleStrategy replaces by
   * class, so a formatted error, a text error and a resource error can each have one queued
   * instance.
   */
  @Override
  public void showErrorMessage(int resId, Object... formatArgs) {
    ShowErrorFormatCommand command = new ShowErrorFormatCommand(resId, formatArgs);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showErrorMessage(resId, formatArgs);
    }

    viewCommands.afterApply(command);
  }

  /**
   * AddToEndSingleStrategy does not drop this command after delivery, so a view attached later
   * gets showSingleChoice again with the same item.
   */
  public class ShowDialogSingleChoiceScreenCommand extends ViewCommand<TaskFormView> {
    public final FormResultInitialModel item;

    ShowDialogSingleChoiceScreenCommand(FormResultInitialModel item) {
      super("showDialogSingleChoiceScreen", AddToEndSingleStrategy.class);
      this.item = item;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showSingleChoice(item);
    }
  }

  @Override
  public void showSingleChoice(FormResultInitialModel item) {
    ShowDialogSingleChoiceScreenCommand command = new ShowDialogSingleChoiceScreenCommand(item);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showSingleChoice(item);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Replays showError with the message string; it is independent of the other two error commands
   * in the queue.
   */
  public class ShowErrorMessageCommand extends ViewCommand<TaskFormView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showError(message);
    }
  }

  @Override
  public void showError(String message) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Replays showTaskName; only the latest value survives while no view is attached.
   */
  public class UpdateTimerValueCommand extends ViewCommand<TaskFormView> {
    public final String value;

    UpdateTimerValueCommand(String value) {
      super("updateTimerValue", AddToEndSingleStrategy.class);
      this.value = value;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showTaskName(value);
    }
  }

  @Override
  public void showTaskName(String value) {
    UpdateTimerValueCommand command = new UpdateTimerValueCommand(value);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showTaskName(value);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The boolean goes to setTimerEnabled as is.
   */
  public class SetToolbarVisibilityCommand extends ViewCommand<TaskFormView> {
    public final boolean value;

    SetToolbarVisibilityCommand(boolean value) {
      super("setToolbarVisibility", AddToEndSingleStrategy.class);
      this.value = value;
    }

    @Override
    public void apply(TaskFormView view) {
      view.setTimerEnabled(value);
    }
  }

  @Override
  public void setTimerEnabled(boolean value) {
    SetToolbarVisibilityCommand command = new SetToolbarVisibilityCommand(value);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.setTimerEnabled(value);
    }

    viewCommands.afterApply(command);
  }

  /**
   * apply forwards the flag to setDoneEnabled without inverting it.
   */
  public class DisableBtnCancelCommand extends ViewCommand<TaskFormView> {
    public final boolean value;

    DisableBtnCancelCommand(boolean value) {
      super("disableBtnCancel", AddToEndSingleStrategy.class);
      this.value = value;
    }

    @Override
    public void apply(TaskFormView view) {
      view.setDoneEnabled(value);
    }
  }

  @Override
  public void setDoneEnabled(boolean value) {
    DisableBtnCancelCommand command = new DisableBtnCancelCommand(value);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.setDoneEnabled(value);
    }

    viewCommands.afterApply(command);
  }

  /**
   * A separate class from InitDatePickerDialogCommand, so a queued date-only picker and a queued
   * date-time picker do not replace each other.
   */
  public class InitDateTimeDialogsCommand extends ViewCommand<TaskFormView> {
    public final int year;
    public final int month;
    public final int dayOfMonth;
    public final int hour;
    public final int minute;
    public final Calendar selectedCal;

    InitDateTimeDialogsCommand(int year, int month, int dayOfMonth, int hour, int minute,
        Calendar selectedCal) {
      super("initDateTimeDialogs", AddToEndSingleStrategy.class);
      this.year = year;
      this.month = month;
      this.dayOfMonth = dayOfMonth;
      this.hour = hour;
      this.minute = minute;
      this.selectedCal = selectedCal;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showDateTimePicker(year, month, dayOfMonth, hour, minute, selectedCal);
    }
  }

  /**
   * Hour and minute join the date parts unchecked; the Calendar is shared by reference like the
   * date-only variant.
   */
  @Override
  public void showDateTimePicker(int year, int month, int dayOfMonth, int hour, int minute,
      Calendar selectedCal) {
    InitDateTimeDialogsCommand command =
        new InitDateTimeDialogsCommand(year, month, dayOfMonth, hour, minute, selectedCal);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showDateTimePicker(year, month, dayOfMonth, hour, minute, selectedCal);
    }

    viewCommands.afterApply(command);
  }

  /**
   * apply forwards the flag to setPauseEnabled without inverting it.
   */
  public class DisableBtnDoneCommand extends ViewCommand<TaskFormView> {
    public final boolean value;

    DisableBtnDoneCommand(boolean value) {
      super("disableBtnDone", AddToEndSingleStrategy.class);
      this.value = value;
    }

    @Override
    public void apply(TaskFormView view) {
      view.setPauseEnabled(value);
    }
  }

  @Override
  public void setPauseEnabled(boolean value) {
    DisableBtnDoneCommand command = new DisableBtnDoneCommand(value);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.setPauseEnabled(value);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Replays resetTaskViews; it takes no arguments, so every instance is interchangeable.
   */
  public class HideAssignedButtonCommand extends ViewCommand<TaskFormView> {
    HideAssignedButtonCommand() {
      super("hideAssignedButton", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskFormView view) {
      view.resetTaskViews();
    }
  }

  @Override
  public void resetTaskViews() {
    HideAssignedButtonCommand command = new HideAssignedButtonCommand();

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.resetTaskViews();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Stores the caller's list and TaskStatus by reference, not copies; items added or removed later
   * appear when showTaskFields is replayed.
   */
  public class SetAdapterDataCommand extends ViewCommand<TaskFormView> {
    public final List<CurrentTaskItemModel> list;
    public final TaskStatus task;

    SetAdapterDataCommand(List<CurrentTaskItemModel> list, TaskStatus task) {
      super("setAdapterData", AddToEndSingleStrategy.class);
      this.list = list;
      this.task = task;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showTaskFields(list, task);
    }
  }

  @Override
  public void showTaskFields(List<CurrentTaskItemModel> list, TaskStatus task) {
    SetAdapterDataCommand command = new SetAdapterDataCommand(list, task);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showTaskFields(list, task);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Replays showTaskAssignees with the same list reference the caller passed.
   */
  public class SetBreadCrumbsCommand extends ViewCommand<TaskFormView> {
    public final List<FormResultInitialModel> breadCrumbs;

    SetBreadCrumbsCommand(List<FormResultInitialModel> breadCrumbs) {
      super("setBreadCrumbs", AddToEndSingleStrategy.class);
      this.breadCrumbs = breadCrumbs;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showTaskAssignees(breadCrumbs);
    }
  }

  @Override
  public void showTaskAssignees(List<FormResultInitialModel> breadCrumbs) {
    SetBreadCrumbsCommand command = new SetBreadCrumbsCommand(breadCrumbs);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showTaskAssignees(breadCrumbs);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Replays showTimeTracked with the captured string.
   */
  public class SetToolbarChildTitleCommand extends ViewCommand<TaskFormView> {
    public final String title;

    SetToolbarChildTitleCommand(String title) {
      super("setToolbarChildTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showTimeTracked(title);
    }
  }

  @Override
  public void showTimeTracked(String title) {
    SetToolbarChildTitleCommand command = new SetToolbarChildTitleCommand(title);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showTimeTracked(title);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Like the single-choice command, it stays queued after delivery, so later views receive
   * showMultiChoice with the stored item.
   */
  public class ShowDialogMultiChoiceScreenCommand extends ViewCommand<TaskFormView> {
    public final FormResultInitialModel item;

    ShowDialogMultiChoiceScreenCommand(FormResultInitialModel item) {
      super("showDialogMultiChoiceScreen", AddToEndSingleStrategy.class);
      this.item = item;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showMultiChoice(item);
    }
  }

  @Override
  public void showMultiChoice(FormResultInitialModel item) {
    ShowDialogMultiChoiceScreenCommand command = new ShowDialogMultiChoiceScreenCommand(item);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showMultiChoice(item);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Stays queued after delivery, so a view attached afterwards is also sent closeScreen.
   */
  public class NavigateToTaskListCommand extends ViewCommand<TaskFormView> {
    NavigateToTaskListCommand() {
      super("navigateToTaskList", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskFormView view) {
      view.closeScreen();
    }
  }

  @Override
  public void closeScreen() {
    NavigateToTaskListCommand command = new NavigateToTaskListCommand();

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.closeScreen();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Replays showErrorResource with the stored resource id.
   */
  public class ShowErrorResIdCommand extends ViewCommand<TaskFormView> {
    public final int resId;

    ShowErrorResIdCommand(int resId) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showErrorResource(resId);
    }
  }

  @Override
  public void showErrorResource(int resId) {
    ShowErrorResIdCommand command = new ShowErrorResIdCommand(resId);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showErrorResource(resId);
    }

    viewCommands.afterApply(command);
  }

  /**
   * apply forwards the flag to setNextEnabled unchanged.
   */
  public class DisableBtnPlayCommand extends ViewCommand<TaskFormView> {
    public final boolean value;

    DisableBtnPlayCommand(boolean value) {
      super("disableBtnPlay", AddToEndSingleStrategy.class);
      this.value = value;
    }

    @Override
    public void apply(TaskFormView view) {
      view.setNextEnabled(value);
    }
  }

  @Override
  public void setNextEnabled(boolean value) {
    DisableBtnPlayCommand command = new DisableBtnPlayCommand(value);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.setNextEnabled(value);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Keeps both the item and the needPrefill flag, so a replayed showTextInput prefills exactly as
   * the first delivery did.
   */
  public class ShowDialogFreeTextScreenCommand extends ViewCommand<TaskFormView> {
    public final FormResultInitialModel item;
    public final boolean needPrefill;

    ShowDialogFreeTextScreenCommand(FormResultInitialModel item, boolean needPrefill) {
      super("showDialogFreeTextScreen", AddToEndSingleStrategy.class);
      this.item = item;
      this.needPrefill = needPrefill;
    }

    @Override
    public void apply(TaskFormView view) {
      view.showTextInput(item, needPrefill);
    }
  }

  @Override
  public void showTextInput(FormResultInitialModel item, boolean needPrefill) {
    ShowDialogFreeTextScreenCommand command =
        new ShowDialogFreeTextScreenCommand(item, needPrefill);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.showTextInput(item, needPrefill);
    }

    viewCommands.afterApply(command);
  }

  // TaskFormView's calls that have no command of their own: the formatted message is recorded as
  // showErrorMessage, hideProgress is recorded as setLoading(false), clearErrors goes straight to
  // the views.
  @Override
  public void showFormattedMessage(int stringRes, Object... args) {
    // Because it goes through showErrorMessage, it replaces any queued ShowErrorFormatCommand, and
    // views attached later receive showErrorMessage, not showFormattedMessage.
    showErrorMessage(stringRes, args);
  }

  @Override
  public void clearErrors() {
    // No hasNotView check is needed; with no views the loop does nothing, and nothing is queued
    // for views that attach later.
    for (TaskFormView view : views) {
      view.clearErrors();
    }
  }

  /**
   * Live views get hideProgress, but the queue holds ShowProgressCommand(false), so views attached
   * later receive setLoading(false) instead.
   */
  @Override
  public void hideProgress() {
    ShowProgressCommand command = new ShowProgressCommand(false);

    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFormView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(command);
  }
}
