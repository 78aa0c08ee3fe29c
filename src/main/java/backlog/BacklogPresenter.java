package backlog;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask;

/**
 * View-state relay: each call records a command with a.b, returns early if n0() is true, otherwise
 * forwards to every view in b, then calls a.a.
 */
public class BacklogPresenter
        extends q1.a_2<BacklogListView>
        implements BacklogListView {
    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        // Registered before the n0() check, so the command is recorded even when no view receives
        // it now.
        a.b(showProgressCommand);
        // When n0() is true, a.a is skipped along with the forwarding.
        if (n0()) return;
        for (BacklogListView view : b) {
            view.setLoading(loading);
        }
        // Runs only after every attached view has been called.
        a.a(showProgressCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        a.b(showErrorMessageCommand);
        if (n0()) return;
        for (BacklogListView view : b) {
            view.showError(message);
        }
        a.a(showErrorMessageCommand);
    }

    public class ShowErrorMessageCommand extends q1.b_2<BacklogListView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            // Shares the tag "showErrorMessage" with ShowErrorResIdCommand, so both error commands
            // carry the same key.
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(BacklogListView view) {
            view.showError(message);
        }
    }

    @Override
    public void showTasks(List<SimpleTask> backlogItems) {
        SetDataCommand setDataCommand = new SetDataCommand(backlogItems);
        a.b(setDataCommand);
        if (n0()) return;
        for (BacklogListView view : b) {
            view.showTasks(backlogItems);
        }
        a.a(setDataCommand);
    }

    public class SetDataCommand extends q1.b_2<BacklogListView> {

        /**
         * Holds the caller's list reference; later changes to that list show up when the command
         * is applied again.
         */
        public final java.util.List<SimpleTask> Tasks;

        SetDataCommand(List<SimpleTask> backlogItems) {
            super("setData", r1.b_2.class);
            Tasks = backlogItems;
        }

        @Override
        public void a(BacklogListView view) {
            view.showTasks(Tasks);
        }
    }

    @Override
    public void hideRefreshing() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        a.b(hideLoadingCommand);
        if (n0()) return;
        for (BacklogListView view : b) {
            view.hideRefreshing();
        }
        a.a(hideLoadingCommand);
    }

    public class HideLoadingCommand extends q1.b_2<BacklogListView> {

        HideLoadingCommand() {
            super("hideLoading", r1.b_2.class);
        }

        @Override
        public void a(BacklogListView view) {
            view.hideRefreshing();
        }
    }

    @Override
    public void showRefreshing() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        a.b(showLoadingCommand);
        if (n0()) return;
        for (BacklogListView view : b) {
            view.showRefreshing();
        }
        a.a(showLoadingCommand);
    }

    public class ShowLoadingCommand extends q1.b_2<BacklogListView> {

        ShowLoadingCommand() {
            super("showLoading", r1.b_2.class);
        }

        @Override
        public void a(BacklogListView view) {
            view.showRefreshing();
        }
    }

    @Override
    public void openTaskDetail(long id) {
        OpenBacklogDetailCommand openBacklogDetailCommand = new OpenBacklogDetailCommand(id);
        a.b(openBacklogDetailCommand);
        if (n0()) return;
        for (BacklogListView view : b) {
            view.openTaskDetail(id);
        }
        a.a(openBacklogDetailCommand);
    }

    public class OpenBacklogDetailCommand extends q1.b_2<BacklogListView> {

        public final long backlogId;

        OpenBacklogDetailCommand(long backlogId) {
            super("openBacklogDetail", r1.b_2.class);
            this.backlogId = backlogId;
        }

        @Override
        public void a(BacklogListView view) {
            view.openTaskDetail(backlogId);
        }
    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorResIdCommand ShowErrorResIdCommand = new ShowErrorResIdCommand(resId);
        a.b(ShowErrorResIdCommand);
        if (n0()) return;
        for (BacklogListView view : b) {
            view.showErrorResource(resId);
        }
        a.a(ShowErrorResIdCommand);
    }

    public class ShowErrorResIdCommand extends q1.b_2<BacklogListView> {

        public final int resId;

        ShowErrorResIdCommand(int resId) {
            // Same tag as ShowErrorMessageCommand, so string and resource errors use one key.
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override
        public void a(BacklogListView view) {
            view.showErrorResource(resId);
        }
    }



    public class ShowProgressCommand extends q1.b_2<BacklogListView> {

        public final boolean show;

        ShowProgressCommand(boolean show) {
            // Holds the flag, so applying the command repeats the last true or false value.
            super("showProgress", r1.b_2.class);
            this.show = show;
        }

        @Override
        public void a(BacklogListView view) {
            view.setLoading(show);
        }
    }
}
