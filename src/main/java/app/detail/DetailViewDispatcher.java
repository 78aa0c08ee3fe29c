package app.detail;

import java.util.List;

import app.form.model.TaskModel;
import app.localdata.AssetItemEntity;
import app.localdata.ContactItemEntity;

/**
 * Implements TaskDetailView by wrapping every view call in a command object. Each public method
 * follows the same order: build the command, hand it to a.b, return early if n0() is true, call
 * every view in b, then hand the same command to a.a. The command goes to a.b before the n0()
 * check, so it reaches a.b even when no view is called. Keep that order when adding methods.
 */
public class DetailViewDispatcher extends q1.a_2<TaskDetailView> implements TaskDetailView {

    // COMMANDS
    public class CollapseDescriptionEvent extends q1.b_2<TaskDetailView> {

        /**
         * Every command passes r1.b_2.class with its tag. Changing the class for one command
         * changes only that command.
         */
        CollapseDescriptionEvent() {
            super("collapseEventDescription", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView view) {
            // The tag says collapse, but this calls showExpandedTabs, matching the dispatcher
            // method that creates it.
            view.showExpandedTabs();
        }
    }

    public class ExpandDescriptionEvent extends q1.b_2<TaskDetailView> {

        ExpandDescriptionEvent() {
            super("expandEventDescription", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView view) {
            // The tag says expand, but this calls showCollapsedTabs, matching the dispatcher
            // method that creates it.
            view.showCollapsedTabs();
        }
    }

    public class ShowCompanyNameEvent extends q1.b_2<TaskDetailView> {

        /**
         * Stored as given, with no null check. The same value is passed to setTaskCode.
         */
        public final String companyName;

        ShowCompanyNameEvent(String companyName) {
            super("showCompanyName", r1.b_2.class);
            this.companyName = companyName;
        }

        @Override
        public void a(TaskDetailView view) {
            // Calls setTaskCode despite the class name, matching the dispatcher method
            // setTaskCode.
            view.setTaskCode(companyName);
        }
    }

    public class ShowTaskNameEvent extends q1.b_2<TaskDetailView> {

        public final String taskName;

        ShowTaskNameEvent(String taskName) {
            super("showTaskNameText", r1.b_2.class);
            this.taskName = taskName;
        }

        @Override
        public void a(TaskDetailView view) {
            view.setTaskName(taskName);
        }
    }

    public class ShowLocationEvent extends q1.b_2<TaskDetailView> {

        public final String location;

        ShowLocationEvent(String location) {
            super("showLocationText", r1.b_2.class);
            this.location = location;
        }

        @Override
        public void a(TaskDetailView view) {
            // Calls setTaskDescription, matching the dispatcher method that creates
            // ShowLocationEvent.
            view.setTaskDescription(location);
        }
    }

    public class ShowTimeEvent extends q1.b_2<TaskDetailView> {

        public final String time;

        ShowTimeEvent(String time) {
            super("showTimeText", r1.b_2.class);
            this.time = time;
        }

        @Override
        public void a(TaskDetailView view) {
            // Calls setTaskLocation, matching the dispatcher method that creates ShowTimeEvent.
            view.setTaskLocation(time);
        }
    }

    public class ShowDescriptionEvent extends q1.b_2<TaskDetailView> {

        public final String description;

        ShowDescriptionEvent(String description) {
            super("showDescriptionText", r1.b_2.class);
            this.description = description;
        }

        @Override
        public void a(TaskDetailView view) {
            // Calls setCompanyName, matching the dispatcher method that creates
            // ShowDescriptionEvent.
            view.setCompanyName(description);
        }
    }

    public class ShowAssetsAndContactsEvent extends q1.b_2<TaskDetailView> {

        public final List<ContactItemEntity> contacts;

        public final List<AssetItemEntity> assets;

        /**
         * The parameter order is assets then contacts, while the fields are declared contacts
         * first. Callers must pass assets first.
         */
        ShowAssetsAndContactsEvent(List<AssetItemEntity> assets, List<ContactItemEntity> contacts) {
            super("showAssetsAndContacts", r1.b_2.class);
            // The list references are kept, not copied. Later changes by the caller are seen when
            // the command runs.
            this.assets = assets;
            this.contacts = contacts;
        }

        @Override
        public void a(TaskDetailView view) {
            // Arguments are passed back in the view's own order, assets then contacts.
            view.showLinkedItems(assets, contacts);
        }
    }

    public class HideAssetEvent extends q1.b_2<TaskDetailView> {

        HideAssetEvent() {
            super("hideAsset", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView view) {
            view.hideAssets();
        }
    }

    public class ShowAssetEvent extends q1.b_2<TaskDetailView> {

        ShowAssetEvent() {
            super("showAsset", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView view) {
            view.showAsset();
        }
    }

    public class HideContactEvent extends q1.b_2<TaskDetailView> {

        HideContactEvent() {
            super("hideContact", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView view) {
            view.hideContacts();
        }
    }

    public class ShowContactEvent extends q1.b_2<TaskDetailView> {

