package app.backlog3;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.WelbeRen;
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskContacts;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Forwards each BacklogInfoView call to every view in b. The command goes to a.b before the n0()
 * check and to a.a only after the loop finishes.
 */
public class TaskViewDispatcher extends MvpViewState<BacklogInfoView> implements BacklogInfoView {
    @Override
    public void showInfo(final String customerName, final String phone, final String address, final String remarks, final String taskStatusText) {
        // The five strings are stored in the command in the same order as the call's parameters.
        final SetInfoCommand setInfoCommand = new SetInfoCommand(customerName, phone, address, remarks, taskStatusText);
        viewCommands.beforeApply(setInfoCommand);
        // When n0() is true the method returns here, so no view receives the call and a.a is never
        // reached.
        if (hasNotView()) return;
        for (final BacklogInfoView v : views) {
            v.showInfo(customerName, phone, address, remarks, taskStatusText);
        }
        viewCommands.afterApply(setInfoCommand);
    }

    /**
     * Show contact
     */
    @Override
    public void showContact(final TaskContacts contact) {
        // The contact object reference is stored as given and passed to every view.
        final SetContactCommand setContactCommand = new SetContactCommand(contact);
        viewCommands.beforeApply(setContactCommand);
        if (hasNotView()) return;
        for (final BacklogInfoView v : views) {
            v.showContact(contact);
        }
        viewCommands.afterApply(setContactCommand);
    }

    /**
     * Show asset
     */
    @Override
    public void showAsset(final WelbeRen asset) {
        final SetAssetCommand setAssetCommand = new SetAssetCommand(asset);
        viewCommands.beforeApply(setAssetCommand);
        if (hasNotView()) return;
        for (final BacklogInfoView v : views) {
            v.showAsset(asset);
        }
        viewCommands.afterApply(setAssetCommand);
    }

    /**
     * Hide contact
     */
    @Override
    public void hideContact() {
        final HideContactCommand hideContactCommand = new HideContactCommand();
        viewCommands.beforeApply(hideContactCommand);
        if (hasNotView()) return;
        for (final BacklogInfoView v : views) {
            v.hideContact();
        }
        viewCommands.afterApply(hideContactCommand);
    }

    @Override
    public void hideAsset() {
        final HideAssetCommand hideAssetCommand = new HideAssetCommand();
        viewCommands.beforeApply(hideAssetCommand);
        if (hasNotView()) return;
        for (final BacklogInfoView v : views) {
            v.hideAsset();
        }
        viewCommands.afterApply(hideAssetCommand);
    }

    /**
     * Show/Hide progress
     */
    @Override
    public void setLoading(boolean show) {
        final ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) return;
        for (final BacklogInfoView v : views) {
            v.setLoading(show);
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showPhotos(List<String> photos) {
        // The list reference is stored as given, not copied.
        final ShowPhotosCommand showPhotosCommand = new ShowPhotosCommand(photos);
        viewCommands.beforeApply(showPhotosCommand);
        if (hasNotView()) return;
        for (final BacklogInfoView v : views) {
            v.showPhotos(photos);
        }
        viewCommands.afterApply(showPhotosCommand);
    }

    /**
     * Show error message
     */
    @Override
    public void showError(String errorMessage) {
        final ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) return;
        for (final BacklogInfoView v : views) {
            v.showError(errorMessage);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void showErrorResource(int errorCode) {
        final ShowErrorCodeCommand showErrorCodeCommand = new ShowErrorCodeCommand(errorCode);
        viewCommands.beforeApply(showErrorCodeCommand);
        if (hasNotView()) return;
        for (final BacklogInfoView v : views) {
            v.showErrorResource(errorCode);
        }
        viewCommands.afterApply(showErrorCodeCommand);
    }

    /**
     * Its a(view) passes the five stored fields back to showInfo in constructor order, so the same
     * values reach the view in the same positions.
     */
    public class SetInfoCommand extends ViewCommand<BacklogInfoView> {
        public final String name;
        public final String phone;
        public final String address;
        public final String city;
        public final String notes;

        SetInfoCommand(String name, String phone, String address, String city, String notes) {
            super("setInfo", AddToEndSingleStrategy.class);
            this.name = name;
            this.phone = phone;
            this.address = address;
            this.city = city;
            this.notes = notes;
        }

        @Override
        public void apply(BacklogInfoView mvpView) {
            mvpView.showInfo(name, phone, address, city, notes);
        }
    }

    public class SetContactCommand extends ViewCommand<BacklogInfoView> {
        public final TaskContacts contact;

        SetContactCommand(TaskContacts contact) {
            super("setContact", AddToEndSingleStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(BacklogInfoView mvpView) {
            mvpView.showContact(contact);
        }
    }

    public class SetAssetCommand extends ViewCommand<BacklogInfoView> {
        public final WelbeRen asset;

        SetAssetCommand(WelbeRen asset) {
            super("setAsset", AddToEndSingleStrategy.class);
            this.asset = asset;
        }

        @Override
        public void apply(BacklogInfoView mvpView) {
            mvpView.showAsset(asset);
        }
    }

    /**
     * Takes no arguments; running it again gives the same result.
     */
    public class HideContactCommand extends ViewCommand<BacklogInfoView> {
        HideContactCommand() {
            super("hideContact", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogInfoView mvpView) {
            mvpView.hideContact();
        }
    }

    public class HideAssetCommand extends ViewCommand<BacklogInfoView> {
        HideAssetCommand() {
            super("hideAsset", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogInfoView mvpView) {
            mvpView.hideAsset();
        }
    }

    /**
     * Running it again passes the same list instance to showPhotos.
     */
    public class ShowPhotosCommand extends ViewCommand<BacklogInfoView> {
        public final List<String> photos;

        ShowPhotosCommand(List<String> photos) {
            super("showPhotos", AddToEndSingleStrategy.class);
            this.photos = photos;
        }

        @Override
        public void apply(BacklogInfoView mvpView) {
            mvpView.showPhotos(photos);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<BacklogInfoView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BacklogInfoView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<BacklogInfoView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BacklogInfoView mvpView) {
            mvpView.setLoading(show);
        }
    }

    /**
     * Uses the tag "showErrorMessage", the same string ShowErrorMessageCommand passes.
     */
    public class ShowErrorCodeCommand extends ViewCommand<BacklogInfoView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(BacklogInfoView mvpView) {
            mvpView.showErrorResource(errorCode);
        }
    }

    @Override public void showFormattedMessage(int stringRes, Object... args) {
        for (BacklogInfoView view : views) {
            view.showFormattedMessage(stringRes, args);
        }
    }

    @Override public void showTask(app.form.model.TaskStatus task) {
        for (BacklogInfoView view : views) {
            view.showTask(task);
        }
    }

    @Override public void hideProgress() {
        for (BacklogInfoView view : views) {
            view.hideProgress();
        }
    }
}
