/*
 * Queues each BacklogListView call as a command that can be replayed and forwards the call to
 * every attached view. Each method first queues the command with beforeApply, returns if no view
 * is attached, calls the views, and then runs afterApply, so calls made while no view is attached
 * are still delivered once a view attaches. The commands use AddToEndSingleStrategy, under which
 * the newest command of a class replaces the older one.
 */
package backlog;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask;
import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy uses this class as an MvpViewState, which it obtains through BacklogPresenterProvider.
 */
public class BacklogPresenter
        extends TaskViewState<BacklogListView>
        implements BacklogListView {
    @Override
    public void setLoading(boolean loading) {
        // One command class serves both loading states, so after setLoading(true) and then
        // setLoading(false), only false is replayed.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        viewCommands.beforeApply(showProgressCommand);
        // The early return leaves the command queued and skips afterApply.
        if (hasNotView()) return;
        for (BacklogListView view : views) {
            view.setLoading(loading);
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) return;
        for (BacklogListView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * This command keeps the error text for replay, and a later showError call replaces it.
     */
    public class ShowErrorMessageCommand extends ViewCommand<BacklogListView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BacklogListView view) {
            view.showError(message);
        }
    }

    @Override
    public void showTasks(List<SimpleTask> backlogItems) {
        SetDataCommand setDataCommand = new SetDataCommand(backlogItems);
        viewCommands.beforeApply(setDataCommand);
        if (hasNotView()) return;
        for (BacklogListView view : views) {
            view.showTasks(backlogItems);
        }
        viewCommands.afterApply(setDataCommand);
    }

    /**
     * Replays showTasks with the list from the latest call, which is stored by reference in Tasks.
     */
    public class SetDataCommand extends ViewCommand<BacklogListView> {

        public final java.util.List<SimpleTask> Tasks;

        SetDataCommand(List<SimpleTask> backlogItems) {
            super("setData", AddToEndSingleStrategy.class);
            Tasks = backlogItems;
        }

        @Override
        public void apply(BacklogListView view) {
            view.showTasks(Tasks);
        }
    }

    @Override
    public void hideRefreshing() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;
        for (BacklogListView view : views) {
            view.hideRefreshing();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Replays hideRefreshing. Because it is a separate class from ShowLoadingCommand, both can be
     * queued. Example: showRefreshing followed by hideRefreshing queues Show and then Hide, so a
     * new view shows the refresh and then hides it.
     */
    public class HideLoadingCommand extends ViewCommand<BacklogListView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogListView view) {
            view.hideRefreshing();
        }
    }

    @Override
    public void showRefreshing() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;
        for (BacklogListView view : views) {
            view.showRefreshing();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays showRefreshing; a new call moves this command to the end of the queue, behind any
     * HideLoadingCommand.
     */
    public class ShowLoadingCommand extends ViewCommand<BacklogListView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogListView view) {
            view.showRefreshing();
        }
    }

    @Override
    public void openTaskDetail(long id) {
        OpenBacklogDetailCommand openBacklogDetailCommand = new OpenBacklogDetailCommand(id);
        viewCommands.beforeApply(openBacklogDetailCommand);
        if (hasNotView()) return;
        for (BacklogListView view : views) {
            view.openTaskDetail(id);
        }
        viewCommands.afterApply(openBacklogDetailCommand);
    }

    /**
     * The last requested task id stays queued, so any view that attaches later is told to open
     * that task detail again.
     */
    public class OpenBacklogDetailCommand extends ViewCommand<BacklogListView> {

        /**
         * Holds the id passed to openTaskDetail without change.
         */
        public final long backlogId;

        OpenBacklogDetailCommand(long backlogId) {
            super("openBacklogDetail", AddToEndSingleStrategy.class);
            this.backlogId = backlogId;
        }

        @Override
        public void apply(BacklogListView view) {
            view.openTaskDetail(backlogId);
        }
    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorResIdCommand ShowErrorResIdCommand = new ShowErrorResIdCommand(resId);
        viewCommands.beforeApply(ShowErrorResIdCommand);
        if (hasNotView()) return;
        for (BacklogListView view : views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(ShowErrorResIdCommand);
    }

    /**
     * This command uses the showErrorMessage tag like ShowErrorMessageCommand, but as a different
     * class it does not replace a queued text error.
     */
    public class ShowErrorResIdCommand extends ViewCommand<BacklogListView> {

        public final int resId;

        ShowErrorResIdCommand(int resId) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(BacklogListView view) {
            view.showErrorResource(resId);
        }
    }



    /**
     * Replays setLoading with the stored show flag.
     */
    public class ShowProgressCommand extends ViewCommand<BacklogListView> {

        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BacklogListView view) {
            view.setLoading(show);
        }
    }
}
