package app.taskscreen;

import java.util.List;

/**
 * Every view call is recorded as a command first and only forwarded to attached views when n0() is
 * false.
 */
public class TaskViewMulticaster extends q1.a_2<TimeSheetView> implements TimeSheetView {

    @Override
    public void showConfirmDialog(long taskId, String taskTitle, int taskStatus) {
        ShowPauseTaskDialogCommand cmd = new ShowPauseTaskDialogCommand(taskId, taskTitle, taskStatus);
        // The command is handed to the state object before delivery, so it is kept even when the
        // early return below skips the views.
        this.a.b(cmd);
        // When n0() is true no attached view receives the call, but the command stays recorded.
        if (this.n0()) {
            return;
        }
        for (TimeSheetView v : b) {
            v.showConfirmDialog(taskId, taskTitle, taskStatus);
        }
        // Runs only after every attached view has handled the call; an exception in a view skips
        // it.
        this.a.a(cmd);
    }

    @Override
    public void setControlButton(int plays, int buttonName) {
        SetButtonCommand cmd = new SetButtonCommand(plays, buttonName);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (TimeSheetView v : b) {
            v.setControlButton(plays, buttonName);
        }
        this.a.a(cmd);
    }

    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand cmd = new ShowProgressCommand(loading);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (TimeSheetView v : b) {
            v.setLoading(loading);
        }
        this.a.a(cmd);
    }

    @Override
    public void showContent() {
        ShowFinishedStatusCommand cmd = new ShowFinishedStatusCommand();
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (TimeSheetView v : b) {
            v.showContent();
        }
        this.a.a(cmd);
    }

    @Override
    public void navigateToTask(long taskId) {
        OpenTaskCommand cmd = new OpenTaskCommand(taskId);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (TimeSheetView v : b) {
            v.navigateToTask(taskId);
        }
        this.a.a(cmd);
    }

    @Override
    public void showError(String error) {
        ShowErrorMessageCommand cmd = new ShowErrorMessageCommand(error);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (TimeSheetView v : b) {
            v.showError(error);
        }
        this.a.a(cmd);
    }

    @Override
    public void showControlGroup() {
        HideControlButtonsCommand cmd = new HideControlButtonsCommand();
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (TimeSheetView v : b) {
            v.showControlGroup();
        }
        this.a.a(cmd);
    }

    @Override
    public void showTimeSheets(List<TimeSheetItem> data) {
        AddDataCommand cmd = new AddDataCommand(data);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (TimeSheetView v : b) {
            v.showTimeSheets(data);
        }
        this.a.a(cmd);
    }

    @Override
    public void showPlayInfo() {
        ShowActiveStatusCommand cmd = new ShowActiveStatusCommand();
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (TimeSheetView v : b) {
            v.showPlayInfo();
        }
        this.a.a(cmd);
    }

    @Override
    public void showErrorResource(int errorRes) {
        ShowErrorCodeCommand cmd = new ShowErrorCodeCommand(errorRes);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (TimeSheetView v : b) {
            v.showErrorResource(errorRes);
        }
        this.a.a(cmd);
    }

    /**
     * Each command carries its arguments so a view attached later can receive the same call.
     */
    public class ShowPauseTaskDialogCommand extends q1.b_2<TimeSheetView> {
        public final long taskId;
        public final String taskTitle;
        public final int taskStatus;

        ShowPauseTaskDialogCommand(final long taskId, final String taskTitle, final int taskStatus) {
            // Every command here passes r1.b_2.class as its second constructor argument.
            super("showPauseTaskDialog", r1.b_2.class);
            this.taskId = taskId;
            this.taskTitle = taskTitle;
            this.taskStatus = taskStatus;
        }

        @Override
        public void a(TimeSheetView mvpView) {
            mvpView.showConfirmDialog(this.taskId, this.taskTitle, this.taskStatus);
        }
    }

    public class SetButtonCommand extends q1.b_2<TimeSheetView> {
        public final int buttonIcon;
        public final int buttonName;

        SetButtonCommand(final int buttonIcon, final int buttonName) {
            super("setButton", r1.b_2.class);
            this.buttonIcon = buttonIcon;
            this.buttonName = buttonName;
        }

        @Override
        public void a(TimeSheetView mvpView) {
            mvpView.setControlButton(this.buttonIcon, this.buttonName);
        }
    }

    public class ShowProgressCommand extends q1.b_2<TimeSheetView> {
        public final boolean visible;

        ShowProgressCommand(final boolean visible) {
            super("showProgress", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(TimeSheetView mvpView) {
            mvpView.setLoading(this.visible);
        }
    }

    public class ShowFinishedStatusCommand extends q1.b_2<TimeSheetView> {
        ShowFinishedStatusCommand() {
            super("showFinishedStatus", r1.b_2.class);
        }

        @Override
        public void a(TimeSheetView mvpView) {
            mvpView.showContent();
        }
    }

    public class OpenTaskCommand extends q1.b_2<TimeSheetView> {
        public final long taskId;

        OpenTaskCommand(final long taskId) {
            super("openTask", r1.b_2.class);
            this.taskId = taskId;
        }

        @Override
        public void a(TimeSheetView mvpView) {
            mvpView.navigateToTask(this.taskId);
        }
    }

    public class ShowErrorMessageCommand extends q1.b_2<TimeSheetView> {
        public final String error;

        ShowErrorMessageCommand(final String error) {
            super("showErrorMessage", r1.b_2.class);
            this.error = error;
        }

        @Override
        public void a(TimeSheetView mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class HideControlButtonsCommand extends q1.b_2<TimeSheetView> {
        HideControlButtonsCommand() {
            super("hideControlButtons", r1.b_2.class);
        }

        @Override
        public void a(TimeSheetView mvpView) {
            mvpView.showControlGroup();
        }
    }

    public class AddDataCommand extends q1.b_2<TimeSheetView> {
        public final List<TimeSheetItem> data;

        AddDataCommand(final List<TimeSheetItem> data) {
            super("addData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a(TimeSheetView mvpView) {
            mvpView.showTimeSheets(this.data);
        }
    }

    public class ShowActiveStatusCommand extends q1.b_2<TimeSheetView> {
        ShowActiveStatusCommand() {
            super("showActiveStatus", r1.b_2.class);
        }

        @Override
        public void a(TimeSheetView mvpView) {
            mvpView.showPlayInfo();
        }
    }

    public class ShowErrorCodeCommand extends q1.b_2<TimeSheetView> {
        public final int code;

        ShowErrorCodeCommand(final int code) {
            // Shares the "showErrorMessage" tag with ShowErrorMessageCommand, so the two error
            // commands carry one tag.
            super("showErrorMessage", r1.b_2.class);
            this.code = code;
        }

        @Override
        public void a(TimeSheetView mvpView) {
            mvpView.showErrorResource(this.code);
        }
    }
}
