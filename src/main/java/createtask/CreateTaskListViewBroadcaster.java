/*
 * Keeps the view state of the create-task screen. Every CreateTaskView call except
 * hideLoadingDialog and showErrorText becomes a nested Moxy view command, is queued in the
 * inherited viewCommands, and is then passed to each attached view, so a view attaching later can
 * be rebuilt by replaying the queue. The recorded methods share one order: build the event, call
 * beforeApply, return if no view is attached, forward the call to every view, then call
 * afterApply. Because every event uses AddToEndSingleStrategy, the queue holds at most the latest
 * command of each event class, ordered by when each was last called. Many event names differ from
 * the view method their apply calls, so only apply tells which method a command replays.
 */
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
import kotlin.Pair;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Extends MvpViewState directly and implements CreateTaskView, so each interface call passes
 * through here before it reaches a view. The views set, viewCommands and hasNotView are inherited.
 */
public class CreateTaskListViewBroadcaster extends MvpViewState<CreateTaskView> implements CreateTaskView {
    @Override
    public void resetForm() {
        // resetForm is recorded as HideContactEvent, whose apply calls resetForm. A fresh view
        // therefore gets the reset replayed at its current position in the queue.
        HideContactEvent event = new HideContactEvent();
        // beforeApply must come before the view check; otherwise calls made while no view is
        // attached would never be replayed.
        this.viewCommands.beforeApply(event);
        // With no view attached the method stops here. The command stays queued and afterApply is
        // not run.
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.resetForm();
        }
        // AddToEndSingleStrategy keeps the command in the queue after delivery, so it is also
        // replayed when a view re-attaches.
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showTimePicker(int start, int end) {
        // start is stored in the event's hours field and end in its minutes field, then passed
        // back in the same order. For example, showTimePicker(9, 30) replays as showTimePicker(9,
        // 30).
        SetMinHoursInPickerEvent event = new SetMinHoursInPickerEvent(start, end);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showTimePicker(start, end);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void setSelectedDates(Calendar[] disabledDays) {
        // The event keeps the caller's Calendar array reference. Any change made to that array or
        // its Calendar objects before a replay is what the new view receives.
        SetDisabledDaysEvent event = new SetDisabledDaysEvent(disabledDays);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setSelectedDates(disabledDays);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showAssignee(CreateTaskListAssigneeModel model) {
        // Only the latest assignee is kept: a second showAssignee call removes the first
        // ShowAssigneeEvent from the queue and appends the new one.
        ShowAssigneeEvent event = new ShowAssigneeEvent(model);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showAssignee(model);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void hideKeyboard() {
        // hideKeyboard is recorded as ShowDatePickerDialogEvent, whose apply calls hideKeyboard,
        // so it is replayed to a later view like any other command.
        ShowDatePickerDialogEvent event = new ShowDatePickerDialogEvent();
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.hideKeyboard();
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showLoadingDialog() {
        // showLoadingDialog is recorded as ShowTimePickerDialogEvent, whose apply calls
        // showLoadingDialog.
        ShowTimePickerDialogEvent event = new ShowTimePickerDialogEvent();
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showLoadingDialog();
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showPageRange(Pair<Integer, Integer> time) {
        // The Pair is stored unchanged in InitTimePickerDialogEvent and handed back to
        // showPageRange on replay.
        InitTimePickerDialogEvent event = new InitTimePickerDialogEvent(time);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showPageRange(time);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void setRepeatEnabled(boolean enable) {
        // The boolean is stored as editable in UpdateEditButtonStatusByPermissionEvent.
        // setRepeatEnabled(true) followed by setRepeatEnabled(false) leaves one command holding
        // false.
        UpdateEditButtonStatusByPermissionEvent event = new UpdateEditButtonStatusByPermissionEvent(enable);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setRepeatEnabled(enable);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void setLoading(boolean show) {
        // ShowProgressEvent and HideProgressEvent from hideProgress are different classes, so both
        // can be queued at once. After setLoading(true) then hideProgress(), a fresh view receives
        // setLoading(true) followed by hideProgress().
        ShowProgressEvent event = new ShowProgressEvent(show);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setLoading(show);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showFormError() {
        // showFormError is recorded as HideAssetEvent, whose apply calls showFormError.
        CreateTaskListViewBroadcaster.HideAssetEvent event = new CreateTaskListViewBroadcaster.HideAssetEvent();
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showFormError();
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showAsset(CreateTaskListAssetModel model) {
        // ShowAssetDetailsEvent and the ShowAssetEvent used by the no-argument showAsset both
        // carry the tag "showAsset". They are different classes, however, so each overload keeps
        // its own latest command in the queue.
        ShowAssetDetailsEvent event = new ShowAssetDetailsEvent(model);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showAsset(model);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showTitle(String text) {
        // The text is stored as taskName in TaskCreatedEvent and passed back to showTitle on
        // replay.
        TaskCreatedEvent event = new TaskCreatedEvent(text);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showTitle(text);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void closeScreen() {
        // closeScreen is recorded as ShowContactEvent, whose apply calls closeScreen. Like the
        // rest, it stays queued and replays to any view that attaches afterwards.
        ShowContactEvent event = new ShowContactEvent();
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.closeScreen();
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showFormattedMessage(int textResId, Object... formatArgs) {
        // The varargs array is stored as it is. When the caller lists separate arguments, Java
        // builds a new array for this call; when the caller passes an Object[] directly, that same
        // array is kept and later changes to it show up on replay.
        CreateTaskListViewBroadcaster.ShowErrorMessageWithArgsEvent event = new CreateTaskListViewBroadcaster.ShowErrorMessageWithArgsEvent(textResId, formatArgs);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showFormattedMessage(textResId, formatArgs);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showAsset() {
        // The no-argument showAsset is recorded as ShowAssetEvent, separate from
        // ShowAssetDetailsEvent used by the overload that takes a model.
        CreateTaskListViewBroadcaster.ShowAssetEvent event = new CreateTaskListViewBroadcaster.ShowAssetEvent();
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showAsset();
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showLocation(CreateTaskListLocationModel model) {
        ShowLocationEvent event = new ShowLocationEvent(model);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showLocation(model);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showConnectionState(ConnectionState networkState) {
        // Only the latest connection state stays queued. Two successive calls leave just the
        // second state for a view that attaches later.
        CreateTaskListViewBroadcaster.NetworkStateChangeEvent event = new CreateTaskListViewBroadcaster.NetworkStateChangeEvent(networkState);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showConnectionState(networkState);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showCompany(CreateTaskListCompanyModel company) {
        ShowCompanyEvent event = new ShowCompanyEvent(company);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showCompany(company);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showError(String error) {
        // ShowErrorMessageEvent, ShowErrorMessageCodeEvent and ShowErrorMessageWithArgsEvent share
        // the tag "showErrorMessage" but are three classes. Up to three error commands can
        // therefore be queued at once, and all of them replay in the order they were last called.
        ShowErrorMessageEvent event = new ShowErrorMessageEvent(error);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showError(error);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void setDate(int year, int monthOfYear, int dayOfMonth) {
        // The three ints are stored as year, month and day in that order and replayed unchanged.
        // The month is passed through without any adjustment.
        InitDatePickerDialogEvent event = new InitDatePickerDialogEvent(year, monthOfYear, dayOfMonth);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setDate(year, monthOfYear, dayOfMonth);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void setReminderEnabled(boolean enabled) {
        // setReminderEnabled is recorded as TaskDateCompletionStateEvent, whose boolean field
        // completed is handed back to setReminderEnabled.
        TaskDateCompletionStateEvent event = new TaskDateCompletionStateEvent(enabled);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setReminderEnabled(enabled);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showDescriptionError(String err) {
        // showDescriptionError is recorded as ShowStartTimeAtEvent, with the error text held in
        // its startTime field.
        ShowStartTimeAtEvent event = new ShowStartTimeAtEvent(err);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showDescriptionError(err);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showSaveSuccess() {
        // showSaveSuccess is recorded as NotifyTaskCreatedEvent and stays queued, so a view
        // attaching later receives showSaveSuccess again.
        NotifyTaskCreatedEvent event = new NotifyTaskCreatedEvent();
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showSaveSuccess();
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showNameError(String err) {
        // showNameError is recorded as ShowEndTimeAtEvent, with the error text held in its endTime
        // field.
        ShowEndTimeAtEvent event = new ShowEndTimeAtEvent(err);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showNameError(err);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showSelectedDate(Calendar calendar) {
        // The Calendar reference is kept in SetMinDateEvent as minDate. Mutating that Calendar
        // before a replay changes what showSelectedDate receives.
        SetMinDateEvent event = new SetMinDateEvent(calendar);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showSelectedDate(calendar);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showSearchHint(String searchHint) {
        // showSearchHint is recorded as ShowEndDateAtEvent, with the hint held in its endDate
        // field.
        ShowEndDateAtEvent event = new ShowEndDateAtEvent(searchHint);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showSearchHint(searchHint);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showContact(CreateTaskListContactModel model) {
        // ShowContactDetailsEvent shares the tag "showContact" with ShowContactEvent used by
        // closeScreen. The classes differ, so neither replaces the other.
        ShowContactDetailsEvent event = new ShowContactDetailsEvent(model);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showContact(model);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void setAssignedToMeVisibility(boolean assignedToMe) {
        SetAssignedToMeVisibilityEvent event = new SetAssignedToMeVisibilityEvent(assignedToMe);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setAssignedToMeVisibility(assignedToMe);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showMessage(String startDate) {
        // showMessage is recorded as ShowStartDateAtEvent, with the text held in its startDate
        // field.
        ShowStartDateAtEvent event = new ShowStartDateAtEvent(startDate);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showMessage(startDate);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showForm(CreateTaskListFormModel model) {
        ShowFormEvent event = new ShowFormEvent(model);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showForm(model);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // setSaveEnabled is recorded as ChangeCreateButtonStateEvent. Only the latest enabled flag
        // stays queued.
        ChangeCreateButtonStateEvent event = new ChangeCreateButtonStateEvent(enabled);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.setSaveEnabled(enabled);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showErrorResource(int textResId) {
        // The resource id is stored as messageCode in ShowErrorMessageCodeEvent and handed back to
        // showErrorResource on replay.
        ShowErrorMessageCodeEvent event = new ShowErrorMessageCodeEvent(textResId);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showErrorResource(textResId);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showDescription(String description) {
        ShowDescriptionEvent event = new ShowDescriptionEvent(description);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateTaskView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateTaskView view = iterator.next();
            view.showDescription(description);
        }
        this.viewCommands.afterApply(event);
    }

    /**
     * The two view methods no event records: they reach the attached views only, and are not
     * replayed to a view that attaches later.
     */
    @Override
    public void hideLoadingDialog() {
        // No hasNotView check is needed here: with no attached views the loop simply runs zero
        // times.
        for (CreateTaskView view : this.views) {
            view.hideLoadingDialog();
        }
    }

    @Override
    public void showErrorText(String message) {
        for (CreateTaskView view : this.views) {
            view.showErrorText(message);
        }
    }

    /**
     * Each nested event stores its call's arguments in final fields, and its apply re-invokes one
     * CreateTaskView method with them during replay. The first argument to super is the tag, and
     * the second selects AddToEndSingleStrategy.
     */
    public class ShowDatePickerDialogEvent extends ViewCommand<CreateTaskView> {
        ShowDatePickerDialogEvent() {
            super("showDatePickerDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.hideKeyboard();
        }
    }

    public class ShowTimePickerDialogEvent extends ViewCommand<CreateTaskView> {
        ShowTimePickerDialogEvent() {
            super("showTimePickerDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showLoadingDialog();
        }
    }

    /**
     * The fields are filled in setDate's order (year, monthOfYear, dayOfMonth) and passed back to
     * setDate in that same order.
     */
    public class InitDatePickerDialogEvent extends ViewCommand<CreateTaskView> {
        public final int year;
        public final int month;
        public final int day;

        InitDatePickerDialogEvent(int year, int month, int day) {
            super("initDatePickerDialog", AddToEndSingleStrategy.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.setDate(this.year, this.month, this.day);
        }
    }

    public class InitTimePickerDialogEvent extends ViewCommand<CreateTaskView> {
        public final Pair<Integer, Integer> time;

        InitTimePickerDialogEvent(Pair<Integer, Integer> time) {
            super("initTimePickerDialog", AddToEndSingleStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showPageRange(this.time);
        }
    }

    public class ShowDescriptionEvent extends ViewCommand<CreateTaskView> {
        public final String description;

        ShowDescriptionEvent(String description) {
            super("showDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showDescription(this.description);
        }
    }

    public class ShowFormEvent extends ViewCommand<CreateTaskView> {
        public final CreateTaskListFormModel form;

        ShowFormEvent(CreateTaskListFormModel form) {
            super("showForm", AddToEndSingleStrategy.class);
            this.form = form;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showForm(this.form);
        }
    }

    public class ShowCompanyEvent extends ViewCommand<CreateTaskView> {
        public final CreateTaskListCompanyModel company;

        ShowCompanyEvent(CreateTaskListCompanyModel company) {
            super("showCompany", AddToEndSingleStrategy.class);
            this.company = company;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showCompany(this.company);
        }
    }

    public class ShowLocationEvent extends ViewCommand<CreateTaskView> {
        public final CreateTaskListLocationModel location;

        ShowLocationEvent(CreateTaskListLocationModel location) {
            super("showLocation", AddToEndSingleStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showLocation(this.location);
        }
    }

    public class ShowAssigneeEvent extends ViewCommand<CreateTaskView> {
        public final CreateTaskListAssigneeModel assignee;

        ShowAssigneeEvent(CreateTaskListAssigneeModel assignee) {
            super("showAssignee", AddToEndSingleStrategy.class);
            this.assignee = assignee;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showAssignee(this.assignee);
        }
    }

    public class ShowStartDateAtEvent extends ViewCommand<CreateTaskView> {
        public final String startDate;

        ShowStartDateAtEvent(String startDate) {
            super("showStartDateAt", AddToEndSingleStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showMessage(this.startDate);
        }
    }

    public class NotifyTaskCreatedEvent extends ViewCommand<CreateTaskView> {
        NotifyTaskCreatedEvent() {
            super("notifyTaskCreated", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showSaveSuccess();
        }
    }

    public class ShowStartTimeAtEvent extends ViewCommand<CreateTaskView> {
        public final String startTime;

        ShowStartTimeAtEvent(String startTime) {
            super("showStartTimeAt", AddToEndSingleStrategy.class);
            this.startTime = startTime;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showDescriptionError(this.startTime);
        }
    }

    public class ShowEndDateAtEvent extends ViewCommand<CreateTaskView> {
        public final String endDate;

        ShowEndDateAtEvent(String endDate) {
            super("showEndDateAt", AddToEndSingleStrategy.class);
            this.endDate = endDate;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showSearchHint(this.endDate);
        }
    }

    public class ShowEndTimeAtEvent extends ViewCommand<CreateTaskView> {
        public final String endTime;

        ShowEndTimeAtEvent(String endTime) {
            super("showEndTimeAt", AddToEndSingleStrategy.class);
            this.endTime = endTime;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showNameError(this.endTime);
        }
    }

    public class TaskDateCompletionStateEvent extends ViewCommand<CreateTaskView> {
        public final boolean completed;

        TaskDateCompletionStateEvent(boolean completed) {
            super("taskDateCompletionState", AddToEndSingleStrategy.class);
            this.completed = completed;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.setReminderEnabled(this.completed);
        }
    }

    public class ChangeCreateButtonStateEvent extends ViewCommand<CreateTaskView> {
        public final boolean enabled;

        ChangeCreateButtonStateEvent(boolean enabled) {
            super("changeCreateButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.setSaveEnabled(this.enabled);
        }
    }

    public class TaskCreatedEvent extends ViewCommand<CreateTaskView> {
        public final String taskName;

        TaskCreatedEvent(String taskName) {
            super("taskCreated", AddToEndSingleStrategy.class);
            this.taskName = taskName;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showTitle(this.taskName);
        }
    }

    public class ShowContactDetailsEvent extends ViewCommand<CreateTaskView> {
        public final CreateTaskListContactModel contact;

        ShowContactDetailsEvent(CreateTaskListContactModel contact) {
            super("showContact", AddToEndSingleStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showContact(this.contact);
        }
    }

    public class ShowAssetDetailsEvent extends ViewCommand<CreateTaskView> {
        public final CreateTaskListAssetModel asset;

        ShowAssetDetailsEvent(CreateTaskListAssetModel asset) {
            super("showAsset", AddToEndSingleStrategy.class);
            this.asset = asset;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showAsset(this.asset);
        }
    }

    public class UpdateEditButtonStatusByPermissionEvent extends ViewCommand<CreateTaskView> {
        public final boolean editable;

        UpdateEditButtonStatusByPermissionEvent(boolean editable) {
            super("updateEditButtonStatusByPermission", AddToEndSingleStrategy.class);
            this.editable = editable;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.setRepeatEnabled(this.editable);
        }
    }

    public class NetworkStateChangeEvent extends ViewCommand<CreateTaskView> {
        public final ConnectionState networkState;

        NetworkStateChangeEvent(ConnectionState networkState) {
            super("networkStateChange", AddToEndSingleStrategy.class);
            this.networkState = networkState;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showConnectionState(this.networkState);
        }
    }

    /**
     * The field names hours and minutes hold showTimePicker's start and end arguments
     * respectively.
     */
    public class SetMinHoursInPickerEvent extends ViewCommand<CreateTaskView> {
        public final int hours;
        public final int minutes;

        SetMinHoursInPickerEvent(int hours, int minutes) {
            super("setMinHoursInPicker", AddToEndSingleStrategy.class);
            this.hours = hours;
            this.minutes = minutes;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showTimePicker(this.hours, this.minutes);
        }
    }

    public class SetDisabledDaysEvent extends ViewCommand<CreateTaskView> {
        public final Calendar[] disabledDays;

        SetDisabledDaysEvent(Calendar[] disabledDays) {
            super("setDisabledDays", AddToEndSingleStrategy.class);
            this.disabledDays = disabledDays;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.setSelectedDates(this.disabledDays);
        }
    }

    public class SetMinDateEvent extends ViewCommand<CreateTaskView> {
        public final Calendar minDate;

        SetMinDateEvent(Calendar minDate) {
            super("setMinDate", AddToEndSingleStrategy.class);
            this.minDate = minDate;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showSelectedDate(this.minDate);
        }
    }

    /**
     * apply calls showFormError rather than anything asset-related.
     */
    public class HideAssetEvent extends ViewCommand<CreateTaskView> {
        HideAssetEvent() {
            super("hideAsset", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showFormError();
        }
    }

    public class ShowAssetEvent extends ViewCommand<CreateTaskView> {
        ShowAssetEvent() {
            super("showAsset", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showAsset();
        }
    }

    public class HideContactEvent extends ViewCommand<CreateTaskView> {
        HideContactEvent() {
            super("hideContact", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.resetForm();
        }
    }

    public class ShowContactEvent extends ViewCommand<CreateTaskView> {
        ShowContactEvent() {
            super("showContact", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.closeScreen();
        }
    }

    public class SetAssignedToMeVisibilityEvent extends ViewCommand<CreateTaskView> {
        public final boolean visible;

        SetAssignedToMeVisibilityEvent(boolean visible) {
            super("setAssignedToMeVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.setAssignedToMeVisibility(this.visible);
        }
    }

    public class ShowErrorMessageEvent extends ViewCommand<CreateTaskView> {
        public final String message;

        ShowErrorMessageEvent(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showError(this.message);
        }
    }

    public class ShowProgressEvent extends ViewCommand<CreateTaskView> {
        public final boolean showing;

        ShowProgressEvent(boolean showing) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.showing = showing;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.setLoading(this.showing);
        }
    }

    public class ShowErrorMessageCodeEvent extends ViewCommand<CreateTaskView> {
        public final int messageCode;

        ShowErrorMessageCodeEvent(int messageCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.messageCode = messageCode;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showErrorResource(this.messageCode);
        }
    }

    /**
     * This is the only event holding an array of arbitrary objects. It carries messageCode and
     * messageArgs back into showFormattedMessage as a varargs array.
     */
    public class ShowErrorMessageWithArgsEvent extends ViewCommand<CreateTaskView> {
        public final int messageCode;
        public final Object[] messageArgs;

        ShowErrorMessageWithArgsEvent(int messageCode, Object[] messageArgs) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.messageCode = messageCode;
            this.messageArgs = messageArgs;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showFormattedMessage(this.messageCode, this.messageArgs);
        }
    }

    /** TaskView's update prompt, kept and replayed like the other calls. */
    @Override
    public void hideProgress() {
        HideProgressEvent event = new HideProgressEvent();
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (CreateTaskView view : this.views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(event);
    }

    /** TaskView's task status, kept and replayed like the other calls. */
    @Override
    public void showTask(app.form.model.TaskStatus task) {
        ShowTaskEvent event = new ShowTaskEvent(task);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (CreateTaskView view : this.views) {
            view.showTask(task);
        }
        this.viewCommands.afterApply(event);
    }

    public class HideProgressEvent extends ViewCommand<CreateTaskView> {
        HideProgressEvent() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.hideProgress();
        }
    }

    /**
     * The task type is referenced by its fully qualified name, app.form.model.TaskStatus, and the
     * stored value is handed back to showTask on replay.
     */
    public class ShowTaskEvent extends ViewCommand<CreateTaskView> {
        public final app.form.model.TaskStatus task;

        ShowTaskEvent(app.form.model.TaskStatus task) {
            super("showTask", AddToEndSingleStrategy.class);
            this.task = task;
        }

        @Override
        public void apply(CreateTaskView viewImpl) {
            viewImpl.showTask(this.task);
        }
    }
}
