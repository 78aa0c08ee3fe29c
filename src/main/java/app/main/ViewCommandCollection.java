package app.main;

import app.mvp.ReplaceStrategy;
import app.mvp.ViewCommand;
import app.mvp.ViewMvpPresenter;
import app.mvp.ViewStateStrategy;
import app.taskscreen.TimeSheetStatus;

/**
 * Relays each MainView call to every attached view and records it as a command, so views that
 * attach later get the saved state replayed.
 */
public class ViewCommandCollection extends ViewMvpPresenter<MainView> implements MainView {

    @Override
    public void showPauseDialogInfo(long id, String stringValue, int count) {
        ShowPauseTaskDialogCommand command = new ShowPauseTaskDialogCommand(id, stringValue, count);
        // The command is recorded before the restore check, so a call made during a restore is
        // kept for replay but not sent to the views.
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        // A call is sent to every attached view; with no views attached, only the recorded command
        // remains.
        for (MainView each : views) {
            each.showPauseDialogInfo(id, stringValue, count);
        }
        // The strategy is told after delivery so it can update the saved history.
        viewState.afterApply(command);
    }

    @Override
    public void showOnline() {
        ShowCreateButtonCommand command = new ShowCreateButtonCommand();
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showOnline();
        }
        viewState.afterApply(command);
    }

    @Override
    public void showBadgeCount(int count) {
        SetTaskCountCommand command = new SetTaskCountCommand(count);
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showBadgeCount(count);
        }
        viewState.afterApply(command);
    }

    @Override
    public void setOfflineVisible(boolean splitWith) {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(splitWith);
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.setOfflineVisible(splitWith);
        }
        viewState.afterApply(command);
    }

    @Override
    public void setLoading(boolean stringTaskCount) {
        ShowProgressCommand command = new ShowProgressCommand(stringTaskCount);
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.setLoading(stringTaskCount);
        }
        viewState.afterApply(command);
    }

    @Override
    public void hideLoader() {
        // The command class names differ from the method they apply; apply always calls
        // hideLoader.
        OnSearchClickCommand command = new OnSearchClickCommand();
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.hideLoader();
        }
        viewState.afterApply(command);
    }

    @Override
    public void showOffline() {
        HideCreateButtonCommand command = new HideCreateButtonCommand();
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showOffline();
        }
        viewState.afterApply(command);
    }

    @Override
    public void showLoader() {
        OnFabClickCommand command = new OnFabClickCommand();
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showLoader();
        }
        viewState.afterApply(command);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showError(message);
        }
        viewState.afterApply(command);
    }

    @Override
    public void showGenericError() {
        ShowTakNotFoundDialogCommand command = new ShowTakNotFoundDialogCommand();
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showGenericError();
        }
        viewState.afterApply(command);
    }

    @Override
    public void showEpicDisabled() {
        HideEpicTabCommand command = new HideEpicTabCommand();
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showEpicDisabled();
        }
        viewState.afterApply(command);
    }

    @Override
    public void hideContent() {
        ShowFilterEnableCommand command = new ShowFilterEnableCommand();
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.hideContent();
        }
        viewState.afterApply(command);
    }

    @Override
    public void showContent() {
        ShowFilterDisableCommand command = new ShowFilterDisableCommand();
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showContent();
        }
        viewState.afterApply(command);
    }

    @Override
    public void showWorkStatus(TimeSheetStatus timeSheetStatus) {
        SetWorkStatusCommand command = new SetWorkStatusCommand(timeSheetStatus);
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showWorkStatus(timeSheetStatus);
        }
        viewState.afterApply(command);
    }

    @Override
    public void showEpicEnabled() {
        ShowEpicTabCommand command = new ShowEpicTabCommand();
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showEpicEnabled();
        }
        viewState.afterApply(command);
    }

    @Override
    public void requestLocationPermission() {
        // Applying this command requests location permission again, so a replay asks again too.
        HideWorkViewCommand command = new HideWorkViewCommand();
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.requestLocationPermission();
        }
        viewState.afterApply(command);
    }

    @Override
    public void showErrorResource(int message) {
        ShowErrorResourceCommand command = new ShowErrorResourceCommand(message);
        viewState.beforeApply(command);
        if (isInRestoreState()) {
            return;
        }
        for (MainView each : views) {
            each.showErrorResource(message);
        }
        viewState.afterApply(command);
    }

    /**
     * Each command stores the arguments of its call so that apply can run the same call on a
     * reattached view.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<MainView> {
        public final boolean visible;

        ShowNetworkErrorCommand(boolean visible1) {
            super("showNetworkError", ViewStateStrategy.class);
            visible = visible1;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setOfflineVisible(visible);
        }
    }

    public class ShowCreateButtonCommand extends ViewCommand<MainView> {
        ShowCreateButtonCommand() {
            super("showCreateButton", ViewStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showOnline();
        }
    }

    public class HideCreateButtonCommand extends ViewCommand<MainView> {
        HideCreateButtonCommand() {
            super("hideCreateButton", ViewStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showOffline();
        }
    }

    public class OnFabClickCommand extends ViewCommand<MainView> {
        OnFabClickCommand() {
            super("onFabClick", ViewStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showLoader();
        }
    }

    public class OnSearchClickCommand extends ViewCommand<MainView> {
        OnSearchClickCommand() {
            super("onSearchClick", ViewStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideLoader();
        }
    }

    public class ShowTakNotFoundDialogCommand extends ViewCommand<MainView> {
        ShowTakNotFoundDialogCommand() {
            super("showTakNotFoundDialog", ViewStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showGenericError();
        }
    }

    public class ShowFilterEnableCommand extends ViewCommand<MainView> {
        ShowFilterEnableCommand() {
            super("showFilterEnable", ViewStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideContent();
        }
    }

    public class ShowFilterDisableCommand extends ViewCommand<MainView> {
        ShowFilterDisableCommand() {
            super("showFilterDisable", ViewStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showContent();
        }
    }

    public class HideEpicTabCommand extends ViewCommand<MainView> {
        HideEpicTabCommand() {
            super("hideEpicTab", ViewStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showEpicDisabled();
        }
    }

    public class ShowEpicTabCommand extends ViewCommand<MainView> {
        ShowEpicTabCommand() {
            super("showEpicTab", ViewStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showEpicEnabled();
        }
    }

    public class SetWorkStatusCommand extends ViewCommand<MainView> {
        public final TimeSheetStatus workStatus;

        SetWorkStatusCommand(TimeSheetStatus timeSheetStatus) {
            super("setWorkStatus", ViewStateStrategy.class);
            workStatus = timeSheetStatus;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showWorkStatus(workStatus);
        }
    }

    public class ShowPauseTaskDialogCommand extends ViewCommand<MainView> {
        public final long taskId;
        public final String message;
        public final int code;

        ShowPauseTaskDialogCommand(long id, String stringValue, int count) {
            super("showPauseTaskDialog", ViewStateStrategy.class);
            taskId = id;
            message = stringValue;
            code = count;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showPauseDialogInfo(taskId, message, code);
        }
    }

    public class HideWorkViewCommand extends ViewCommand<MainView> {
        HideWorkViewCommand() {
            super("hideWorkView", ViewStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.requestLocationPermission();
        }
    }

    public class SetTaskCountCommand extends ViewCommand<MainView> {
        public final int taskCount;

        SetTaskCountCommand(int count) {
            // The only command using ReplaceStrategy; the badge count is kept as a single latest
            // entry instead of the default strategy.
            super("setTaskCount", ReplaceStrategy.class);
            taskCount = count;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showBadgeCount(taskCount);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<MainView> {
        public final String message;

        ShowErrorMessageCommand(String stringValue) {
            super("showErrorMessage", ViewStateStrategy.class);
            message = stringValue;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<MainView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean progress) {
            super("showProgress", ViewStateStrategy.class);
            inProgress = progress;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setLoading(inProgress);
        }
    }

    public class ShowErrorResourceCommand extends ViewCommand<MainView> {
        public final int resId;

        ShowErrorResourceCommand(int id) {
            // Shares the tag "showErrorMessage" with ShowErrorMessageCommand, so a strategy that
            // works by tag treats both as one.
            super("showErrorMessage", ViewStateStrategy.class);
            resId = id;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showErrorResource(resId);
        }
    }
}
