/*
 * Records every MainView call as a command object so it can be replayed, then forwards the call to
 * each attached view. Each method builds a command and passes it to viewCommands.beforeApply so
 * the strategy can update the stored queue. It returns early when no view is attached; otherwise
 * it calls the same method on every view in views and then calls afterApply. Each inner command
 * class keeps the call's arguments in fields and calls the same MainView method back in apply,
 * which is how a view attached later receives the recorded state. The command behind showLoader
 * uses OneExecutionStateStrategy and all the others use AddToEndSingleStrategy.
 */
package app.main;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import app.taskscreen.TimeSheetStatus;
import presentation.viewstate.TaskViewState;

/**
 * The class is a MainView itself, so it can stand wherever a MainView is expected; views,
 * viewCommands and hasNotView are inherited from TaskViewState.
 */
public class ViewCommandCollection extends TaskViewState<MainView> implements MainView {

    @Override
    public void showPauseDialogInfo(long id, String stringValue, int count) {
        // The command is built before the view check so it is queued even with no view attached;
        // AddToEndSingleStrategy drops any older command of the same class and adds this one to
        // the end, so only the latest id, string and count are replayed.
        ShowPauseTaskDialogCommand command = new ShowPauseTaskDialogCommand(id, stringValue, count);
        viewCommands.beforeApply(command);
        // With no view attached the call stops here and afterApply is skipped; the queued command
        // is applied once a view attaches.
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showPauseDialogInfo(id, stringValue, count);
        }
        // afterApply runs only after every view has received the call; under
        // AddToEndSingleStrategy it leaves the command queued, so a view attached later still
        // receives it.
        viewCommands.afterApply(command);
    }

    @Override
    public void showOnline() {
        // showOnline is recorded as ShowCreateButtonCommand, tagged "showCreateButton"; replaying
        // that command calls showOnline again.
        ShowCreateButtonCommand command = new ShowCreateButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showOnline();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showBadgeCount(int count) {
        // Calls with counts 3 and then 5 leave only the second SetTaskCountCommand in the queue,
        // so a view attaching later receives showBadgeCount(5) alone.
        SetTaskCountCommand command = new SetTaskCountCommand(count);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showBadgeCount(count);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setOfflineVisible(boolean splitWith) {
        // The splitWith flag is stored in ShowNetworkErrorCommand.visible and handed back to
        // setOfflineVisible on replay.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(splitWith);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.setOfflineVisible(splitWith);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean stringTaskCount) {
        // stringTaskCount is a boolean here; it becomes ShowProgressCommand.inProgress and is
        // replayed through setLoading.
        ShowProgressCommand command = new ShowProgressCommand(stringTaskCount);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.setLoading(stringTaskCount);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoader() {
        // hideLoader is recorded as OnSearchClickCommand, a different class from the command
        // behind showLoader, so it does not remove a pending showLoader command from the queue.
        OnSearchClickCommand command = new OnSearchClickCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.hideLoader();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showOffline() {
        // showOffline is recorded as HideCreateButtonCommand, a different class from the command
        // behind showOnline, so both can stay queued; showOnline followed by showOffline replays
        // in that order and leaves a new view offline.
        HideCreateButtonCommand command = new HideCreateButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showOffline();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoader() {
        // This command uses OneExecutionStateStrategy, so afterApply removes it once delivered and
        // a later view never sees it again; with no view it waits and runs once on attach. Calling
        // showLoader and then hideLoader with no view queues both, and an attaching view receives
        // showLoader followed by hideLoader.
        OnFabClickCommand command = new OnFabClickCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showLoader();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // The message is kept in ShowErrorMessageCommand and passed back unchanged to showError on
        // replay.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showError(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showGenericError() {
        // showGenericError is recorded as ShowTakNotFoundDialogCommand and stays queued, so each
        // view attaching later receives showGenericError again.
        ShowTakNotFoundDialogCommand command = new ShowTakNotFoundDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showGenericError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEpicDisabled() {
        // HideEpicTabCommand and ShowEpicTabCommand are separate classes, so calls to
        // showEpicDisabled and showEpicEnabled both stay queued and replay in call order.
        HideEpicTabCommand command = new HideEpicTabCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showEpicDisabled();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideContent() {
        // hideContent is recorded as ShowFilterEnableCommand, a different class from the one
        // behind showContent, so the two replay in the order they were called.
        ShowFilterEnableCommand command = new ShowFilterEnableCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.hideContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        ShowFilterDisableCommand command = new ShowFilterDisableCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showWorkStatus(TimeSheetStatus timeSheetStatus) {
        // The status object itself is kept in SetWorkStatusCommand.workStatus, and replay passes
        // that same reference back to showWorkStatus.
        SetWorkStatusCommand command = new SetWorkStatusCommand(timeSheetStatus);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showWorkStatus(timeSheetStatus);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEpicEnabled() {
        ShowEpicTabCommand command = new ShowEpicTabCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showEpicEnabled();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void requestLocationPermission() {
        // requestLocationPermission is recorded as HideWorkViewCommand under
        // AddToEndSingleStrategy, so a view attaching later triggers requestLocationPermission
        // again.
        HideWorkViewCommand command = new HideWorkViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.requestLocationPermission();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorResource(int message) {
        // The int is stored as ShowErrorResourceCommand.resId and replayed through
        // showErrorResource.
        ShowErrorResourceCommand command = new ShowErrorResourceCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView each : views) {
            each.showErrorResource(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * In each command class the string passed to super is the command tag and the class passed is
     * the strategy that decides how the command is kept in the queue.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<MainView> {
        public final boolean visible;

        ShowNetworkErrorCommand(boolean visible1) {
            super("showNetworkError", AddToEndSingleStrategy.class);
            visible = visible1;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setOfflineVisible(visible);
        }
    }

    public class ShowCreateButtonCommand extends ViewCommand<MainView> {
        ShowCreateButtonCommand() {
            super("showCreateButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showOnline();
        }
    }

    public class HideCreateButtonCommand extends ViewCommand<MainView> {
        HideCreateButtonCommand() {
            super("hideCreateButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showOffline();
        }
    }

    /**
     * This is the only command class here built with OneExecutionStateStrategy.
     */
    public class OnFabClickCommand extends ViewCommand<MainView> {
        OnFabClickCommand() {
            super("onFabClick", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showLoader();
        }
    }

    public class OnSearchClickCommand extends ViewCommand<MainView> {
        OnSearchClickCommand() {
            super("onSearchClick", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideLoader();
        }
    }

    public class ShowTakNotFoundDialogCommand extends ViewCommand<MainView> {
        ShowTakNotFoundDialogCommand() {
            super("showTakNotFoundDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showGenericError();
        }
    }

    public class ShowFilterEnableCommand extends ViewCommand<MainView> {
        ShowFilterEnableCommand() {
            super("showFilterEnable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideContent();
        }
    }

    public class ShowFilterDisableCommand extends ViewCommand<MainView> {
        ShowFilterDisableCommand() {
            super("showFilterDisable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showContent();
        }
    }

    public class HideEpicTabCommand extends ViewCommand<MainView> {
        HideEpicTabCommand() {
            super("hideEpicTab", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showEpicDisabled();
        }
    }

    public class ShowEpicTabCommand extends ViewCommand<MainView> {
        ShowEpicTabCommand() {
            super("showEpicTab", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showEpicEnabled();
        }
    }

    public class SetWorkStatusCommand extends ViewCommand<MainView> {
        public final TimeSheetStatus workStatus;

        SetWorkStatusCommand(TimeSheetStatus timeSheetStatus) {
            super("setWorkStatus", AddToEndSingleStrategy.class);
            workStatus = timeSheetStatus;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showWorkStatus(workStatus);
        }
    }

    /**
     * Keeps all three arguments so replay passes them back to showPauseDialogInfo in the same
     * order: taskId, message, code.
     */
    public class ShowPauseTaskDialogCommand extends ViewCommand<MainView> {
        public final long taskId;
        public final String message;
        public final int code;

        ShowPauseTaskDialogCommand(long id, String stringValue, int count) {
            super("showPauseTaskDialog", AddToEndSingleStrategy.class);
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
            super("hideWorkView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.requestLocationPermission();
        }
    }

    /**
     * The count is fixed at construction, so replay restores the value of the last call, not any
     * later value.
     */
    public class SetTaskCountCommand extends ViewCommand<MainView> {
        public final int taskCount;

        SetTaskCountCommand(int count) {
            super("setTaskCount", AddToEndSingleStrategy.class);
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
            super("showErrorMessage", AddToEndSingleStrategy.class);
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
            super("showProgress", AddToEndSingleStrategy.class);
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
            // The tag is the same as ShowErrorMessageCommand's, but AddToEndSingleStrategy
            // compares command classes, so neither replaces the other.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            resId = id;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showErrorResource(resId);
        }
    }
}
