/*
 * Records each call made on TaskDetailView as a command object and forwards it to the attached
 * views, so that a view attaching later is brought up to date by replaying the queue. Apart from
 * showAssets, which only delegates to showAsset, every method runs the same steps in the same
 * order. It builds the command and passes it to viewCommands.beforeApply so it is queued, returns
 * early when no view is attached, calls the same method on each attached view, and finally calls
 * afterApply. Each nested command keeps its arguments in public final fields and, in apply, calls
 * exactly one view method with them. DetailViewProvider creates the instances of this class.
 */
package app.detail;

import java.util.List;

import app.form.model.TaskModel;
import app.form.model.TaskStatus;
import app.localdata.AssetItemEntity;
import app.localdata.ContactItemEntity;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Extends MvpViewState, which owns the viewCommands queue and the views collection used below, and
 * implements TaskDetailView so the presenter calls this object in place of the view; the class
 * adds no state of its own beyond those inherited members.
 */
public class DetailViewDispatcher extends MvpViewState<TaskDetailView> implements TaskDetailView {

    // COMMANDS
    public class CollapseDescriptionEvent extends ViewCommand<TaskDetailView> {

        /**
         * Every command passes AddToEndSingleStrategy.class with its tag. Changing the class for one command
         * changes only that command.
         */
        CollapseDescriptionEvent() {
            super("collapseEventDescription", AddToEndSingleStrategy.class);
        }

        /**
         * Replays the call that created this command: showExpandedTabs builds it, so apply calls
         * showExpandedTabs again on a newly attached view.
         */
        @Override
        public void apply(TaskDetailView view) {
            view.showExpandedTabs();
        }
    }

    public class ExpandDescriptionEvent extends ViewCommand<TaskDetailView> {

        /**
         * Built only by showCollapsedTabs and replayed as showCollapsedTabs; it carries no data,
         * so the queue only remembers that the call happened.
         */
        ExpandDescriptionEvent() {
            super("expandEventDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showCollapsedTabs();
        }
    }

    public class ShowCompanyNameEvent extends ViewCommand<TaskDetailView> {

        /**
         * Value given to setTaskCode; apply hands it back to setTaskCode unchanged, null included.
         */
        public final String companyName;

        ShowCompanyNameEvent(String companyName) {
            super("showCompanyName", AddToEndSingleStrategy.class);
            this.companyName = companyName;
        }

        @Override
        public void apply(TaskDetailView view) {
            // Calls setTaskCode, the same method that created this command, so a reattached view
            // gets the last code that was set.
            view.setTaskCode(companyName);
        }
    }

    public class ShowTaskNameEvent extends ViewCommand<TaskDetailView> {

        /**
         * Kept for replay through setTaskName, the only method that creates this command.
         */
        public final String taskName;

        ShowTaskNameEvent(String taskName) {
            super("showTaskNameText", AddToEndSingleStrategy.class);
            this.taskName = taskName;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.setTaskName(taskName);
        }
    }

    public class ShowLocationEvent extends ViewCommand<TaskDetailView> {

        /**
         * Holds the argument of setTaskDescription, which is what creates this command, so replay
         * calls setTaskDescription with it.
         */
        public final String location;

        ShowLocationEvent(String location) {
            super("showLocationText", AddToEndSingleStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.setTaskDescription(location);
        }
    }

    public class ShowTimeEvent extends ViewCommand<TaskDetailView> {

        /**
         * Holds the argument of setTaskLocation, the method that creates this command and the one
         * apply calls.
         */
        public final String time;

        ShowTimeEvent(String time) {
            super("showTimeText", AddToEndSingleStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.setTaskLocation(time);
        }
    }

    public class ShowDescriptionEvent extends ViewCommand<TaskDetailView> {

        /**
         * Holds the argument of setCompanyName; this command is created only there and replays
         * only there.
         */
        public final String description;

        ShowDescriptionEvent(String description) {
            super("showDescriptionText", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.setCompanyName(description);
        }
    }

    public class ShowAssetsAndContactsEvent extends ViewCommand<TaskDetailView> {

        /**
         * Both lists are stored by reference, not copied, so changes made to them after the call
         * are what a reattached view receives on replay.
         */
        public final List<ContactItemEntity> contacts;

        public final List<AssetItemEntity> assets;

