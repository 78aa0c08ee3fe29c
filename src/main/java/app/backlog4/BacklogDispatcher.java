package app.backlog4;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask;

// Records each view command and forwards it to the attached views.
public class BacklogDispatcher extends
        q1.a_2<BacklogListView> implements
        BacklogListView {

    /**
     * Every command follows one order: hand the action to this.a, stop if n0() holds, call every
     * attached view, then call this.a.a.
     */
    @Override
    public void setLoading(boolean progressShown) {
        BacklogDispatcher.ShowProgressAction action = new BacklogDispatcher.ShowProgressAction(progressShown);
        // Done before the n0() check so the command is kept even when views are not called now.
        this.a.b(action);
        if(this.n0())
            return;
        for(BacklogListView view : this.b)
            view.setLoading(progressShown);
        // Skipped whenever n0() causes the early return.
        this.a.a(action);
    }

    public class ShowProgressAction extends
            q1.b_2<BacklogListView> {
        public final boolean progressShown;
        ShowProgressAction(boolean progressShown) {
            super("showProgress", r1.b_2.class);
            this.progressShown = progressShown;
        }

        @Override
        public void a(BacklogListView view) {
            view.setLoading(this.progressShown);
        }
    }

    @Override
    public void showError(String message) {
        BacklogDispatcher.ShowErrorMessageAction action = new BacklogDispatcher.ShowErrorMessageAction(message);
        this.a.b(action);
        if(this.n0())
            return;

        for(BacklogListView view : this.b) {
            view.showError(message);
        }

        this.a.a(action);
    }

    public class ShowErrorMessageAction extends
            q1.b_2<BacklogListView> {
        public final String errorMessage;
        ShowErrorMessageAction(String errorMessage) {
            super("showErrorMessage", r1.b_2.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(BacklogListView view) {
            view.showError(this.errorMessage);
        }
    }

    /**
     * Uses the tag "showErrorMessage", the same as ShowErrorMessageAction, while replaying
     * showErrorResource.
     */
    public class ShowErrorCodeAction extends
            q1.b_2<BacklogListView> {
        public final int errorCode;
        ShowErrorCodeAction(int errorCode) {
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(BacklogListView view) {
            view.showErrorResource(this.errorCode);
        }
    }


    @Override
    public void showTasks(List<SimpleTask> tasks) {
        // The list is stored by reference; later changes to it show up when the action is
        // replayed.
        BacklogDispatcher.SetDataAction action = new BacklogDispatcher.SetDataAction(tasks);
        this.a.b(action);
        if(this.n0()) {
            return;
        }

        for(BacklogListView view : this.b)
            view.showTasks(tasks);

        this.a.a(action);
    }


    /**
     * Tag "setData" differs from the method name showTasks.
     */
    public class SetDataAction extends
            q1.b_2<BacklogListView> {
        public final List<SimpleTask> tasks;
        SetDataAction(List<SimpleTask> tasks) {
            super("setData", r1.b_2.class);
            this.tasks = tasks;
        }

        @Override
        public void a(BacklogListView view) {
            view.showTasks(this.tasks);
        }
    }


    @Override
    public void hideRefreshing() {
        BacklogDispatcher.HideLoadingAction action = new BacklogDispatcher.HideLoadingAction();
        this.a.b(action);
        if(this.n0())
            return;
        for(BacklogListView view : this.b)
            view.hideRefreshing();
        this.a.a(action);

    }

    /**
     * Tag "hideLoading" replays hideRefreshing.
     */
    public class HideLoadingAction extends
            q1.b_2<BacklogListView> {
        HideLoadingAction() {
            super("hideLoading", r1.b_2.class);
        }

        @Override
        public void a(BacklogListView view) {
            view.hideRefreshing();
        }
    }


    @Override
    public void showRefreshing() {

        BacklogDispatcher.ShowLoadingAction action = new BacklogDispatcher.ShowLoadingAction();
        this.a.b(action);
        if(this.n0())
            return;

        for(BacklogListView view : this.b)
            view.showRefreshing();

        this.a.a(action);
    }

    /**
     * Tag "showLoading" replays showRefreshing.
     */
    public class ShowLoadingAction extends
            q1.b_2<BacklogListView> {
        ShowLoadingAction() {
            super("showLoading", r1.b_2.class);
        }

        @Override
        public void a(
                BacklogListView view) {
            view.showRefreshing();
        }
    }


    @Override
    public void openTaskDetail(long backlogId) {
        BacklogDispatcher.OpenBacklogDetailAction action =
                new BacklogDispatcher.OpenBacklogDetailAction(
                        backlogId);
        this.a.b(action);
        if(this.n0())
            return;

        for(BacklogListView view : this.b)
            view.openTaskDetail(
                    backlogId);

        this.a.a(action);
    }

    /**
     * Tag "openBacklogDetail" replays openTaskDetail with the stored id.
     */
    public class OpenBacklogDetailAction
            extends
            q1.b_2<BacklogListView> {
        public final long backlogId;
        OpenBacklogDetailAction(long backlogId) {
            super("openBacklogDetail", r1.b_2.class);
            this.backlogId = backlogId;
        }

        @Override
        public void a(
                BacklogListView view) {
            view.openTaskDetail(
                    this.backlogId);
        }
    }

    @Override
    public void showErrorResource(int errorCode) {
        BacklogDispatcher.ShowErrorCodeAction action =
                new BacklogDispatcher.ShowErrorCodeAction(
                        errorCode);
        this.a.b(action);
        if(this.n0())
            return;
        for(BacklogListView view : this.b)
            view.showErrorResource(
                    errorCode);
        this.a.a(action);
    }
}