        ShowContactEvent() {
            super("showContact", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView view) {
            view.showContacts();
        }
    }

    public class SetClientClickableEvent extends q1.b_2<TaskDetailView> {

        public final boolean clickable;

        SetClientClickableEvent(boolean clickable) {
            super("setClientClickable", r1.b_2.class);
            this.clickable = clickable;
        }

        @Override
        public void a(TaskDetailView view) {
            view.setCompanyEnabled(clickable);
        }
    }

    public class SetContactClickableEvent extends q1.b_2<TaskDetailView> {

        public final boolean clickable;

        SetContactClickableEvent(boolean clickable) {
            super("setContactClickable", r1.b_2.class);
            this.clickable = clickable;
        }

        @Override
        public void a(TaskDetailView view) {
            // The tag names contact clickability, but this calls setAllowEditing, matching the
            // dispatcher method that creates it.
            view.setAllowEditing(clickable);
        }
    }

    public class SetAssetClickableEvent extends q1.b_2<TaskDetailView> {

        public final boolean clickable;

        SetAssetClickableEvent(boolean clickable) {
            super("setAssetClickable", r1.b_2.class);
            this.clickable = clickable;
        }

        @Override
        public void a(TaskDetailView view) {
            view.setAssetsEnabled(clickable);
        }
    }

    public class SetLocationClickableEvent extends q1.b_2<TaskDetailView> {

        public final boolean clickable;

        SetLocationClickableEvent(boolean clickable) {
            super("setLocationClickable", r1.b_2.class);
            this.clickable = clickable;
        }

        @Override
        public void a(TaskDetailView view) {
            view.setLocationEnabled(clickable);
        }
    }

    public class ShowRemarksEvent extends q1.b_2<TaskDetailView> {

        /**
         * The list reference is kept as passed, with no copy.
         */
        public final List<TaskModel> remarks;

        ShowRemarksEvent(List<TaskModel> remarks) {
            super("showRemarks", r1.b_2.class);
            this.remarks = remarks;
        }

        @Override
        public void a(TaskDetailView view) {
            view.showTaskList(remarks);
        }
    }

    public class SetRemarkModeEvent extends q1.b_2<TaskDetailView> {

        SetRemarkModeEvent() {
            super("setRemarkMode", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView view) {
            // The tag names remark mode, but this calls showLockedState, matching the dispatcher
            // method that creates it.
            view.showLockedState();
        }
    }

    public class ShowPhotosEvent extends q1.b_2<TaskDetailView> {

        /**
         * The list reference is kept as passed, with no copy.
         */
        public final List<String> photos;

        ShowPhotosEvent(List<String> photos) {
            super("showPhotos", r1.b_2.class);
            this.photos = photos;
        }

        @Override
        public void a(TaskDetailView view) {
            view.showImages(photos);
        }
    }

    public class OpenTaskEvent extends q1.b_2<TaskDetailView> {

        public final TaskModel task;

        OpenTaskEvent(TaskModel task) {
            super("openTask", r1.b_2.class);
            this.task = task;
        }

        @Override
        public void a(TaskDetailView view) {
            view.showTaskDetails(task);
        }
    }

    public class ShowErrorMessageEvent extends q1.b_2<TaskDetailView> {

        public final String message;

        ShowErrorMessageEvent(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(TaskDetailView view) {
            view.showError(message);
        }
    }

    public class ShowProgressEvent extends q1.b_2<TaskDetailView> {

        public final boolean inProgress;

        ShowProgressEvent(boolean inProgress) {
            super("showProgress", r1.b_2.class);
            this.inProgress = inProgress;
        }

        @Override
        public void a(TaskDetailView view) {
            view.setLoading(inProgress);
        }
    }

    public class ShowErrorCodeEvent extends q1.b_2<TaskDetailView> {

        public final int code;

        ShowErrorCodeEvent(int code) {
            // This uses the same tag string as ShowErrorMessageEvent, although it carries an int
            // code and calls showErrorResource.
            super("showErrorMessage", r1.b_2.class);
            this.code = code;
        }

        @Override
        public void a(TaskDetailView view) {
            // The int is passed to the view unchanged, with no range check.
            view.showErrorResource(code);
        }
    }

    @Override
    public void showError(String message) {
        // The command is built first so the same instance goes to both a.b and a.a.
        ShowErrorMessageEvent command = new ShowErrorMessageEvent(message);
        a.b(command);

        // When n0() is true, no view is called and a.a is skipped, but a.b has already received
        // the command.
        if (n0())
            return;

        // Each view in b gets the call directly. An empty b means no view calls but still reaches
        // a.a.
        for (TaskDetailView view: b) {
            view.showError(message);
        }

        // a.a receives the command only after every view has been called. An exception from a view
        // skips this step.
        a.a(command);
    }

    @Override
    public void showErrorResource(int code) {
        ShowErrorCodeEvent command = new ShowErrorCodeEvent(code);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.showErrorResource(code);
        }

        a.a(command);
    }

