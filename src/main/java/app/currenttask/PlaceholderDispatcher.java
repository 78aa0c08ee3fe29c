/*
 * Serves as the Moxy view state for the current-task screen, returned by PlaceholderScreenModule.
 * Each CurrentTaskView call wraps its arguments in a ViewCommand and queues it through
 * viewCommands.beforeApply. It returns early when hasNotView is true; otherwise it forwards the
 * call to every attached view and ends with afterApply. Every command uses AddToEndSingleStrategy,
 * so the queue keeps only the newest command of each action class, and that set is what Moxy
 * replays to a view attaching later.
 */
package app.currenttask;

import app.form.model.TaskModel;
import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Records each view command and forwards it to the attached views.
public class PlaceholderDispatcher
        extends TaskViewState<CurrentTaskView>
        implements CurrentTaskView {
    @Override
    public void hidePlaceholder() {
        PlaceholderDispatcher.HidePlaceholderAction action =
                new PlaceholderDispatcher.HidePlaceholderAction();
        // Queued before the view check; with no view attached the early return leaves this command
        // in the queue for replay.
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(CurrentTaskView view : this.views)
            view.hidePlaceholder();
        this.viewCommands.afterApply(action);
    }

    /**
     * Holds no data, so replaying it just calls hidePlaceholder on the view.
     */
    public class HidePlaceholderAction
            extends
            ViewCommand<CurrentTaskView> {
        HidePlaceholderAction() {
            super("hidePlaceholder",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(
                CurrentTaskView view) {
            view.hidePlaceholder();
        }
    }


    /**
     * Repeated calls leave one ShowProgressAction queued: true then false replays only false.
     */
    @Override
    public void setLoading(boolean progressShown) {
        PlaceholderDispatcher.ShowProgressAction action = new PlaceholderDispatcher.ShowProgressAction(progressShown);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(CurrentTaskView view : this.views)
            view.setLoading(progressShown);
        // Reached only when at least one view was attached and received the call.
        this.viewCommands.afterApply(action);
    }

    public class ShowProgressAction extends
            ViewCommand<CurrentTaskView> {
        public final boolean progressShown;
        ShowProgressAction(boolean progressShown) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.progressShown = progressShown;
        }

        @Override
        public void apply(CurrentTaskView view) {
            view.setLoading(this.progressShown);
        }
    }

    /**
     * An older ShowErrorMessageAction is dropped from the queue, so replay shows only the latest
     * message.
     */
    @Override
    public void showError(String errorMessage) {
        PlaceholderDispatcher.ShowErrorMessageAction action = new PlaceholderDispatcher.ShowErrorMessageAction(errorMessage);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(CurrentTaskView view : this.views)
            view.showError(errorMessage);
        this.viewCommands.afterApply(action);
    }

    public class ShowErrorMessageAction extends
            ViewCommand<CurrentTaskView> {
        public final String errorMessage;
        ShowErrorMessageAction(String errorMessage) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(CurrentTaskView view) {
            view.showError(this.errorMessage);
        }
    }


    /**
     * Placeholder show and hide are separate classes: after show, hide, show the queue holds hide
     * then show, so replay leaves the placeholder visible.
     */
    @Override
    public void showPlaceholder() {
        PlaceholderDispatcher.ShowPlaceholderAction action = new PlaceholderDispatcher.ShowPlaceholderAction();
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(CurrentTaskView view : this.views)
            view.showPlaceholder();
        this.viewCommands.afterApply(action);
    }

    public class ShowPlaceholderAction extends
            ViewCommand<CurrentTaskView> {
        ShowPlaceholderAction() {
            super("showPlaceholder",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(
                CurrentTaskView view) {
            view.showPlaceholder();
        }
    }


    /**
     * Each call replaces the queued SetDataAction: after addTask(A) and addTask(B), attached views
     * received both, but a view attaching later receives only B.
     */
    @Override
    public void addTask(TaskModel data) {
        PlaceholderDispatcher.SetDataAction action = new PlaceholderDispatcher.SetDataAction(data);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView()) {
            return;
        }
        for(CurrentTaskView view : this.views)
            view.addTask(data);
        this.viewCommands.afterApply(action);
    }

    /**
     * Stores the task reference as given; apply passes that same object to the view on replay.
     */
    public class SetDataAction extends
            ViewCommand<CurrentTaskView> {
        public final TaskModel data;
        SetDataAction(TaskModel data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(CurrentTaskView view) {
            view.addTask(this.data);
        }
    }


    /**
     * ClearDataAction does not displace SetDataAction: addTask(A) then clearTaskList queues add
     * then clear, so replay ends with an empty list; a later addTask(B) yields clear then add B.
     */
    @Override
    public void clearTaskList() {
        PlaceholderDispatcher.ClearDataAction action = new PlaceholderDispatcher.ClearDataAction();
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(CurrentTaskView view : this.views)
            view.clearTaskList();
        this.viewCommands.afterApply(action);
    }
    /**
     * Takes no arguments, so apply only asks the view to clear its list.
     */
    public class ClearDataAction extends
            ViewCommand<CurrentTaskView> {
        ClearDataAction() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CurrentTaskView view) {
            view.clearTaskList();
        }
    }

    /**
     * Queued as ShowErrorCodeAction, which the strategy keeps apart from ShowErrorMessageAction
     * despite their equal tag, so one of each can be replayed.
     */
    @Override
    public void showErrorResource(int errorCode) {
        PlaceholderDispatcher.ShowErrorCodeAction action =
                new PlaceholderDispatcher.ShowErrorCodeAction(errorCode);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(CurrentTaskView view : this.views)
            view.showErrorResource(
                    errorCode);
        this.viewCommands.afterApply(action);
    }

    public class ShowErrorCodeAction extends
            ViewCommand<CurrentTaskView> {
        public final int errorCode;
        ShowErrorCodeAction(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(CurrentTaskView view) {
            view.showErrorResource(this.errorCode);
        }
    }

}
