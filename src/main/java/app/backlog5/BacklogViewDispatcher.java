package app.backlog5;

import java.util.List;

import q1.a_2;
import q1.b_2;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask;

/**
 * Forwards each BacklogListView call to the attached views and hands a command for that call to a.
 * Each command's a method replays the call on a view.
 */
public class BacklogViewDispatcher extends a_2<BacklogListView> implements BacklogListView {

    public class SetDataCommand extends b_2<BacklogListView> {
        public final List<SimpleTask> tasks;

        SetDataCommand(List<SimpleTask> tasks) {
            // Keeps the caller's list reference, so later changes to that list show up if the
            // command is replayed.
            super("setData", r1.b_2.class);
            this.tasks = tasks;
        }

        @Override
        public void a(BacklogListView mvpView) {
            mvpView.showTasks(tasks);
        }
    }

    @Override
    public void showTasks(List<SimpleTask> tasks) {
        BacklogViewDispatcher.SetDataCommand command = new BacklogViewDispatcher.SetDataCommand(tasks);

        // The command goes to a.b before the n0 check, so it is handed over even when nothing is
        // called now.
        this.a.b(command);

        // When n0 is true, no attached view is called and a.a is skipped.
        if (this.n0()) {
            return;
        }

        for (BacklogListView view : this.b) {
            view.showTasks(tasks);
        }

        // a.a gets the command only after every view in b has been called.
        this.a.a(command);
    }

    public class ShowLoadingCommand extends b_2<BacklogListView> {

        ShowLoadingCommand() {
            // The "showLoading" command calls showRefreshing.
            super("showLoading", r1.b_2.class);
        }

        @Override
        public void a(BacklogListView mvpView) {
            mvpView.showRefreshing();
        }
    }

    @Override
    public void showRefreshing() {
        BacklogViewDispatcher.ShowLoadingCommand command = new BacklogViewDispatcher.ShowLoadingCommand();

        this.a.b(command);

        if (this.n0()) {
            return;
        }

        for (BacklogListView view : this.b) {
            view.showRefreshing();
        }

        this.a.a(command);
    }

    public class HideLoadingCommand extends b_2<BacklogListView> {

        HideLoadingCommand() {
            // The "hideLoading" command calls hideRefreshing.
            super("hideLoading", r1.b_2.class);
        }

        @Override
        public void a(BacklogListView mvpView) {
            mvpView.hideRefreshing();
        }
    }

    @Override
    public void hideRefreshing() {
        BacklogViewDispatcher.HideLoadingCommand command = new BacklogViewDispatcher.HideLoadingCommand();

        this.a.b(command);

        if (this.n0()) {
            return;
        }

        for (BacklogListView view : this.b) {
            view.hideRefreshing();
        }

        this.a.a(command);
    }

    public class OpenBacklogDetailCommand extends b_2<BacklogListView> {
        public final long taskId;

        OpenBacklogDetailCommand(long taskId) {
            // Each call makes its own command that holds its task id.
            super("openBacklogDetail", r1.b_2.class);
            this.taskId = taskId;
        }

        @Override
        public void a(BacklogListView mvpView) {
            mvpView.openBacklogDetail(taskId);
        }
    }

    @Override
    public void openBacklogDetail(long taskId) {
        BacklogViewDispatcher.OpenBacklogDetailCommand command = new BacklogViewDispatcher.OpenBacklogDetailCommand(taskId);

        this.a.b(command);

        if (this.n0()) {
            return;
        }

        for (BacklogListView view : this.b) {
            view.openBacklogDetail(taskId);
        }

        this.a.a(command);
    }

    public class ShowErrorMessageCommand extends b_2<BacklogListView> {
        public final String errorMessage;

        ShowErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", r1.b_2.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(BacklogListView mvpView) {
            mvpView.showError(errorMessage);
        }
    }

    @Override
    public void showError(String errorMessage) {
        BacklogViewDispatcher.ShowErrorMessageCommand command = new BacklogViewDispatcher.ShowErrorMessageCommand(errorMessage);

        this.a.b(command);

        if (this.n0()) {
            return;
        }

        for (BacklogListView view : this.b) {
            view.showError(errorMessage);
        }

        this.a.a(command);
    }

    public class ShowErrorCodeCommand extends b_2<BacklogListView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            // Uses the same "showErrorMessage" tag as the text-message command.
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(BacklogListView mvpView) {
            mvpView.showErrorResource(errorCode);
        }
    }

    @Override
    public void showErrorResource(int errorCode) {
        BacklogViewDispatcher.ShowErrorCodeCommand command = new BacklogViewDispatcher.ShowErrorCodeCommand(errorCode);

        this.a.b(command);

        if (this.n0()) {
            return;
        }

        for (BacklogListView view : this.b) {
            view.showErrorResource(errorCode);
        }

        this.a.a(command);
    }

    public class ShowProgressCommand extends b_2<BacklogListView> {
        public final boolean progressVisible;

        ShowProgressCommand(boolean progressVisible) {
            // Carries the requested visibility, so replaying it gives the same visible or hidden
            // state.
            super("showProgress", r1.b_2.class);
            this.progressVisible = progressVisible;
        }

        @Override
        public void a(BacklogListView mvpView) {
            mvpView.setLoading(progressVisible);
        }
    }

    @Override
    public void setLoading(boolean visible) {
        BacklogViewDispatcher.ShowProgressCommand command = new BacklogViewDispatcher.ShowProgressCommand(visible);

        this.a.b(command);

        if (this.n0()) {
            return;
        }

        for (BacklogListView view : this.b) {
            view.setLoading(visible);
        }

        this.a.a(command);
    }

}
