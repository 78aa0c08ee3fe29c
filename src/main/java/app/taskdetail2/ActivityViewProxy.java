/*
 * Sits between a presenter and the attached TaskDetailView instances and records each view call as
 * a command, so it can be replayed to views that attach later. Every method follows the same
 * steps: build a command holding the arguments, queue it with viewCommands.beforeApply, stop if no
 * view is attached, forward the call to each attached view, then finish with afterApply. All
 * commands use AddToEndSingleStrategy, so the queue keeps only the newest command of each class,
 * and each command's apply repeats the original view call with the stored arguments.
 */
package app.taskdetail2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ActivityViewProxy extends MvpViewState<TaskDetailView> implements TaskDetailView {

    @Override
    public void setSearchEnabled(boolean visible) {
        SetCreateTaskVisibilityCommand command = new SetCreateTaskVisibilityCommand(visible);
        // Queuing happens before the view check, so the call is remembered even with no view
        // attached; setSearchEnabled(true) followed by setSearchEnabled(false) leaves only the
        // false command queued.
        viewCommands.beforeApply(command);

        // With no view attached the method ends here, and the queued command is what a view
        // receives once it attaches.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly rather than through the command's apply.
        for (TaskDetailView view : views) {
            view.setSearchEnabled(visible);
        }

        // afterApply runs only on this path, after every attached view has been called; an early
        // return skips it.
        viewCommands.afterApply(command);
    }

    /**
     * Holds the flag for replay; its tag 'setVisibilityCreateTask' only labels the command, and
     * apply always calls setSearchEnabled.
     */
    public class SetCreateTaskVisibilityCommand extends ViewCommand<TaskDetailView> {
        public final boolean visible;

        SetCreateTaskVisibilityCommand(boolean visible) {
            super("setVisibilityCreateTask", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TaskDetailView viewField) {
            viewField.setSearchEnabled(visible);
        }
    }

    @Override
    public void setLoading(boolean inProgress) {
        // Same sequence as setSearchEnabled: setLoading(true) followed by setLoading(false) leaves
        // one ShowProgressCommand holding false, so a view attaching afterwards receives only
        // setLoading(false).
        ShowProgressCommand command = new ShowProgressCommand(inProgress);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.setLoading(inProgress);
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<TaskDetailView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(TaskDetailView viewField) {
            viewField.setLoading(inProgress);
        }
    }

    @Override
    public void setFilterVisible(boolean visible) {
        // A later setFilterVisible replaces the earlier queued one, so replay delivers only the
        // most recent visibility.
        SetActivityVisibilityCommand command = new SetActivityVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.setFilterVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    public class SetActivityVisibilityCommand extends ViewCommand<TaskDetailView> {
        public final boolean visible;

        SetActivityVisibilityCommand(boolean visible) {
            super("setVisibilityActivity", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TaskDetailView viewField) {
            viewField.setFilterVisible(visible);
        }
    }

    @Override
    public void showEmptyState() {
        // The command carries no data; repeated showEmptyState calls still leave a single queued
        // entry, moved to the end of the queue by the newest call.
        HideActivitiesContentCommand command = new HideActivitiesContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    public class HideActivitiesContentCommand extends ViewCommand<TaskDetailView> {
        HideActivitiesContentCommand() {
            super("hideActivitiesContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView viewField) {
            viewField.showEmptyState();
        }
    }

    @Override
    public void showError(String message) {
        // The message is stored as passed, null included, and the same value reaches each attached
        // view and any later replay.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<TaskDetailView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TaskDetailView viewField) {
            viewField.showError(message);
        }
    }

    @Override
    public void showErrorResource(int errorCode) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.showErrorResource(errorCode);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the 'showErrorMessage' tag with ShowErrorMessageCommand, but the strategy matches
     * queued commands by class, so a text error and a resource error are queued as separate
     * entries.
     */
    public class ShowErrorCodeCommand extends ViewCommand<TaskDetailView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(TaskDetailView viewField) {
            viewField.showErrorResource(errorCode);
        }
    }

    @Override
    public void showTaskList() {
        // Like the other argument-free commands, replay repeats showTaskList on a view that
        // attaches after the call.
        OpenFragmentCommand command = new OpenFragmentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.showTaskList();
        }

        viewCommands.afterApply(command);
    }

    public class OpenFragmentCommand extends ViewCommand<TaskDetailView> {
        OpenFragmentCommand() {
            super("openFragment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView viewField) {
            viewField.showTaskList();
        }
    }

    @Override
    public void clearSelection() {
        // clearSelection is queued as well, so a view that attaches later also has clearSelection
        // called on it during replay.
        OpenBacklogTabCommand command = new OpenBacklogTabCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.clearSelection();
        }

        viewCommands.afterApply(command);
    }

    public class OpenBacklogTabCommand extends ViewCommand<TaskDetailView> {
        OpenBacklogTabCommand() {
            super("openBacklogTab", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView viewField) {
            viewField.clearSelection();
        }
    }

    @Override
    public void showPermissionDenied() {
        // The newest showPermissionDenied moves its command to the end of the queue, so it replays
        // after older commands of other classes.
        HideActivitiesTabCommand command = new HideActivitiesTabCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.showPermissionDenied();
        }

        viewCommands.afterApply(command);
    }

    public class HideActivitiesTabCommand extends ViewCommand<TaskDetailView> {
        HideActivitiesTabCommand() {
            super("hideActivitiesTab", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView viewField) {
            viewField.showPermissionDenied();
        }
    }

    @Override
    public void showRequiredInfoPrompt() {
        // Same queue-then-forward steps; the command is labelled 'hideEditCRMDetail' but replays
        // showRequiredInfoPrompt.
        HideCrmDetailCommand command = new HideCrmDetailCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.showRequiredInfoPrompt();
        }

        viewCommands.afterApply(command);
    }

    public class HideCrmDetailCommand extends ViewCommand<TaskDetailView> {
        HideCrmDetailCommand() {
            super("hideEditCRMDetail", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskDetailView viewField) {
            viewField.showRequiredInfoPrompt();
        }
    }
}