        /**
         * Takes assets first, in the same order as showLinkedItems and the apply call, even though
         * the fields are declared contacts first.
         */
        ShowAssetsAndContactsEvent(List<AssetItemEntity> assets, List<ContactItemEntity> contacts) {
            super("showAssetsAndContacts", AddToEndSingleStrategy.class);
            this.assets = assets;
            this.contacts = contacts;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showLinkedItems(assets, contacts);
        }
    }

    /**
     * Hiding and showing assets use two separate command classes, so neither removes the other
     * from the queue; the order of the last calls decides what a reattached view ends with.
     */
    public class HideAssetEvent extends ViewCommand<TaskDetailView> {

        HideAssetEvent() {
            super("hideAsset", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView view) {
            view.hideAssets();
        }
    }

    /**
     * Created by showAsset, and through it by showAssets; apply always calls showAsset.
     */
    public class ShowAssetEvent extends ViewCommand<TaskDetailView> {

        ShowAssetEvent() {
            super("showAsset", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showAsset();
        }
    }

    /**
     * Paired with ShowContactEvent; as separate classes, a hide and a show can both stay queued
     * and are replayed in the order they were last called.
     */
    public class HideContactEvent extends ViewCommand<TaskDetailView> {

        HideContactEvent() {
            super("hideContact", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView view) {
            view.hideContacts();
        }
    }

    public class ShowContactEvent extends ViewCommand<TaskDetailView> {

        ShowContactEvent() {
            super("showContact", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showContacts();
        }
    }

    /**
     * Flag passed to setCompanyEnabled, replayed to setCompanyEnabled.
     */
    public class SetClientClickableEvent extends ViewCommand<TaskDetailView> {

        public final boolean clickable;

        SetClientClickableEvent(boolean clickable) {
            super("setClientClickable", AddToEndSingleStrategy.class);
            this.clickable = clickable;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.setCompanyEnabled(clickable);
        }
    }

    public class SetContactClickableEvent extends ViewCommand<TaskDetailView> {

        /**
         * Flag passed to setAllowEditing, the only method that creates this command; apply sends
         * it back there.
         */
        public final boolean clickable;

        SetContactClickableEvent(boolean clickable) {
            super("setContactClickable", AddToEndSingleStrategy.class);
            this.clickable = clickable;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.setAllowEditing(clickable);
        }
    }

    public class SetAssetClickableEvent extends ViewCommand<TaskDetailView> {

        /**
         * Flag passed to setAssetsEnabled and replayed to it.
         */
        public final boolean clickable;

        SetAssetClickableEvent(boolean clickable) {
            super("setAssetClickable", AddToEndSingleStrategy.class);
            this.clickable = clickable;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.setAssetsEnabled(clickable);
        }
    }

    public class SetLocationClickableEvent extends ViewCommand<TaskDetailView> {

        /**
         * Flag passed to setLocationEnabled and replayed to it.
         */
        public final boolean clickable;

        SetLocationClickableEvent(boolean clickable) {
            super("setLocationClickable", AddToEndSingleStrategy.class);
            this.clickable = clickable;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.setLocationEnabled(clickable);
        }
    }

    public class ShowRemarksEvent extends ViewCommand<TaskDetailView> {

        /**
         * The list reference given to showTaskList; apply passes the same list back to
         * showTaskList.
         */
        public final List<TaskModel> remarks;

        ShowRemarksEvent(List<TaskModel> remarks) {
            super("showRemarks", AddToEndSingleStrategy.class);
            this.remarks = remarks;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showTaskList(remarks);
        }
    }

    public class SetRemarkModeEvent extends ViewCommand<TaskDetailView> {

        /**
         * Created by showLockedState; it carries no data and replays showLockedState.
         */
        SetRemarkModeEvent() {
            super("setRemarkMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showLockedState();
        }
    }

    public class ShowPhotosEvent extends ViewCommand<TaskDetailView> {

        /**
         * Strings given to showImages, kept by reference for replay.
         */
        public final List<String> photos;

        ShowPhotosEvent(List<String> photos) {
            super("showPhotos", AddToEndSingleStrategy.class);
            this.photos = photos;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showImages(photos);
        }
    }

    public class OpenTaskEvent extends ViewCommand<TaskDetailView> {

        /**
         * The TaskModel passed to showTaskDetails; apply passes the same instance to
         * showTaskDetails again.
         */
        public final TaskModel task;

        OpenTaskEvent(TaskModel task) {
            super("openTask", AddToEndSingleStrategy.class);
            this.task = task;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showTaskDetails(task);
        }
    }

