package createtask;

import java.util.Calendar;
import java.util.Iterator;

import connectivity.ConnectionState;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel;
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel;
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel;
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel;
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel;

/**
 * Each view method follows one order: wrap the call in an event, hand it to this.a.b, stop if n0()
 * is true, call every attached view in this.b, then hand the same event to this.a.a. Keep that
 * order in new methods so the event and the direct calls stay paired.
 */
public class CreateTaskListViewBroadcaster extends q1.a_2<CreateTaskView> implements CreateTaskView {
    @Override
    public void resetForm() {
        HideContactEvent event = new HideContactEvent();
        // The event is passed to this.a.b before any view is called, so it is registered even when
        // the early return below skips the views.
        this.a.b(event);
        // When n0() is true the method returns after this.a.b, so no attached view is called and
        // this.a.a never receives the event.
        if (n0()) return;
        // Views are iterated from this.b; when it is empty, no view is called but the event still
        // reaches this.a.a.
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.resetForm();
        }
        // The event reaches this.a.a only after every view in this.b has been called.
        this.a.a(event);
    }

    @Override
    public void showTimePicker(int start, int end) {
        // The arguments go into the event as hours and minutes, in that order, and the event
        // passes them back to showTimePicker in the same order.
        SetMinHoursInPickerEvent event = new SetMinHoursInPickerEvent(start, end);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showTimePicker(start, end);
        }
        this.a.a(event);
    }

    @Override
    public void setSelectedDates(Calendar[] disabledDays) {
        // The array itself is stored in the event, so a later change to its elements by the caller
        // is seen when the event is replayed.
        SetDisabledDaysEvent event = new SetDisabledDaysEvent(disabledDays);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setSelectedDates(disabledDays);
        }
        this.a.a(event);
    }

    @Override
    public void showAssignee(CreateTaskListAssigneeModel model) {
        ShowAssigneeEvent event = new ShowAssigneeEvent(model);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showAssignee(model);
        }
        this.a.a(event);
    }

    @Override
    public void hideKeyboard() {
        // The event is named for a date picker dialog, but both the direct call and its replay
        // call hideKeyboard.
        ShowDatePickerDialogEvent event = new ShowDatePickerDialogEvent();
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.hideKeyboard();
        }
        this.a.a(event);
    }

    @Override
    public void showLoadingDialog() {
        // The event is named for a time picker dialog, but both the direct call and its replay
        // call showLoadingDialog.
        ShowTimePickerDialogEvent event = new ShowTimePickerDialogEvent();
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showLoadingDialog();
        }
        this.a.a(event);
    }

    @Override
    public void showPageRange(n9.m_2<Integer, Integer> time) {
        InitTimePickerDialogEvent event = new InitTimePickerDialogEvent(time);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showPageRange(time);
        }
        this.a.a(event);
    }

    @Override
    public void setRepeatEnabled(boolean enable) {
        // The event is named for an edit permission, but it carries the flag to setRepeatEnabled.
        UpdateEditButtonStatusByPermissionEvent event = new UpdateEditButtonStatusByPermissionEvent(enable);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setRepeatEnabled(enable);
        }
        this.a.a(event);
    }

    @Override
    public void setLoading(boolean show) {
        ShowProgressEvent event = new ShowProgressEvent(show);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setLoading(show);
        }
        this.a.a(event);
    }

    @Override
    public void showFormError() {
        // The event is named for hiding an asset, but its replay calls showFormError.
        CreateTaskListViewBroadcaster.HideAssetEvent event = new CreateTaskListViewBroadcaster.HideAssetEvent();
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showFormError();
        }
        this.a.a(event);
    }

    @Override
    public void showAsset(CreateTaskListAssetModel model) {
        ShowAssetDetailsEvent event = new ShowAssetDetailsEvent(model);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showAsset(model);
        }
        this.a.a(event);
    }

    @Override
    public void showTitle(String text) {
        // The event is named as if a task was created, but it carries the title text to showTitle.
        TaskCreatedEvent event = new TaskCreatedEvent(text);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showTitle(text);
        }
        this.a.a(event);
    }

    @Override
    public void closeScreen() {
        // ShowContactEvent replays closeScreen, and its tag is "showContact", the same tag used by
        // ShowContactDetailsEvent.
        ShowContactEvent event = new ShowContactEvent();
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.closeScreen();
        }
        this.a.a(event);
    }

    @Override
    public void showFormattedMessage(int textResId, Object... formatArgs) {
        // The varargs array is stored as is; if formatArgs is null, null reaches the views and the
        // replay.
        CreateTaskListViewBroadcaster.ShowErrorMessageWithArgsEvent event = new CreateTaskListViewBroadcaster.ShowErrorMessageWithArgsEvent(textResId, formatArgs);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showFormattedMessage(textResId, formatArgs);
        }
        this.a.a(event);
    }

    @Override
    public void showAsset() {
        // The no-argument ShowAssetEvent and ShowAssetDetailsEvent both use the tag "showAsset",
        // so the tag does not tell the two apart.
        CreateTaskListViewBroadcaster.ShowAssetEvent event = new CreateTaskListViewBroadcaster.ShowAssetEvent();
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showAsset();
        }
        this.a.a(event);
    }

    @Override
    public void showLocation(CreateTaskListLocationModel model) {
        ShowLocationEvent event = new ShowLocationEvent(model);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showLocation(model);
        }
        this.a.a(event);
    }

    @Override
    public void showConnectionState(ConnectionState networkState) {
        CreateTaskListViewBroadcaster.NetworkStateChangeEvent event = new CreateTaskListViewBroadcaster.NetworkStateChangeEvent(networkState);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showConnectionState(networkState);
        }
        this.a.a(event);
    }

    @Override
    public void showCompany(CreateTaskListCompanyModel company) {
        ShowCompanyEvent event = new ShowCompanyEvent(company);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showCompany(company);
        }
        this.a.a(event);
    }

    @Override
    public void showError(String error) {
        ShowErrorMessageEvent event = new ShowErrorMessageEvent(error);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showError(error);
        }
        this.a.a(event);
    }

    @Override
    public void setDate(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is passed on unchanged, with no check on its range.
        InitDatePickerDialogEvent event = new InitDatePickerDialogEvent(year, monthOfYear, dayOfMonth);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setDate(year, monthOfYear, dayOfMonth);
        }
        this.a.a(event);
    }

    @Override
    public void setReminderEnabled(boolean enabled) {
        // The flag is stored in a field named completed but goes to setReminderEnabled.
        TaskDateCompletionStateEvent event = new TaskDateCompletionStateEvent(enabled);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setReminderEnabled(enabled);
        }
        this.a.a(event);
    }

    @Override
    public void showDescriptionError(String err) {
        // The description error text travels in a field named startTime.
        ShowStartTimeAtEvent event = new ShowStartTimeAtEvent(err);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showDescriptionError(err);
        }
        this.a.a(event);
    }

    @Override
    public void showSaveSuccess() {
        NotifyTaskCreatedEvent event = new NotifyTaskCreatedEvent();
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showSaveSuccess();
        }
        this.a.a(event);
    }

    @Override
    public void showNameError(String err) {
        // The name error text travels in a field named endTime.
        ShowEndTimeAtEvent event = new ShowEndTimeAtEvent(err);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showNameError(err);
        }
        this.a.a(event);
    }

    @Override
    public void showSelectedDate(Calendar calendar) {
        // The selected date is stored in a field named minDate.
        SetMinDateEvent event = new SetMinDateEvent(calendar);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showSelectedDate(calendar);
        }
        this.a.a(event);
    }

    @Override
    public void showSearchHint(String searchHint) {
        // The search hint travels in a field named endDate.
        ShowEndDateAtEvent event = new ShowEndDateAtEvent(searchHint);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showSearchHint(searchHint);
        }
        this.a.a(event);
    }

    @Override
    public void showContact(CreateTaskListContactModel model) {
        ShowContactDetailsEvent event = new ShowContactDetailsEvent(model);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showContact(model);
        }
        this.a.a(event);
    }

    @Override
    public void setAssignedToMeVisibility(boolean assignedToMe) {
        SetAssignedToMeVisibilityEvent event = new SetAssignedToMeVisibilityEvent(assignedToMe);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setAssignedToMeVisibility(assignedToMe);
        }
        this.a.a(event);
    }

    @Override
    public void showMessage(String startDate) {
        // The message text travels in a field named startDate.
        ShowStartDateAtEvent event = new ShowStartDateAtEvent(startDate);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showMessage(startDate);
        }
        this.a.a(event);
    }

    @Override
    public void showForm(CreateTaskListFormModel model) {
        ShowFormEvent event = new ShowFormEvent(model);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showForm(model);
        }
        this.a.a(event);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        ChangeCreateButtonStateEvent event = new ChangeCreateButtonStateEvent(enabled);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setSaveEnabled(enabled);
        }
        this.a.a(event);
    }

    @Override
    public void showErrorResource(int textResId) {
        // This event and ShowErrorMessageEvent share the tag "showErrorMessage", and so does the
        // args variant.
        ShowErrorMessageCodeEvent event = new ShowErrorMessageCodeEvent(textResId);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showErrorResource(textResId);
        }
        this.a.a(event);
    }

    @Override
    public void showDescription(String description) {
        ShowDescriptionEvent event = new ShowDescriptionEvent(description);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateTaskView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showDescription(description);
        }
        this.a.a(event);
    }

    /**
     * Each nested event stores the call's arguments and replays the same view method in
     * a(viewImpl); every event uses the tag class r1.b_2.
     */
    public class ShowDatePickerDialogEvent extends q1.b_2<CreateTaskView> {
        ShowDatePickerDialogEvent() {
            super("showDatePickerDialog", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.hideKeyboard();
        }
    }

    public class ShowTimePickerDialogEvent extends q1.b_2<CreateTaskView> {
        ShowTimePickerDialogEvent() {
            super("showTimePickerDialog", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showLoadingDialog();
        }
    }

    public class InitDatePickerDialogEvent extends q1.b_2<CreateTaskView> {
        public final int year;
        public final int month;
        public final int day;

        InitDatePickerDialogEvent(int year, int month, int day) {
            super("initDatePickerDialog", r1.b_2.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.setDate(this.year, this.month, this.day);
        }
    }

    public class InitTimePickerDialogEvent extends q1.b_2<CreateTaskView> {
        public final n9.m_2<Integer, Integer> time;

        InitTimePickerDialogEvent(n9.m_2<Integer, Integer> time) {
            super("initTimePickerDialog", r1.b_2.class);
            this.time = time;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showPageRange(this.time);
        }
    }

    public class ShowDescriptionEvent extends q1.b_2<CreateTaskView> {
        public final String description;

        ShowDescriptionEvent(String description) {
            super("showDescription", r1.b_2.class);
            this.description = description;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showDescription(this.description);
        }
    }

    public class ShowFormEvent extends q1.b_2<CreateTaskView> {
        public final CreateTaskListFormModel form;

        ShowFormEvent(CreateTaskListFormModel form) {
            super("showForm", r1.b_2.class);
            this.form = form;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showForm(this.form);
        }
    }

    public class ShowCompanyEvent extends q1.b_2<CreateTaskView> {
        public final CreateTaskListCompanyModel company;

        ShowCompanyEvent(CreateTaskListCompanyModel company) {
            super("showCompany", r1.b_2.class);
            this.company = company;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showCompany(this.company);
        }
    }

    public class ShowLocationEvent extends q1.b_2<CreateTaskView> {
        public final CreateTaskListLocationModel location;

        ShowLocationEvent(CreateTaskListLocationModel location) {
            super("showLocation", r1.b_2.class);
            this.location = location;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showLocation(this.location);
        }
    }

    public class ShowAssigneeEvent extends q1.b_2<CreateTaskView> {
        public final CreateTaskListAssigneeModel assignee;

        ShowAssigneeEvent(CreateTaskListAssigneeModel assignee) {
            super("showAssignee", r1.b_2.class);
            this.assignee = assignee;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showAssignee(this.assignee);
        }
    }

    public class ShowStartDateAtEvent extends q1.b_2<CreateTaskView> {
        public final String startDate;

        ShowStartDateAtEvent(String startDate) {
            super("showStartDateAt", r1.b_2.class);
            this.startDate = startDate;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showMessage(this.startDate);
        }
    }

    public class NotifyTaskCreatedEvent extends q1.b_2<CreateTaskView> {
        NotifyTaskCreatedEvent() {
            super("notifyTaskCreated", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showSaveSuccess();
        }
    }

    public class ShowStartTimeAtEvent extends q1.b_2<CreateTaskView> {
        public final String startTime;

        ShowStartTimeAtEvent(String startTime) {
            super("showStartTimeAt", r1.b_2.class);
            this.startTime = startTime;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showDescriptionError(this.startTime);
        }
    }

    public class ShowEndDateAtEvent extends q1.b_2<CreateTaskView> {
        public final String endDate;

        ShowEndDateAtEvent(String endDate) {
            super("showEndDateAt", r1.b_2.class);
            this.endDate = endDate;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showSearchHint(this.endDate);
        }
    }

    public class ShowEndTimeAtEvent extends q1.b_2<CreateTaskView> {
        public final String endTime;

        ShowEndTimeAtEvent(String endTime) {
            super("showEndTimeAt", r1.b_2.class);
            this.endTime = endTime;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showNameError(this.endTime);
        }
    }

    public class TaskDateCompletionStateEvent extends q1.b_2<CreateTaskView> {
        public final boolean completed;

        TaskDateCompletionStateEvent(boolean completed) {
            super("taskDateCompletionState", r1.b_2.class);
            this.completed = completed;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.setReminderEnabled(this.completed);
        }
    }

    public class ChangeCreateButtonStateEvent extends q1.b_2<CreateTaskView> {
        public final boolean enabled;

        ChangeCreateButtonStateEvent(boolean enabled) {
            super("changeCreateButtonState", r1.b_2.class);
            this.enabled = enabled;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.setSaveEnabled(this.enabled);
        }
    }

    public class TaskCreatedEvent extends q1.b_2<CreateTaskView> {
        public final String taskName;

        TaskCreatedEvent(String taskName) {
            super("taskCreated", r1.b_2.class);
            this.taskName = taskName;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showTitle(this.taskName);
        }
    }

    public class ShowContactDetailsEvent extends q1.b_2<CreateTaskView> {
        public final CreateTaskListContactModel contact;

        ShowContactDetailsEvent(CreateTaskListContactModel contact) {
            super("showContact", r1.b_2.class);
            this.contact = contact;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showContact(this.contact);
        }
    }

    public class ShowAssetDetailsEvent extends q1.b_2<CreateTaskView> {
        public final CreateTaskListAssetModel asset;

        ShowAssetDetailsEvent(CreateTaskListAssetModel asset) {
            super("showAsset", r1.b_2.class);
            this.asset = asset;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showAsset(this.asset);
        }
    }

    public class UpdateEditButtonStatusByPermissionEvent extends q1.b_2<CreateTaskView> {
        public final boolean editable;

        UpdateEditButtonStatusByPermissionEvent(boolean editable) {
            super("updateEditButtonStatusByPermission", r1.b_2.class);
            this.editable = editable;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.setRepeatEnabled(this.editable);
        }
    }

    public class NetworkStateChangeEvent extends q1.b_2<CreateTaskView> {
        public final ConnectionState networkState;

        NetworkStateChangeEvent(ConnectionState networkState) {
            super("networkStateChange", r1.b_2.class);
            this.networkState = networkState;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showConnectionState(this.networkState);
        }
    }

    public class SetMinHoursInPickerEvent extends q1.b_2<CreateTaskView> {
        public final int hours;
        public final int minutes;

        SetMinHoursInPickerEvent(int hours, int minutes) {
            super("setMinHoursInPicker", r1.b_2.class);
            this.hours = hours;
            this.minutes = minutes;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showTimePicker(this.hours, this.minutes);
        }
    }

    public class SetDisabledDaysEvent extends q1.b_2<CreateTaskView> {
        public final Calendar[] disabledDays;

        SetDisabledDaysEvent(Calendar[] disabledDays) {
            super("setDisabledDays", r1.b_2.class);
            this.disabledDays = disabledDays;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.setSelectedDates(this.disabledDays);
        }
    }

    public class SetMinDateEvent extends q1.b_2<CreateTaskView> {
        public final Calendar minDate;

        SetMinDateEvent(Calendar minDate) {
            super("setMinDate", r1.b_2.class);
            this.minDate = minDate;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showSelectedDate(this.minDate);
        }
    }

    public class HideAssetEvent extends q1.b_2<CreateTaskView> {
        HideAssetEvent() {
            super("hideAsset", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showFormError();
        }
    }

    public class ShowAssetEvent extends q1.b_2<CreateTaskView> {
        ShowAssetEvent() {
            super("showAsset", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showAsset();
        }
    }

    /**
     * HideContactEvent replays resetForm, not a contact change.
     */
    public class HideContactEvent extends q1.b_2<CreateTaskView> {
        HideContactEvent() {
            super("hideContact", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.resetForm();
        }
    }

    public class ShowContactEvent extends q1.b_2<CreateTaskView> {
        ShowContactEvent() {
            super("showContact", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.closeScreen();
        }
    }

    public class SetAssignedToMeVisibilityEvent extends q1.b_2<CreateTaskView> {
        public final boolean visible;

        SetAssignedToMeVisibilityEvent(boolean visible) {
            super("setAssignedToMeVisibility", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.setAssignedToMeVisibility(this.visible);
        }
    }

    public class ShowErrorMessageEvent extends q1.b_2<CreateTaskView> {
        public final String message;

        ShowErrorMessageEvent(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showError(this.message);
        }
    }

    public class ShowProgressEvent extends q1.b_2<CreateTaskView> {
        public final boolean showing;

        ShowProgressEvent(boolean showing) {
            super("showProgress", r1.b_2.class);
            this.showing = showing;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.setLoading(this.showing);
        }
    }

    public class ShowErrorMessageCodeEvent extends q1.b_2<CreateTaskView> {
        public final int messageCode;

        ShowErrorMessageCodeEvent(int messageCode) {
            // The same tag as the text and args variants, so all three error kinds share one tag.
            super("showErrorMessage", r1.b_2.class);
            this.messageCode = messageCode;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showErrorResource(this.messageCode);
        }
    }

    public class ShowErrorMessageWithArgsEvent extends q1.b_2<CreateTaskView> {
        public final int messageCode;
        public final Object[] messageArgs;

        ShowErrorMessageWithArgsEvent(int messageCode, Object[] messageArgs) {
            super("showErrorMessage", r1.b_2.class);
            this.messageCode = messageCode;
            this.messageArgs = messageArgs;
        }

        @Override
        public void a(CreateTaskView viewImpl) {
            viewImpl.showFormattedMessage(this.messageCode, this.messageArgs);
        }
    }
}
