/*
 * Moxy view state for ProfileView. Each interface method wraps its arguments in a command, queues
 * it with viewCommands.beforeApply, forwards the call to every attached view, then calls
 * afterApply. The queue lets a view that attaches or reattaches later be replayed the calls it
 * missed, because each command's apply repeats the same ProfileView method with the stored values.
 * Each nested command uses AddToEndSingleStrategy, which keeps one queued command per command
 * class, so only the latest value of each call survives: setLoading(true) then setLoading(false)
 * leaves just false. Several command class names differ from the methods they replay.
 */
package app.ui.mvp;

import moxy.viewstate.ViewCommand;

import moxy.viewstate.MvpViewState;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import presentation.viewstate.HideProgressCommand;
import presentation.viewstate.ShowFormattedMessageCommand;
import presentation.viewstate.ShowTaskCommand;

public class MainViewState extends MvpViewState<ProfileView> implements ProfileView {

    @Override
    public void setOffline(boolean offline) {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(offline);
        // The command is queued before the view check, so the state is kept even when nothing is
        // attached yet.
        viewCommands.beforeApply(command);
        // With no view attached the call ends here; the queued command is replayed on attach and
        // afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.setOffline(offline);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setGpsEnabled(boolean enabled) {
        // Replayed through ShowGpsStatusCommand, whose gpsEnabled field carries the flag back to
        // setGpsEnabled.
        ShowGpsStatusCommand command = new ShowGpsStatusCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.setGpsEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // A later setLoading replaces this queued command, so a reattached view sees only the
        // final loading state.
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.setLoading(isLoading);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorView() {
        // SendLogCommand holds no data; replaying it just calls showErrorView again.
        SendLogCommand command = new SendLogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.showErrorView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadErrorVisible(boolean isVisible) {
        // The flag is kept as buttonEnabled in SetStateBtnExitCommand and passed back unchanged to
        // setLoadErrorVisible.
        SetStateBtnExitCommand command = new SetStateBtnExitCommand(isVisible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.setLoadErrorVisible(isVisible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showStartDate(String userJob) {
        // The string given to showStartDate is held in ShowUserJobCommand.userJob and replayed to
        // showStartDate.
        ShowUserJobCommand command = new ShowUserJobCommand(userJob);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.showStartDate(userJob);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // Only the newest message text is kept for replay; an older queued ShowErrorMessageCommand
        // is removed.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.showError(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTimesheetScreen() {
        // Showing and hiding the timesheet use separate command classes, so both can sit in the
        // queue and replay in queue order, with the later call last.
        ShowTimeSheetCommand command = new ShowTimeSheetCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.showTimesheetScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onLogoutComplete() {
        // Replaying ShowLoginScreenCommand calls onLogoutComplete again on a view that attaches
        // afterwards.
        ShowLoginScreenCommand command = new ShowLoginScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.onLogoutComplete();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCommunicationType(int type) {
        // The int is passed through as given; no range is checked here.
        ShowCommunicationTypeCommand command = new ShowCommunicationTypeCommand(type);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.showCommunicationType(type);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCompanyName(String companyName) {
        // ShowUserGroupCommand stores the company name in its userGroup field.
        ShowUserGroupCommand command = new ShowUserGroupCommand(companyName);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.showCompanyName(companyName);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showFullName(String userName) {
        ShowUserNameCommand command = new ShowUserNameCommand(userName);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.showFullName(userName);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showUserAvatar(String fileUrl, String photoKey) {
        // The command's fields are named userId and avatarUrl but receive fileUrl and photoKey in
        // that order; apply passes them back in the same order, so the replayed call matches the
        // original.
        ShowUserAvatarCommand command = new ShowUserAvatarCommand(fileUrl, photoKey);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.showUserAvatar(fileUrl, photoKey);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideTimesheetScreen() {
        HideTimeSheetCommand command = new HideTimeSheetCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.hideTimesheetScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorResource(int message) {
        // ShowErrorCodeCommand has the same tag string as ShowErrorMessageCommand, but it is a
        // separate class, so each keeps its own latest entry.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView viewState: views) {
            viewState.showErrorResource(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Nested commands are inner classes, so each holds a reference to this view state; this one
     * replays showFullName with the saved name.
     */
    public class ShowUserNameCommand extends ViewCommand<ProfileView> {
        public final String userName;

        ShowUserNameCommand(String userName) {
            super("showUserName", AddToEndSingleStrategy.class);
            this.userName = userName;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showFullName(userName);
        }
    }

    /**
     * Replays showStartDate with the string saved as userJob.
     */
    public class ShowUserJobCommand extends ViewCommand<ProfileView> {
        public final String userJob;

        ShowUserJobCommand(String userJob) {
            super("showUserJob", AddToEndSingleStrategy.class);
            this.userJob = userJob;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showStartDate(userJob);
        }
    }

    public class ShowUserGroupCommand extends ViewCommand<ProfileView> {
        public final String userGroup;

        ShowUserGroupCommand(String userGroup) {
            super("showUserGroup", AddToEndSingleStrategy.class);
            this.userGroup = userGroup;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showCompanyName(userGroup);
        }
    }

    /**
     * Replays setGpsEnabled with the stored flag.
     */
    public class ShowGpsStatusCommand extends ViewCommand<ProfileView> {
        public final boolean gpsEnabled;

        ShowGpsStatusCommand(boolean gpsEnabled) {
            super("showGPSStatus", AddToEndSingleStrategy.class);
            this.gpsEnabled = gpsEnabled;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setGpsEnabled(gpsEnabled);
        }
    }

    /**
     * Replays setLoadErrorVisible; buttonEnabled holds the visibility flag.
     */
    public class SetStateBtnExitCommand extends ViewCommand<ProfileView> {
        public final boolean buttonEnabled;

        SetStateBtnExitCommand(boolean buttonEnabled) {
            super("setStateBtnExit", AddToEndSingleStrategy.class);
            this.buttonEnabled = buttonEnabled;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setLoadErrorVisible(buttonEnabled);
        }
    }

    /**
     * Replays setOffline; networkError holds the offline flag.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<ProfileView> {
        public final boolean networkError;

        ShowNetworkErrorCommand(boolean networkError) {
            super("showNetworkError", AddToEndSingleStrategy.class);
            this.networkError = networkError;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setOffline(networkError);
        }
    }

    /**
     * Carries no fields; replay only triggers onLogoutComplete.
     */
    public class ShowLoginScreenCommand extends ViewCommand<ProfileView> {
        ShowLoginScreenCommand() {
            super("showLoginScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.onLogoutComplete();
        }
    }

    public class ShowUserAvatarCommand extends ViewCommand<ProfileView> {

        public final String userId;

        public final String avatarUrl;

        ShowUserAvatarCommand(String userId, String avatarUrl) {
            super("shoUserAvatar", AddToEndSingleStrategy.class);
            this.userId = userId;
            this.avatarUrl = avatarUrl;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showUserAvatar(this.userId, this.avatarUrl);
        }
    }

    /**
     * Replays showCommunicationType with the stored int.
     */
    public class ShowCommunicationTypeCommand extends ViewCommand<ProfileView> {
        public final int communicationType;

        ShowCommunicationTypeCommand(int communicationType) {
            super("showCommunicationType", AddToEndSingleStrategy.class);
            this.communicationType = communicationType;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showCommunicationType(communicationType);
        }
    }

    /**
     * Replays showTimesheetScreen; paired with HideTimeSheetCommand below.
     */
    public class ShowTimeSheetCommand extends ViewCommand<ProfileView> {
        ShowTimeSheetCommand() {
            super("showTimeSheet", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showTimesheetScreen();
        }
    }

    public class HideTimeSheetCommand extends ViewCommand<ProfileView> {
        HideTimeSheetCommand() {
            super("hideTimeSheet", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.hideTimesheetScreen();
        }
    }

    /**
     * Carries no fields; apply calls showErrorView.
     */
    public class SendLogCommand extends ViewCommand<ProfileView> {
        SendLogCommand() {
            super("sendLog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showErrorView();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<ProfileView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Replays setLoading; inProgress holds the loading flag.
     */
    public class ShowProgressCommand extends ViewCommand<ProfileView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setLoading(inProgress);
        }
    }

    /**
     * Replays showErrorResource with the stored int resource value.
     */
    public class ShowErrorCodeCommand extends ViewCommand<ProfileView> {

        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showErrorResource(errorCode);
        }
    }


    @Override public void showFormattedMessage(int stringRes, Object... args) {
        // ShowFormattedMessageCommand comes from presentation.viewstate and is built from the
        // resource id and the args array for replay.
        ShowFormattedMessageCommand<ProfileView> command = new ShowFormattedMessageCommand<>(stringRes, args);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView view : views) {
            view.showFormattedMessage(stringRes, args);
        }
        viewCommands.afterApply(command);
    }

    @Override public void showTask(app.form.model.TaskStatus task) {
        // The generic ShowTaskCommand replays showTask with the stored task.
        ShowTaskCommand<ProfileView> command = new ShowTaskCommand<>(task);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView view : views) {
            view.showTask(task);
        }
        viewCommands.afterApply(command);
    }

    @Override public void hideProgress() {
        // HideProgressCommand carries no data and goes into the same queue as the nested commands.
        HideProgressCommand<ProfileView> command = new HideProgressCommand<>();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }
}
