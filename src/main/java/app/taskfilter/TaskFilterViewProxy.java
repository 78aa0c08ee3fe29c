/*
 * Buffers calls from the task filter presenter to TaskFilterView, so that a view attaching later
 * gets the latest state. Every view method builds an inner command holding its arguments and
 * records it in viewCommands. It returns early when no view is attached; otherwise it invokes the
 * same method on every attached view and finishes with afterApply. All commands use
 * AddToEndSingleStrategy, which keeps at most one queued command per command class and moves it to
 * the end on each call. The inner commands' apply methods perform the replay.
 */
package app.taskfilter;

import java.util.Calendar;
import java.util.List;

import model.TaskStatus;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;

import app.ui.main.ResultType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** Records view commands and replays them to every attached {@link TaskFilterView}. */
public class TaskFilterViewProxy extends MvpViewState<TaskFilterView>
    implements TaskFilterView {
  /**
   * Same record-then-deliver sequence as every method below. beforeApply must run before the
   * hasNotView check, so that a call made while no view is attached is still queued for replay.
   */
  @Override public void setContacts(List<CrmItem> contacts) {
    SetContactsCommand command = new SetContactsCommand(contacts);
    // Replaces any earlier SetContactsCommand in the queue, so only the newest contacts list is
    // replayed.
    viewCommands.beforeApply(command);

    // No view is attached: the command stays queued and afterApply is not reached.
    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setContacts(contacts);
    }

    // Runs only after every attached view has received the call.
    viewCommands.afterApply(command);
  }

  @Override public void showProgress(boolean visible) {
    // This is this proxy's own ShowProgressCommand, built from the flag, so replay shows or hides
    // progress as last requested.
    ShowProgressCommand command = new ShowProgressCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.showProgress(visible);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Listener registration is recorded too, so a view attaching later receives addStatusListener
   * again with the most recent tag. Calling it with tag a and then tag b leaves only b queued.
   */
  @Override public void addStatusListener(String listenerTag) {
    AddStatusListenerCommand command = new AddStatusListenerCommand(listenerTag);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.addStatusListener(listenerTag);
    }

    viewCommands.afterApply(command);
  }

  /**
   * setStartDate and setEndDate keep separate commands, so each date string is replayed
   * independently. A null or empty string is forwarded and stored unchanged.
   */
  @Override public void setEndDate(String endDate) {
    SetEndDateCommand command = new SetEndDateCommand(endDate);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setEndDate(endDate);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The Calendar reference is stored as passed, without copying. Replay to a newly attached view
   * calls showEndDatePicker again with the same year, month, day and that Calendar, including any
   * changes made to it since.
   */
  @Override public void showEndDatePicker(int year, int month, int day, Calendar calendar) {
    ShowEndDatePickerCommand command =
        new ShowEndDatePickerCommand(year, month, day, calendar);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.showEndDatePicker(year, month, day, calendar);
    }

    viewCommands.afterApply(command);
  }

  /**
   * This proxy has no command that shows the assigned section again, so once called, this command
   * stays queued and is replayed to each view attached afterwards.
   */
  @Override public void hideAssigned() {
    HideAssignedCommand command = new HideAssignedCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.hideAssigned();
    }

    viewCommands.afterApply(command);
  }

  /**
   * As with the status listener, only the newest assigned-listener tag survives for replay.
   */
  @Override public void addAssignedListener(String listenerTag) {
    AddAssignedListenerCommand command = new AddAssignedListenerCommand(listenerTag);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.addAssignedListener(listenerTag);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The state string is forwarded unchanged, and the latest one replaces any earlier queued
   * SetStateDataCommand.
   */
  @Override public void setStateData(String state) {
    SetStateDataCommand command = new SetStateDataCommand(state);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setStateData(state);
    }

    viewCommands.afterApply(command);
  }

  @Override public void setStartDate(String startDate) {
    SetStartDateCommand command = new SetStartDateCommand(startDate);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setStartDate(startDate);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Each list setter here (statuses, assignees, locations, assets, clients, contacts) has its own
   * command class, so a new view gets the newest list of every kind in order of last call.
   */
  @Override public void setStatusData(List<TaskStatus> statuses) {
    SetStatusDataCommand command = new SetStatusDataCommand(statuses);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setStatusData(statuses);
    }

    viewCommands.afterApply(command);
  }

  @Override public void setLocations(List<CrmItem> locations) {
    SetLocationsCommand command = new SetLocationsCommand(locations);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setLocations(locations);
    }

    viewCommands.afterApply(command);
  }

  /**
   * setPeriodMode and setOneTimeMode are distinct command classes, so both can be queued. After
   * setPeriodMode, setOneTimeMode, setPeriodMode, the queue holds one-time then period, and a
   * replay leaves the view in period mode.
   */
  @Override public void setPeriodMode() {
    SetPeriodModeCommand command = new SetPeriodModeCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setPeriodMode();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Takes a message string. The overload taking an int code records a different command class, so
   * one of each can be queued together.
   */
  @Override public void showErrorMessage(String message) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.showErrorMessage(message);
    }

    viewCommands.afterApply(command);
  }

  @Override public void setAssignedData(List<CreateTaskListAssigneeModel> assignees) {
    SetAssignedDataCommand command = new SetAssignedDataCommand(assignees);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setAssignedData(assignees);
    }

    viewCommands.afterApply(command);
  }

  @Override public void setOneTimeMode() {
    SetOneTimeModeCommand command = new SetOneTimeModeCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setOneTimeMode();
    }

    viewCommands.afterApply(command);
  }

  @Override public void setAssets(List<CrmItem> assets) {
    SetAssetsCommand command = new SetAssetsCommand(assets);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setAssets(assets);
    }

    viewCommands.afterApply(command);
  }

  @Override public void addOverdueListener(String listenerTag) {
    AddOverdueListenerCommand command = new AddOverdueListenerCommand(listenerTag);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.addOverdueListener(listenerTag);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Unlike showEndDatePicker, this passes no Calendar. Replay calls showStartDatePicker again with
   * the stored year, month and day.
   */
  @Override public void showStartDatePicker(int year, int month, int day) {
    ShowStartDatePickerCommand command = new ShowStartDatePickerCommand(year, month, day);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.showStartDatePicker(year, month, day);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The int is passed through unchanged and stored for replay; this class neither checks nor
   * interprets it.
   */
  @Override public void setExplanationText(int text) {
    SetExplanationTextCommand command = new SetExplanationTextCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setExplanationText(text);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Takes a ResultType rather than a string tag, and that same ResultType reference is what gets
   * replayed.
   */
  @Override public void addResultListener(ResultType listener) {
    AddResultListenerCommand command = new AddResultListenerCommand(listener);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.addResultListener(listener);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Only the latest filtration type is queued: setFiltrationType(1) then setFiltrationType(2)
   * leaves a single command holding 2.
   */
  @Override public void setFiltrationType(int filtrationType) {
    SetFiltrationTypeCommand command = new SetFiltrationTypeCommand(filtrationType);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setFiltrationType(filtrationType);
    }

    viewCommands.afterApply(command);
  }

  @Override public void setClients(List<CrmItem> clients) {
    SetClientsCommand command = new SetClientsCommand(clients);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.setClients(clients);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Records ShowErrorCodeCommand, a class separate from ShowErrorMessageCommand even though both
   * pass the tag showErrorMessage.
   */
  @Override public void showErrorMessage(int code) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(code);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TaskFilterView view : views) {
      view.showErrorMessage(code);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Each command keeps the arguments of one view call in public final fields and repeats that call
   * on the view passed to apply. The string given to super is the command's tag, here the name of
   * the view method.
   */
  public class SetStatusDataCommand extends ViewCommand<TaskFilterView> {
    /**
     * The status list reference as passed by the caller, not a copy.
     */
    public final List<TaskStatus> statuses;

    SetStatusDataCommand(List<TaskStatus> statuses) {
      super("setStatusData", AddToEndSingleStrategy.class);
      this.statuses = statuses;
    }

    @Override public void apply(TaskFilterView view) {
      view.setStatusData(statuses);
    }
  }

  public class SetAssignedDataCommand extends ViewCommand<TaskFilterView> {
    public final List<CreateTaskListAssigneeModel> assignees;

    SetAssignedDataCommand(List<CreateTaskListAssigneeModel> assignees) {
      super("setAssignedData", AddToEndSingleStrategy.class);
      this.assignees = assignees;
    }

    @Override public void apply(TaskFilterView view) {
      view.setAssignedData(assignees);
    }
  }

  public class SetStateDataCommand extends ViewCommand<TaskFilterView> {
    public final String state;

    SetStateDataCommand(String state) {
      super("setStateData", AddToEndSingleStrategy.class);
      this.state = state;
    }

    @Override public void apply(TaskFilterView view) {
      view.setStateData(state);
    }
  }

  public class SetStartDateCommand extends ViewCommand<TaskFilterView> {
    public final String startDate;

    SetStartDateCommand(String startDate) {
      super("setStartDate", AddToEndSingleStrategy.class);
      this.startDate = startDate;
    }

    @Override public void apply(TaskFilterView view) {
      view.setStartDate(startDate);
    }
  }

  public class SetEndDateCommand extends ViewCommand<TaskFilterView> {
    public final String endDate;

    SetEndDateCommand(String endDate) {
      super("setEndDate", AddToEndSingleStrategy.class);
      this.endDate = endDate;
    }

    @Override public void apply(TaskFilterView view) {
      view.setEndDate(endDate);
    }
  }

  public class SetFiltrationTypeCommand extends ViewCommand<TaskFilterView> {
    public final int filtrationType;

    SetFiltrationTypeCommand(int filtrationType) {
      super("setFiltrationType", AddToEndSingleStrategy.class);
      this.filtrationType = filtrationType;
    }

    @Override public void apply(TaskFilterView view) {
      view.setFiltrationType(filtrationType);
    }
  }

  /**
   * Argument-free commands like this one replay identically each time; each call only changes
   * their position in the queue.
   */
  public class SetPeriodModeCommand extends ViewCommand<TaskFilterView> {
    SetPeriodModeCommand() {
      super("setPeriodMode", AddToEndSingleStrategy.class);
    }

    @Override public void apply(TaskFilterView view) {
      view.setPeriodMode();
    }
  }

  public class SetOneTimeModeCommand extends ViewCommand<TaskFilterView> {
    SetOneTimeModeCommand() {
      super("setOneTimeMode", AddToEndSingleStrategy.class);
    }

    @Override public void apply(TaskFilterView view) {
      view.setOneTimeMode();
    }
  }

  /**
   * The int is stored as passed; this class gives it no meaning.
   */
  public class SetExplanationTextCommand extends ViewCommand<TaskFilterView> {
    public final int text;

    SetExplanationTextCommand(int text) {
      super("setExplanationText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override public void apply(TaskFilterView view) {
      view.setExplanationText(text);
    }
  }

  /**
   * Holds the three date parts without a Calendar. The values are kept as given, so their range
   * and month base are whatever the caller used.
   */
  public class ShowStartDatePickerCommand extends ViewCommand<TaskFilterView> {
    public final int year;

    public final int month;

    public final int day;

    ShowStartDatePickerCommand(int year, int month, int day) {
      super("showStartDatePicker", AddToEndSingleStrategy.class);
      this.year = year;
      this.month = month;
      this.day = day;
    }

    @Override public void apply(TaskFilterView view) {
      view.showStartDatePicker(year, month, day);
    }
  }

  /**
   * Adds the Calendar reference beside the three date parts; apply passes all four back unchanged.
   */
  public class ShowEndDatePickerCommand extends ViewCommand<TaskFilterView> {
    public final int year;

    public final int month;

    public final int day;

    public final Calendar calendar;

    ShowEndDatePickerCommand(int year, int month, int day, Calendar calendar) {
      super("showEndDatePicker", AddToEndSingleStrategy.class);
      this.year = year;
      this.month = month;
      this.day = day;
      this.calendar = calendar;
    }

    @Override public void apply(TaskFilterView view) {
      view.showEndDatePicker(year, month, day, calendar);
    }
  }

  /**
   * Replayed on each view attach, so a newly attached view receives addResultListener with the
   * same ResultType again.
   */
  public class AddResultListenerCommand extends ViewCommand<TaskFilterView> {
    public final ResultType listener;

    AddResultListenerCommand(ResultType listener) {
      super("addResultListener", AddToEndSingleStrategy.class);
      this.listener = listener;
    }

    @Override public void apply(TaskFilterView view) {
      view.addResultListener(listener);
    }
  }

  /**
   * The overdue, assigned and status listener commands are three classes, so each keeps its own
   * latest tag in the queue independently of the others.
   */
  public class AddOverdueListenerCommand extends ViewCommand<TaskFilterView> {
    public final String listenerTag;

    AddOverdueListenerCommand(String listenerTag) {
      super("addOverdueListener", AddToEndSingleStrategy.class);
      this.listenerTag = listenerTag;
    }

    @Override public void apply(TaskFilterView view) {
      view.addOverdueListener(listenerTag);
    }
  }

  public class AddAssignedListenerCommand extends ViewCommand<TaskFilterView> {
    public final String listenerTag;

    AddAssignedListenerCommand(String listenerTag) {
      super("addAssignedListener", AddToEndSingleStrategy.class);
      this.listenerTag = listenerTag;
    }

    @Override public void apply(TaskFilterView view) {
      view.addAssignedListener(listenerTag);
    }
  }

  public class AddStatusListenerCommand extends ViewCommand<TaskFilterView> {
    public final String listenerTag;

    AddStatusListenerCommand(String listenerTag) {
      super("addStatusListener", AddToEndSingleStrategy.class);
      this.listenerTag = listenerTag;
    }

    @Override public void apply(TaskFilterView view) {
      view.addStatusListener(listenerTag);
    }
  }

  /**
   * Like the other list commands, keeps the caller's list reference.
   */
  public class SetAssetsCommand extends ViewCommand<TaskFilterView> {
    public final List<CrmItem> assets;

    SetAssetsCommand(List<CrmItem> assets) {
      super("setAssets", AddToEndSingleStrategy.class);
      this.assets = assets;
    }

    @Override public void apply(TaskFilterView view) {
      view.setAssets(assets);
    }
  }

  public class SetLocationsCommand extends ViewCommand<TaskFilterView> {
    public final List<CrmItem> locations;

    SetLocationsCommand(List<CrmItem> locations) {
      super("setLocations", AddToEndSingleStrategy.class);
      this.locations = locations;
    }

    @Override public void apply(TaskFilterView view) {
      view.setLocations(locations);
    }
  }

  public class SetContactsCommand extends ViewCommand<TaskFilterView> {
    public final List<CrmItem> contacts;

    SetContactsCommand(List<CrmItem> contacts) {
      super("setContacts", AddToEndSingleStrategy.class);
      this.contacts = contacts;
    }

    @Override public void apply(TaskFilterView view) {
      view.setContacts(contacts);
    }
  }

  public class SetClientsCommand extends ViewCommand<TaskFilterView> {
    public final List<CrmItem> clients;

    SetClientsCommand(List<CrmItem> clients) {
      super("setClients", AddToEndSingleStrategy.class);
      this.clients = clients;
    }

    @Override public void apply(TaskFilterView view) {
      view.setClients(clients);
    }
  }

  /**
   * Has no fields, so every queued instance replays identically.
   */
  public class HideAssignedCommand extends ViewCommand<TaskFilterView> {
    HideAssignedCommand() {
      super("hideAssigned", AddToEndSingleStrategy.class);
    }

    @Override public void apply(TaskFilterView view) {
      view.hideAssigned();
    }
  }

  /**
   * Holds the string form of the error. ShowErrorCodeCommand holds the numeric form under the same
   * tag.
   */
  public class ShowErrorMessageCommand extends ViewCommand<TaskFilterView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override public void apply(TaskFilterView view) {
      view.showErrorMessage(message);
    }
  }

  /**
   * Separate from TelneVelViewProxy's command of the same name; each is an inner class of its own
   * proxy.
   */
  public class ShowProgressCommand extends ViewCommand<TaskFilterView> {
    /**
     * The flag passed to showProgress; replay restores exactly this value.
     */
    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override public void apply(TaskFilterView view) {
      view.showProgress(visible);
    }
  }

  /**
   * Differs from ShowErrorMessageCommand only by carrying an int. Being another class,
   * AddToEndSingleStrategy does not make it replace the string error command.
   */
  public class ShowErrorCodeCommand extends ViewCommand<TaskFilterView> {
    public final int code;

    ShowErrorCodeCommand(int code) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.code = code;
    }

    @Override public void apply(TaskFilterView view) {
      view.showErrorMessage(code);
    }
  }
}
