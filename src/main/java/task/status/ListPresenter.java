/*
 * Records TaskStatusView calls so Moxy can replay them to views that attach later. Each of the
 * five methods builds a command holding its argument, queues it with beforeApply, and returns
 * early if no view is attached. Otherwise it calls the same method on every attached view and then
 * calls afterApply. The commands keep a reference to each TaskStatus list rather than a copy.
 */
package task.status;

import java.util.List;

import model.TaskStatus;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// View state: every call is wrapped in a command before it reaches the views.
public class ListPresenter extends MvpViewState<TaskStatusView> implements TaskStatusView {

    @Override
    public void showProgress(boolean isLoading) {
        ShowProgressCommand viewCommand = new ShowProgressCommand(isLoading);
        // The command is queued before the view check, so the call survives when no view is
        // attached yet.
        viewCommands.beforeApply(viewCommand);

        // With no view attached the method ends here; the command waits in the queue and
        // afterApply is not called.
        if (hasNotView()) {
            return;
        }

        for (TaskStatusView action : views) {
            action.showProgress(isLoading);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand viewCommand = new ShowErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (TaskStatusView containerViewViewMvpAction : views) {
            containerViewViewMvpAction.showErrorMessage(errorMessage);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Sends the status list to the views. A null or empty list is queued and forwarded unchanged,
     * since nothing here inspects it.
     */
    @Override
    public void setData(List<TaskStatus> statuses) {
        SetDataCommand viewCommand = new SetDataCommand(statuses);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (TaskStatusView containerViewViewMvpAction : views) {
            containerViewViewMvpAction.setData(statuses);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Follows the same path as setData but uses SetResultCommand and setResult, so the two lists
     * are kept as separate commands.
     */
    @Override
    public void setResult(List<TaskStatus> result) {
        SetResultCommand viewCommand = new SetResultCommand(result);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (TaskStatusView containerViewViewMvpAction : views) {
            containerViewViewMvpAction.setResult(result);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Integer overload for an error id, queued as a ShowErrorCodeCommand.
     */
    @Override
    public void showErrorMessage(int stringID) {
        ShowErrorCodeCommand viewCommand = new ShowErrorCodeCommand(stringID);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (TaskStatusView containerViewViewMvpAction : views) {
            containerViewViewMvpAction.showErrorMessage(stringID);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Holds the result list; apply passes the same list instance to setResult.
     */
    public class SetResultCommand extends ViewCommand<TaskStatusView> {

        public final List<TaskStatus> result;

        SetResultCommand(List<TaskStatus> result) {
            // The tag given to Moxy is the name of the view method being replayed.
            super("setResult", AddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TaskStatusView viewCommand) {
            viewCommand.setResult(result);
        }
    }

    public class ShowProgressCommand extends ViewCommand<TaskStatusView> {

        public final boolean showing;

        ShowProgressCommand(boolean showing) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.showing = showing;
        }

        @Override
        public void apply(TaskStatusView viewCommand) {
            viewCommand.showProgress(showing);
        }
    }

    /**
     * Carries the list for setData, replayed on views that attach after the call.
     */
    public class SetDataCommand extends ViewCommand<TaskStatusView> {

        public final List<TaskStatus> data;

        SetDataCommand(List<TaskStatus> data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(TaskStatusView viewCommand) {
            viewCommand.setData(data);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<TaskStatusView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TaskStatusView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }

    /**
     * Holds the int for the integer showErrorMessage overload, under the same tag as the string
     * command.
     */
    public class ShowErrorCodeCommand extends ViewCommand<TaskStatusView> {

        public final int message;

        ShowErrorCodeCommand(int message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TaskStatusView viewCommand) {
            // Calls the int overload because message is an int.
            viewCommand.showErrorMessage(message);
        }
    }
}