    @Override
    public void setTaskCode(String companyName) {
        ShowCompanyNameEvent command = new ShowCompanyNameEvent(companyName);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.setTaskCode(companyName);
        }

        a.a(command);
    }

    @Override
    public void setTaskName(String taskName) {
        ShowTaskNameEvent command = new ShowTaskNameEvent(taskName);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.setTaskName(taskName);
        }

        a.a(command);
    }

    @Override
    public void setTaskDescription(String description) {
        // The parameter is named description but is wrapped in ShowLocationEvent. Both paths call
        // setTaskDescription.
        ShowLocationEvent command = new ShowLocationEvent(description);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.setTaskDescription(description);
        }

        a.a(command);
    }

    @Override
    public void setTaskLocation(String time) {
        // The parameter is named time and is forwarded to setTaskLocation, both here and in
        // ShowTimeEvent.
        ShowTimeEvent command = new ShowTimeEvent(time);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.setTaskLocation(time);
        }

        a.a(command);
    }

    @Override
    public void setCompanyName(String description) {
        // The parameter is named description and is forwarded to setCompanyName, both here and in
        // ShowDescriptionEvent.
        ShowDescriptionEvent command = new ShowDescriptionEvent(description);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.setCompanyName(description);
        }

        a.a(command);
    }

    @Override
    public void showLinkedItems(List<AssetItemEntity> assets, List<ContactItemEntity> contacts) {
        // Argument order matches the event constructor, assets then contacts.
        ShowAssetsAndContactsEvent command = new ShowAssetsAndContactsEvent(assets, contacts);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.showLinkedItems(assets, contacts);
        }

        a.a(command);
    }

    @Override
    public void hideAssets() {
        HideAssetEvent command = new HideAssetEvent();
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.hideAssets();
        }

        a.a(command);
    }

    @Override
    public void showAsset() {
        ShowAssetEvent command = new ShowAssetEvent();
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.showAsset();
        }

        a.a(command);
    }

    @Override
    public void hideContacts() {
        HideContactEvent command = new HideContactEvent();
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.hideContacts();
        }

        a.a(command);
    }

    @Override
    public void showContacts() {
        ShowContactEvent command = new ShowContactEvent();
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.showContacts();
        }

        a.a(command);
    }

    @Override
    public void setCompanyEnabled(boolean clickable) {
        SetClientClickableEvent command = new SetClientClickableEvent(clickable);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.setCompanyEnabled(clickable);
        }

        a.a(command);
    }

    @Override
    public void setAllowEditing(boolean clickable) {
        // The enabling flag is wrapped in SetContactClickableEvent but reaches the view as
        // setAllowEditing.
        SetContactClickableEvent command = new SetContactClickableEvent(clickable);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.setAllowEditing(clickable);
        }

        a.a(command);
    }

    @Override
    public void setAssetsEnabled(boolean clickable) {
        SetAssetClickableEvent command = new SetAssetClickableEvent(clickable);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.setAssetsEnabled(clickable);
        }

        a.a(command);
    }

    @Override
    public void setLocationEnabled(boolean clickable) {
        SetLocationClickableEvent command = new SetLocationClickableEvent(clickable);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.setLocationEnabled(clickable);
        }

        a.a(command);
    }

    @Override
    public void showTaskList(List<TaskModel> list) {
        // The same list instance goes to the command and to each view.
        ShowRemarksEvent command = new ShowRemarksEvent(list);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.showTaskList(list);
        }

        a.a(command);
    }

    @Override
    public void showLockedState() {
        SetRemarkModeEvent command = new SetRemarkModeEvent();
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.showLockedState();
        }

        a.a(command);
    }

    @Override
    public void showImages(List<String> images) {
        ShowPhotosEvent command = new ShowPhotosEvent(images);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.showImages(images);
        }

        a.a(command);
    }

    @Override
    public void showTaskDetails(TaskModel item) {
        OpenTaskEvent command = new OpenTaskEvent(item);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.showTaskDetails(item);
        }

        a.a(command);
    }

    @Override
    public void showExpandedTabs() {
        // showExpandedTabs is recorded as CollapseDescriptionEvent. Keep this pairing, because
        // that command's a(view) calls showExpandedTabs.
        CollapseDescriptionEvent command = new CollapseDescriptionEvent();
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.showExpandedTabs();
        }

        a.a(command);
    }

    @Override
    public void showCollapsedTabs() {
        // showCollapsedTabs is recorded as ExpandDescriptionEvent, whose a(view) calls
        // showCollapsedTabs.
        ExpandDescriptionEvent command = new ExpandDescriptionEvent();
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.showCollapsedTabs();
        }

        a.a(command);
    }

    @Override
    public void setLoading(boolean inProgress) {
        // Both true and false go through the same path. There is no special handling to cancel an
        // earlier true.
        ShowProgressEvent command = new ShowProgressEvent(inProgress);
        a.b(command);

        if (n0())
            return;

        for (TaskDetailView view: b) {
            view.setLoading(inProgress);
        }

        a.a(command);
    }

}
