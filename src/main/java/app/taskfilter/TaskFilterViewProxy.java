package app.taskfilter;

import java.util.Calendar;
import java.util.List;

import model.TaskStatus;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;

import app.ui.main.ResultType;

import q1.a_2;
import q1.b_2;

/** Records view commands and replays them to every attached {@link TaskFilterView}. */
public class TaskFilterViewProxy extends a_2<TaskFilterView>
    implements TaskFilterView {
  /**
   * Every method here keeps the same order: hand the command to a.b, stop if n0() is true, call
   * each attached view in b, then hand the same command to a.a. Reordering these steps changes
   * what a.b and a.a see relative to the direct view calls.
   */
  @Override public void setContacts(List<CrmItem> contacts) {
    SetContactsCommand command = new SetContactsCommand(contacts);
    a.b(command);

    // Returning here skips the view calls and a.a, so only a.b has seen the command.
    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setContacts(contacts);
    }

    a.a(command);
  }

  @Override public void showProgress(boolean visible) {
    ShowProgressCommand command = new ShowProgressCommand(visible);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.showProgress(visible);
    }

    a.a(command);
  }

  /**
   * The listener tag string is stored and replayed unchanged; nothing here checks it for null or
   * duplicates.
   */
  @Override public void addStatusListener(String listenerTag) {
    AddStatusListenerCommand command = new AddStatusListenerCommand(listenerTag);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.addStatusListener(listenerTag);
    }

    a.a(command);
  }

  @Override public void setEndDate(String endDate) {
    SetEndDateCommand command = new SetEndDateCommand(endDate);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setEndDate(endDate);
    }

    a.a(command);
  }

  /**
   * The Calendar reference is kept, not copied, so changes made to it after this call show up on
   * replay.
   */
  @Override public void showEndDatePicker(int year, int month, int day, Calendar calendar) {
    ShowEndDatePickerCommand command =
        new ShowEndDatePickerCommand(year, month, day, calendar);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.showEndDatePicker(year, month, day, calendar);
    }

    a.a(command);
  }

  /**
   * Commands with no arguments still go through a.b and a.a, so they are replayed like the others.
   */
  @Override public void hideAssigned() {
    HideAssignedCommand command = new HideAssignedCommand();
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.hideAssigned();
    }

    a.a(command);
  }

  @Override public void addAssignedListener(String listenerTag) {
    AddAssignedListenerCommand command = new AddAssignedListenerCommand(listenerTag);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.addAssignedListener(listenerTag);
    }

    a.a(command);
  }

  @Override public void setStateData(String state) {
    SetStateDataCommand command = new SetStateDataCommand(state);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setStateData(state);
    }

    a.a(command);
  }

  @Override public void setStartDate(String startDate) {
    SetStartDateCommand command = new SetStartDateCommand(startDate);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setStartDate(startDate);
    }

    a.a(command);
  }

  @Override public void setStatusData(List<TaskStatus> statuses) {
    SetStatusDataCommand command = new SetStatusDataCommand(statuses);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setStatusData(statuses);
    }

    a.a(command);
  }

  @Override public void setLocations(List<CrmItem> locations) {
    SetLocationsCommand command = new SetLocationsCommand(locations);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setLocations(locations);
    }

    a.a(command);
  }

  /**
   * setPeriodMode and setOneTimeMode are recorded as separate commands, so a replay calls both in
   * the order they were recorded.
   */
  @Override public void setPeriodMode() {
    SetPeriodModeCommand command = new SetPeriodModeCommand();
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setPeriodMode();
    }

    a.a(command);
  }

  @Override public void showErrorMessage(String message) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.showErrorMessage(message);
    }

    a.a(command);
  }

  @Override public void setAssignedData(List<CreateTaskListAssigneeModel> assignees) {
    SetAssignedDataCommand command = new SetAssignedDataCommand(assignees);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setAssignedData(assignees);
    }

    a.a(command);
  }

  @Override public void setOneTimeMode() {
    SetOneTimeModeCommand command = new SetOneTimeModeCommand();
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setOneTimeMode();
    }

    a.a(command);
  }

  @Override public void setAssets(List<CrmItem> assets) {
    SetAssetsCommand command = new SetAssetsCommand(assets);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setAssets(assets);
    }

    a.a(command);
  }

  @Override public void addOverdueListener(String listenerTag) {
    AddOverdueListenerCommand command = new AddOverdueListenerCommand(listenerTag);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.addOverdueListener(listenerTag);
    }

    a.a(command);
  }

  /**
   * The start picker takes no Calendar, unlike showEndDatePicker; the two signatures must stay in
   * step with TaskFilterView.
   */
  @Override public void showStartDatePicker(int year, int month, int day) {
    ShowStartDatePickerCommand command = new ShowStartDatePickerCommand(year, month, day);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.showStartDatePicker(year, month, day);
    }

    a.a(command);
  }

  /**
   * text is an int passed straight to the view, not a String.
   */
  @Override public void setExplanationText(int text) {
    SetExplanationTextCommand command = new SetExplanationTextCommand(text);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setExplanationText(text);
    }

    a.a(command);
  }

  /**
   * Stores the ResultType instance itself and passes the same instance to every view on replay.
   */
  @Override public void addResultListener(ResultType listener) {
    AddResultListenerCommand command = new AddResultListenerCommand(listener);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.addResultListener(listener);
    }

    a.a(command);
  }

  @Override public void setFiltrationType(int filtrationType) {
    SetFiltrationTypeCommand command = new SetFiltrationTypeCommand(filtrationType);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setFiltrationType(filtrationType);
    }

    a.a(command);
  }

  @Override public void setClients(List<CrmItem> clients) {
    SetClientsCommand command = new SetClientsCommand(clients);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.setClients(clients);
    }

    a.a(command);
  }

  /**
   * Shares the tag "showErrorMessage" with the String overload; they are told apart only by
   * argument type.
   */
  @Override public void showErrorMessage(int code) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(code);
    a.b(command);

    if (n0()) {
      return;
    }

    for (TaskFilterView view : b) {
      view.showErrorMessage(code);
    }

    a.a(command);
  }

  /**
   * Each command pairs a tag string with r1.b_2.class and re-issues one view call from its saved
   * arguments in a.
   */
  public class SetStatusDataCommand extends b_2<TaskFilterView> {
    public final List<TaskStatus> statuses;

    SetStatusDataCommand(List<TaskStatus> statuses) {
      // The tag equals the view method name it replays.
      super("setStatusData", r1.b_2.class);
      this.statuses = statuses;
    }

    @Override public void a(TaskFilterView view) {
      view.setStatusData(statuses);
    }
  }

  public class SetAssignedDataCommand extends b_2<TaskFilterView> {
    public final List<CreateTaskListAssigneeModel> assignees;

    SetAssignedDataCommand(List<CreateTaskListAssigneeModel> assignees) {
      super("setAssignedData", r1.b_2.class);
      this.assignees = assignees;
    }

    @Override public void a(TaskFilterView view) {
      view.setAssignedData(assignees);
    }
  }

  public class SetStateDataCommand extends b_2<TaskFilterView> {
    public final String state;

    SetStateDataCommand(String state) {
      super("setStateData", r1.b_2.class);
      this.state = state;
    }

    @Override public void a(TaskFilterView view) {
      view.setStateData(state);
    }
  }

  public class SetStartDateCommand extends b_2<TaskFilterView> {
    public final String startDate;

    SetStartDateCommand(String startDate) {
      super("setStartDate", r1.b_2.class);
      this.startDate = startDate;
    }

    @Override public void a(TaskFilterView view) {
      view.setStartDate(startDate);
    }
  }

  public class SetEndDateCommand extends b_2<TaskFilterView> {
    public final String endDate;

    SetEndDateCommand(String endDate) {
      super("setEndDate", r1.b_2.class);
      this.endDate = endDate;
    }

    @Override public void a(TaskFilterView view) {
      view.setEndDate(endDate);
    }
  }

  public class SetFiltrationTypeCommand extends b_2<TaskFilterView> {
    public final int filtrationType;

    SetFiltrationTypeCommand(int filtrationType) {
      super("setFiltrationType", r1.b_2.class);
      this.filtrationType = filtrationType;
    }

    @Override public void a(TaskFilterView view) {
      view.setFiltrationType(filtrationType);
    }
  }

  public class SetPeriodModeCommand extends b_2<TaskFilterView> {
    SetPeriodModeCommand() {
      super("setPeriodMode", r1.b_2.class);
    }

    @Override public void a(TaskFilterView view) {
      view.setPeriodMode();
    }
  }

  public class SetOneTimeModeCommand extends b_2<TaskFilterView> {
    SetOneTimeModeCommand() {
      super("setOneTimeMode", r1.b_2.class);
    }

    @Override public void a(TaskFilterView view) {
      view.setOneTimeMode();
    }
  }

  public class SetExplanationTextCommand extends b_2<TaskFilterView> {
    public final int text;

    SetExplanationTextCommand(int text) {
      super("setExplanationText", r1.b_2.class);
      this.text = text;
    }

    @Override public void a(TaskFilterView view) {
      view.setExplanationText(text);
    }
  }

  public class ShowStartDatePickerCommand extends b_2<TaskFilterView> {
    public final int year;

    public final int month;

    public final int day;

    ShowStartDatePickerCommand(int year, int month, int day) {
      super("showStartDatePicker", r1.b_2.class);
      this.year = year;
      this.month = month;
      this.day = day;
    }

    @Override public void a(TaskFilterView view) {
      view.showStartDatePicker(year, month, day);
    }
  }

  /**
   * Holds the Calendar by reference, so a replay sees its state at replay time rather than at
   * record time.
   */
  public class ShowEndDatePickerCommand extends b_2<TaskFilterView> {
    public final int year;

    public final int month;

    public final int day;

    public final Calendar calendar;

    ShowEndDatePickerCommand(int year, int month, int day, Calendar calendar) {
      super("showEndDatePicker", r1.b_2.class);
      this.year = year;
      this.month = month;
      this.day = day;
      this.calendar = calendar;
    }

    @Override public void a(TaskFilterView view) {
      view.showEndDatePicker(year, month, day, calendar);
    }
  }

  public class AddResultListenerCommand extends b_2<TaskFilterView> {
    public final ResultType listener;

    AddResultListenerCommand(ResultType listener) {
      super("addResultListener", r1.b_2.class);
      this.listener = listener;
    }

    @Override public void a(TaskFilterView view) {
      view.addResultListener(listener);
    }
  }

  public class AddOverdueListenerCommand extends b_2<TaskFilterView> {
    public final String listenerTag;

    AddOverdueListenerCommand(String listenerTag) {
      super("addOverdueListener", r1.b_2.class);
      this.listenerTag = listenerTag;
    }

    @Override public void a(TaskFilterView view) {
      view.addOverdueListener(listenerTag);
    }
  }

  public class AddAssignedListenerCommand extends b_2<TaskFilterView> {
    public final String listenerTag;

    AddAssignedListenerCommand(String listenerTag) {
      super("addAssignedListener", r1.b_2.class);
      this.listenerTag = listenerTag;
    }

    @Override public void a(TaskFilterView view) {
      view.addAssignedListener(listenerTag);
    }
  }

  public class AddStatusListenerCommand extends b_2<TaskFilterView> {
    public final String listenerTag;

    AddStatusListenerCommand(String listenerTag) {
      super("addStatusListener", r1.b_2.class);
      this.listenerTag = listenerTag;
    }

    @Override public void a(TaskFilterView view) {
      view.addStatusListener(listenerTag);
    }
  }

  public class SetAssetsCommand extends b_2<TaskFilterView> {
    public final List<CrmItem> assets;

    SetAssetsCommand(List<CrmItem> assets) {
      super("setAssets", r1.b_2.class);
      this.assets = assets;
    }

    @Override public void a(TaskFilterView view) {
      view.setAssets(assets);
    }
  }

  public class SetLocationsCommand extends b_2<TaskFilterView> {
    public final List<CrmItem> locations;

    SetLocationsCommand(List<CrmItem> locations) {
      super("setLocations", r1.b_2.class);
      this.locations = locations;
    }

    @Override public void a(TaskFilterView view) {
      view.setLocations(locations);
    }
  }

  public class SetContactsCommand extends b_2<TaskFilterView> {
    public final List<CrmItem> contacts;

    SetContactsCommand(List<CrmItem> contacts) {
      super("setContacts", r1.b_2.class);
      this.contacts = contacts;
    }

    @Override public void a(TaskFilterView view) {
      view.setContacts(contacts);
    }
  }

  public class SetClientsCommand extends b_2<TaskFilterView> {
    public final List<CrmItem> clients;

    SetClientsCommand(List<CrmItem> clients) {
      super("setClients", r1.b_2.class);
      this.clients = clients;
    }

    @Override public void a(TaskFilterView view) {
      view.setClients(clients);
    }
  }

  public class HideAssignedCommand extends b_2<TaskFilterView> {
    HideAssignedCommand() {
      super("hideAssigned", r1.b_2.class);
    }

    @Override public void a(TaskFilterView view) {
      view.hideAssigned();
    }
  }

  public class ShowErrorMessageCommand extends b_2<TaskFilterView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", r1.b_2.class);
      this.message = message;
    }

    @Override public void a(TaskFilterView view) {
      view.showErrorMessage(message);
    }
  }

  /**
   * Separate from TelneVelViewProxy's command of the same name; each is an inner class of its own
   * proxy.
   */
  public class ShowProgressCommand extends b_2<TaskFilterView> {
    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      super("showProgress", r1.b_2.class);
      this.visible = visible;
    }

    @Override public void a(TaskFilterView view) {
      view.showProgress(visible);
    }
  }

  /**
   * Uses the same tag as ShowErrorMessageCommand; only the int argument and the method it calls
   * set it apart.
   */
  public class ShowErrorCodeCommand extends b_2<TaskFilterView> {
    public final int code;

    ShowErrorCodeCommand(int code) {
      super("showErrorMessage", r1.b_2.class);
      this.code = code;
    }

    @Override public void a(TaskFilterView view) {
      view.showErrorMessage(code);
    }
  }
}