    public class ShowErrorMessageEvent extends ViewCommand<TaskDetailView> {

        /**
         * Text passed to showError, replayed as is.
         */
        public final String message;

        ShowErrorMessageEvent(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showError(message);
        }
    }

    public class ShowProgressEvent extends ViewCommand<TaskDetailView> {

        /**
         * Last flag passed to setLoading; with one command kept per class, only the newest value
         * is replayed.
         */
        public final boolean inProgress;

        ShowProgressEvent(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.setLoading(inProgress);
        }
    }

    public class ShowErrorCodeEvent extends ViewCommand<TaskDetailView> {

        /**
         * Code passed to showErrorResource; this command is queued apart from
         * ShowErrorMessageEvent because it is a different class.
         */
        public final int code;

        ShowErrorCodeEvent(int code) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showErrorResource(code);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageEvent command = new ShowErrorMessageEvent(message);
        // Queues the command before the view check, so it is recorded even when nothing is
        // attached; AddToEndSingleStrategy first removes any older command of the same class and
        // then appends this one.
        viewCommands.beforeApply(command);

        // With no view attached the command stays queued and is replayed when a view attaches;
        // afterApply is not reached in that case.
        if (hasNotView())
            return;

        // Calls each attached view directly instead of going through command.apply; the effect on
        // the view is the same.
        for (TaskDetailView view: views) {
            view.showError(message);
        }

