package app.backlog3;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.WelbeRen;
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskContacts;

/**
 * Forwards each BacklogInfoView call to every view in b. The command goes to a.b before the n0()
 * check and to a.a only after the loop finishes.
 */
public class TaskViewDispatcher extends q1.a_2<BacklogInfoView> implements BacklogInfoView {
    @Override
    public void showInfo(final String customerName, final String phone, final String address, final String remarks, final String taskStatusText) {
        // The five strings are stored in the command in the same order as the call's parameters.
        final SetInfoCommand setInfoCommand = new SetInfoCommand(customerName, phone, address, remarks, taskStatusText);
        a.b(setInfoCommand);
        // When n0() is true the method returns here, so no view receives the call and a.a is never
        // reached.
        if (n0()) return;
        for (final BacklogInfoView v : b) {
            v.showInfo(customerName, phone, address, remarks, taskStatusText);
        }
        a.a(setInfoCommand);
    }

    /**
     * Show contact
     */
    @Override
    public void showContact(final TaskContacts contact) {
        // The contact object reference is stored as given and passed to every view.
        final SetContactCommand setContactCommand = new SetContactCommand(contact);
        a.b(setContactCommand);
        if (n0()) return;
        for (final BacklogInfoView v : b) {
            v.showContact(contact);
        }
        a.a(setContactCommand);
    }

    /**
     * Show asset
     */
    @Override
    public void showAsset(final WelbeRen asset) {
        final SetAssetCommand setAssetCommand = new SetAssetCommand(asset);
        a.b(setAssetCommand);
        if (n0()) return;
        for (final BacklogInfoView v : b) {
            v.showAsset(asset);
        }
        a.a(setAssetCommand);
    }

    /**
     * Hide contact
     */
    @Override
    public void hideContact() {
        final HideContactCommand hideContactCommand = new HideContactCommand();
        a.b(hideContactCommand);
        if (n0()) return;
        for (final BacklogInfoView v : b) {
            v.hideContact();
        }
        a.a(hideContactCommand);
    }

    @Override
    public void hideAsset() {
        final HideAssetCommand hideAssetCommand = new HideAssetCommand();
        a.b(hideAssetCommand);
        if (n0()) return;
        for (final BacklogInfoView v : b) {
            v.hideAsset();
        }
        a.a(hideAssetCommand);
    }

    /**
     * Show/Hide progress
     */
    @Override
    public void setLoading(boolean show) {
        final ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        a.b(showProgressCommand);
        if (n0()) return;
        for (final BacklogInfoView v : b) {
            v.setLoading(show);
        }
        a.a(showProgressCommand);
    }

    @Override
    public void showPhotos(List<String> photos) {
        // The list reference is stored as given, not copied.
        final ShowPhotosCommand showPhotosCommand = new ShowPhotosCommand(photos);
        a.b(showPhotosCommand);
        if (n0()) return;
        for (final BacklogInfoView v : b) {
            v.showPhotos(photos);
        }
        a.a(showPhotosCommand);
    }

    /**
     * Show error message
     */
    @Override
    public void showError(String errorMessage) {
        final ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorMessage);
        a.b(showErrorMessageCommand);
        if (n0()) return;
        for (final BacklogInfoView v : b) {
            v.showError(errorMessage);
        }
        a.a(showErrorMessageCommand);
    }

    @Override
    public void showErrorResource(int errorCode) {
        final ShowErrorCodeCommand showErrorCodeCommand = new ShowErrorCodeCommand(errorCode);
        a.b(showErrorCodeCommand);
        if (n0()) return;
        for (final BacklogInfoView v : b) {
            v.showErrorResource(errorCode);
        }
        a.a(showErrorCodeCommand);
    }

    /**
     * Its a(view) passes the five stored fields back to showInfo in constructor order, so the same
     * values reach the view in the same positions.
     */
    public class SetInfoCommand extends q1.b_2<BacklogInfoView> {
        public final String name;
        public final String phone;
        public final String address;
        public final String city;
        public final String notes;

        SetInfoCommand(String name, String phone, String address, String city, String notes) {
            super("setInfo", r1.b_2.class);
            this.name = name;
            this.phone = phone;
            this.address = address;
            this.city = city;
            this.notes = notes;
        }

        @Override
        public void a(BacklogInfoView mvpView) {
            mvpView.showInfo(name, phone, address, city, notes);
        }
    }

    public class SetContactCommand extends q1.b_2<BacklogInfoView> {
        public final TaskContacts contact;

        SetContactCommand(TaskContacts contact) {
            super("setContact", r1.b_2.class);
            this.contact = contact;
        }

        @Override
        public void a(BacklogInfoView mvpView) {
            mvpView.showContact(contact);
        }
    }

    public class SetAssetCommand extends q1.b_2<BacklogInfoView> {
        public final WelbeRen asset;

        SetAssetCommand(WelbeRen asset) {
            super("setAsset", r1.b_2.class);
            this.asset = asset;
        }

        @Override
        public void a(BacklogInfoView mvpView) {
            mvpView.showAsset(asset);
        }
    }

    /**
     * Takes no arguments; running it again gives the same result.
     */
    public class HideContactCommand extends q1.b_2<BacklogInfoView> {
        HideContactCommand() {
            super("hideContact", r1.b_2.class);
        }

        @Override
        public void a(BacklogInfoView mvpView) {
            mvpView.hideContact();
        }
    }

    public class HideAssetCommand extends q1.b_2<BacklogInfoView> {
        HideAssetCommand() {
            super("hideAsset", r1.b_2.class);
        }

        @Override
        public void a(BacklogInfoView mvpView) {
            mvpView.hideAsset();
        }
    }

    /**
     * Running it again passes the same list instance to showPhotos.
     */
    public class ShowPhotosCommand extends q1.b_2<BacklogInfoView> {
        public final List<String> photos;

        ShowPhotosCommand(List<String> photos) {
            super("showPhotos", r1.b_2.class);
            this.photos = photos;
        }

        @Override
        public void a(BacklogInfoView mvpView) {
            mvpView.showPhotos(photos);
        }
    }

    public class ShowErrorMessageCommand extends q1.b_2<BacklogInfoView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(BacklogInfoView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowProgressCommand extends q1.b_2<BacklogInfoView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", r1.b_2.class);
            this.show = show;
        }

        @Override
        public void a(BacklogInfoView mvpView) {
            mvpView.setLoading(show);
        }
    }

    /**
     * Uses the tag "showErrorMessage", the same string ShowErrorMessageCommand passes.
     */
    public class ShowErrorCodeCommand extends q1.b_2<BacklogInfoView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(BacklogInfoView mvpView) {
            mvpView.showErrorResource(errorCode);
        }
    }
}
