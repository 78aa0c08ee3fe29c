/*
 * Relays TimeSheetPresenter calls to the attached time-sheet views and keeps a replay queue for
 * views that attach later. Ten of the methods wrap the call in a command, pass it to beforeApply,
 * stop if no view is attached, call every attached view, then call afterApply; each command's
 * apply repeats the same call on a given view. Every command uses AddToEndSingleStrategy, so only
 * the newest command of each class is kept, at the end of the queue. hideProgress, showTask and
 * showFormattedMessage bypass this queue.
 */
package app.taskscreen;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TaskViewMulticaster extends MvpViewState<TimeSheetView> implements TimeSheetView {

    @Override
    public void showConfirmDialog(long taskId, String taskTitle, int taskStatus) {
        ShowPauseTaskDialogCommand cmd = new ShowPauseTaskDialogCommand(taskId, taskTitle, taskStatus);
        // The command enters the queue before the view check, so a dialog requested while no view
        // is attached is still shown once a view attaches.
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (TimeSheetView v : views) {
            v.showConfirmDialog(taskId, taskTitle, taskStatus);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void setControlButton(int plays, int buttonName) {
        // The first argument is stored as buttonIcon in SetButtonCommand; both ints travel
        // together, so a replay sets the icon and the name in one call.
        SetButtonCommand cmd = new SetButtonCommand(plays, buttonName);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (TimeSheetView v : views) {
            v.setControlButton(plays, buttonName);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand cmd = new ShowProgressCommand(loading);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (TimeSheetView v : views) {
            v.setLoading(loading);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showContent() {
        // showContent is queued as ShowFinishedStatusCommand and showPlayInfo as
        // ShowActiveStatusCommand. Because they are separate classes, both stay queued and replay
        // in the order of their latest calls.
        ShowFinishedStatusCommand cmd = new ShowFinishedStatusCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (TimeSheetView v : views) {
            v.showContent();
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void navigateToTask(long taskId) {
        // The command stays in the queue after it is applied, so a view that attaches later
        // receives navigateToTask again with the last taskId.
        OpenTaskCommand cmd = new OpenTaskCommand(taskId);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (TimeSheetView v : views) {
            v.navigateToTask(taskId);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showError(String error) {
        // showError and showErrorResource use different command classes, so both may be replayed,
        // with the more recent of the two applied last.
        ShowErrorMessageCommand cmd = new ShowErrorMessageCommand(error);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (TimeSheetView v : views) {
            v.showError(error);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void hideControlGroup() {
        // Once called, HideControlButtonsCommand stays queued, so every view that attaches later
        // also has hideControlGroup applied, placed in the order of the latest calls.
        HideControlButtonsCommand cmd = new HideControlButtonsCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (TimeSheetView v : views) {
            v.hideControlGroup();
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showTimeSheets(List<TimeSheetItem> data) {
        // Only the newest list is kept: showTimeSheets(A) followed by showTimeSheets(B) leaves one
        // AddDataCommand holding B, and that list reference is stored without copying.
        AddDataCommand cmd = new AddDataCommand(data);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (TimeSheetView v : views) {
            v.showTimeSheets(data);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showPlayInfo() {
        ShowActiveStatusCommand cmd = new ShowActiveStatusCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (TimeSheetView v : views) {
            v.showPlayInfo();
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorResource(int errorRes) {
        ShowErrorCodeCommand cmd = new ShowErrorCodeCommand(errorRes);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (TimeSheetView v : views) {
            v.showErrorResource(errorRes);
        }
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Holds all three dialog arguments so a replay shows the same task id, title and status.
     */
    public class ShowPauseTaskDialogCommand extends ViewCommand<TimeSheetView> {
        public final long taskId;
        public final String taskTitle;
        public final int taskStatus;

        ShowPauseTaskDialogCommand(final long taskId, final String taskTitle, final int taskStatus) {
            super("showPauseTaskDialog", AddToEndSingleStrategy.class);
            this.taskId = taskId;
            this.taskTitle = taskTitle;
            this.taskStatus = taskStatus;
        }

        @Override
        public void apply(TimeSheetView mvpView) {
            mvpView.showConfirmDialog(this.taskId, this.taskTitle, this.taskStatus);
        }
    }

    public class SetButtonCommand extends ViewCommand<TimeSheetView> {
        public final int buttonIcon;
        public final int buttonName;

        SetButtonCommand(final int buttonIcon, final int buttonName) {
            super("setButton", AddToEndSingleStrategy.class);
            this.buttonIcon = buttonIcon;
            this.buttonName = buttonName;
        }

        @Override
        public void apply(TimeSheetView mvpView) {
            mvpView.setControlButton(this.buttonIcon, this.buttonName);
        }
    }

    public class ShowProgressCommand extends ViewCommand<TimeSheetView> {
        public final boolean visible;

        ShowProgressCommand(final boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TimeSheetView mvpView) {
            mvpView.setLoading(this.visible);
        }
    }

    public class ShowFinishedStatusCommand extends ViewCommand<TimeSheetView> {
        ShowFinishedStatusCommand() {
            super("showFinishedStatus", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimeSheetView mvpView) {
            mvpView.showContent();
        }
    }

    public class OpenTaskCommand extends ViewCommand<TimeSheetView> {
        public final long taskId;

        OpenTaskCommand(final long taskId) {
            super("openTask", AddToEndSingleStrategy.class);
            this.taskId = taskId;
        }

        @Override
        public void apply(TimeSheetView mvpView) {
            mvpView.navigateToTask(this.taskId);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<TimeSheetView> {
        public final String error;

        ShowErrorMessageCommand(final String error) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TimeSheetView mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
     */
    @Override
    public void hideProgress() {
        // With no view attached, this loop does nothing and the call has no lasting effect,
        // because nothing is queued for later views.
        for (final TimeSheetView v : views) {
            v.hideProgress();
        }
    }

    @Override
    public void showTask(app.form.model.TaskStatus task) {
        for (final TimeSheetView v : views) {
            v.showTask(task);
        }
    }

    @Override
    public void showFormattedMessage(int stringRes, Object... args) {
        // The same args array is passed unchanged to each attached view.
        for (final TimeSheetView v : views) {
            v.showFormattedMessage(stringRes, args);
        }
    }

    public class HideControlButtonsCommand extends ViewCommand<TimeSheetView> {
        HideControlButtonsCommand() {
            super("hideControlButtons", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimeSheetView mvpView) {
            mvpView.hideControlGroup();
        }
    }

    public class AddDataCommand extends ViewCommand<TimeSheetView> {
        public final List<TimeSheetItem> data;

        AddDataCommand(final List<TimeSheetItem> data) {
            super("addData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(TimeSheetView mvpView) {
            mvpView.showTimeSheets(this.data);
        }
    }

    public class ShowActiveStatusCommand extends ViewCommand<TimeSheetView> {
        ShowActiveStatusCommand() {
            super("showActiveStatus", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimeSheetView mvpView) {
            mvpView.showPlayInfo();
        }
    }

    public class ShowErrorCodeCommand extends ViewCommand<TimeSheetView> {
        public final int code;

        ShowErrorCodeCommand(final int code) {
            // This tag is the same as ShowErrorMessageCommand's, but AddToEndSingleStrategy
            // compares command classes, so the two error commands are kept separately.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(TimeSheetView mvpView) {
            mvpView.showErrorResource(this.code);
        }
    }
}