        // Gives the strategy its chance to act after the views have received the call.
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorResource(int code) {
        // Same record-then-forward order as showError, with the int code as the only payload.
        ShowErrorCodeEvent command = new ShowErrorCodeEvent(code);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showErrorResource(code);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTaskCode(String companyName) {
        // setTaskCode is recorded as ShowCompanyNameEvent, whose apply calls setTaskCode.
        ShowCompanyNameEvent command = new ShowCompanyNameEvent(companyName);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.setTaskCode(companyName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTaskName(String taskName) {
        ShowTaskNameEvent command = new ShowTaskNameEvent(taskName);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.setTaskName(taskName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTaskDescription(String description) {
        // setTaskDescription is recorded as ShowLocationEvent, whose apply calls
        // setTaskDescription.
        ShowLocationEvent command = new ShowLocationEvent(description);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.setTaskDescription(description);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTaskLocation(String time) {
        // setTaskLocation is recorded as ShowTimeEvent, whose apply calls setTaskLocation.
        ShowTimeEvent command = new ShowTimeEvent(time);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.setTaskLocation(time);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCompanyName(String description) {
        // setCompanyName is recorded as ShowDescriptionEvent, whose apply calls setCompanyName.
        ShowDescriptionEvent command = new ShowDescriptionEvent(description);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.setCompanyName(description);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLinkedItems(List<AssetItemEntity> assets, List<ContactItemEntity> contacts) {
        // Both lists go into one command, so a later showLinkedItems call replaces assets and
        // contacts together in the queue.
        ShowAssetsAndContactsEvent command = new ShowAssetsAndContactsEvent(assets, contacts);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showLinkedItems(assets, contacts);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideAssets() {
        // Example: hideAssets, then showAsset, then hideAssets with no view attached leaves the
        // queue ending ShowAssetEvent, HideAssetEvent, because the second hide removed the first;
        // replay shows and then hides, so the assets end hidden.
        HideAssetEvent command = new HideAssetEvent();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.hideAssets();
        }

        viewCommands.afterApply(command);
    }

    /** TaskView's progress hiding, kept like the other commands. */
    public class HideProgressEvent extends ViewCommand<TaskDetailView> {

        HideProgressEvent() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView view) {
            view.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        // HideProgressEvent and ShowProgressEvent are different classes: after setLoading(true)
        // and then hideProgress, both stay queued and a reattached view receives setLoading(true)
        // followed by hideProgress.
        HideProgressEvent command = new HideProgressEvent();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /** TaskView's task status, kept like the other commands. */
    public class ShowTaskStatusEvent extends ViewCommand<TaskDetailView> {
        public final TaskStatus task;

        ShowTaskStatusEvent(TaskStatus task) {
            super("showTask", AddToEndSingleStrategy.class);
            this.task = task;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showTask(task);
        }
    }

    @Override
    public void showTask(TaskStatus task) {
        // Only the newest status survives in the queue, since each call replaces the previous
        // ShowTaskStatusEvent.
        ShowTaskStatusEvent command = new ShowTaskStatusEvent(task);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showTask(task);
        }

        viewCommands.afterApply(command);
    }

    /** TaskView's formatted message, kept like the other commands. */
    public class ShowFormattedMessageEvent extends ViewCommand<TaskDetailView> {
        public final int stringRes;
        /**
         * The varargs array itself, not a copy; a call with no extra arguments stores an empty
         * array.
         */
        public final Object[] args;

        ShowFormattedMessageEvent(int stringRes, Object[] args) {
            super("showFormattedMessage", AddToEndSingleStrategy.class);
            this.stringRes = stringRes;
            this.args = args;
        }

        @Override
        public void apply(TaskDetailView view) {
            view.showFormattedMessage(stringRes, args);
        }
    }

    @Override
    public void showFormattedMessage(int stringRes, Object... args) {
        // Example: showFormattedMessage(res, "a", 3) queues one command holding res and the array
        // {"a", 3}; a later call with any arguments replaces it.
        ShowFormattedMessageEvent command = new ShowFormattedMessageEvent(stringRes, args);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showFormattedMessage(stringRes, args);
        }

        viewCommands.afterApply(command);
    }

    /** The presenter's call form; recorded and replayed as showAsset. */
    @Override
    public void showAssets() {
        // Because it only delegates, a showAssets call and a showAsset call become the same queued
        // command, and the later of the two replaces the earlier.
        showAsset();
    }

    @Override
    public void showAsset() {
        ShowAssetEvent command = new ShowAssetEvent();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showAsset();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideContacts() {
        // A later showContacts does not remove this command; both stay and are replayed in call
        // order.
        HideContactEvent command = new HideContactEvent();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.hideContacts();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showContacts() {
        ShowContactEvent command = new ShowContactEvent();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showContacts();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCompanyEnabled(boolean clickable) {
        // setCompanyEnabled is recorded as SetClientClickableEvent; replay calls setCompanyEnabled
        // with the same flag.
        SetClientClickableEvent command = new SetClientClickableEvent(clickable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.setCompanyEnabled(clickable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setAllowEditing(boolean clickable) {
        // setAllowEditing is recorded as SetContactClickableEvent; replay calls setAllowEditing
        // with the same flag.
        SetContactClickableEvent command = new SetContactClickableEvent(clickable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.setAllowEditing(clickable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setAssetsEnabled(boolean clickable) {
        SetAssetClickableEvent command = new SetAssetClickableEvent(clickable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.setAssetsEnabled(clickable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLocationEnabled(boolean clickable) {
        SetLocationClickableEvent command = new SetLocationClickableEvent(clickable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.setLocationEnabled(clickable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTaskList(List<TaskModel> list) {
        // showTaskList is recorded as ShowRemarksEvent; the list reference is kept for replay.
        ShowRemarksEvent command = new ShowRemarksEvent(list);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showTaskList(list);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLockedState() {
        // showLockedState is recorded as SetRemarkModeEvent, which replays showLockedState.
        SetRemarkModeEvent command = new SetRemarkModeEvent();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showLockedState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showImages(List<String> images) {
        ShowPhotosEvent command = new ShowPhotosEvent(images);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showImages(images);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTaskDetails(TaskModel item) {
        // The model is passed on as is; OpenTaskEvent keeps the same reference for replay.
        OpenTaskEvent command = new OpenTaskEvent(item);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showTaskDetails(item);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showExpandedTabs() {
        // showExpandedTabs is recorded as CollapseDescriptionEvent; showCollapsedTabs uses a
        // different class, so both can stay queued and the one called last is replayed last.
        CollapseDescriptionEvent command = new CollapseDescriptionEvent();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showExpandedTabs();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCollapsedTabs() {
        // showCollapsedTabs is recorded as ExpandDescriptionEvent, which replays
        // showCollapsedTabs.
        ExpandDescriptionEvent command = new ExpandDescriptionEvent();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.showCollapsedTabs();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean inProgress) {
        // Example: setLoading(true) then setLoading(false) with no view leaves one
        // ShowProgressEvent holding false, so a view attaching afterwards only receives
        // setLoading(false).
        ShowProgressEvent command = new ShowProgressEvent(inProgress);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (TaskDetailView view: views) {
            view.setLoading(inProgress);
        }

        viewCommands.afterApply(command);
    }

}
