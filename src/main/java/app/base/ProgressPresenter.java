/*
 * Records ContainerView calls so that Moxy can replay them. Each method builds a command and hands
 * it to the command queue. It then forwards the call to every attached view and tells the queue
 * the command was applied. The queued commands let a view that attaches later receive the last
 * progress flag and error.
 */
package app.base;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// View state: every call is wrapped in a command before it reaches the views.
public class ProgressPresenter extends MvpViewState<ContainerView> implements ContainerView {

    @Override
    public void showProgress(boolean isLoading) {
        ShowProgressCommand viewCommand = new ShowProgressCommand(isLoading);
        // The command is queued before the view check, so the call is kept even when no view is
        // attached yet.
        viewCommands.beforeApply(viewCommand);

        // With no views attached, the command stays queued and afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (ContainerView action : views) {
            action.showProgress(isLoading);
        }

        // This runs only after every attached view has received the call.
        viewCommands.afterApply(viewCommand);
    }

    /**
     * Replays showProgress with the captured flag on a view that attaches after the call.
     */
    public class ShowProgressCommand extends ViewCommand<ContainerView> {

        public final boolean showing;

        ShowProgressCommand(boolean showing) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.showing = showing;
        }

        @Override
        public void apply(ContainerView viewCommand) {
            viewCommand.showProgress(showing);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand viewCommand = new ShowErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (ContainerView containerViewViewMvpAction : views) {
            containerViewViewMvpAction.showErrorMessage(errorMessage);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Integer overload for an error given as an id. It queues a ShowErrorCodeCommand instead of a
     * message command.
     */
    @Override
    public void showErrorMessage(int stringID) {
        ShowErrorCodeCommand viewCommand = new ShowErrorCodeCommand(stringID);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (ContainerView containerViewViewMvpAction : views) {
            containerViewViewMvpAction.showErrorMessage(stringID);
        }

        viewCommands.afterApply(viewCommand);
    }

    public class ShowErrorMessageCommand extends ViewCommand<ContainerView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ContainerView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }

    /**
     * Holds the int id for the integer showErrorMessage overload and shares the showErrorMessage
     * tag with the string command.
     */
    public class ShowErrorCodeCommand extends ViewCommand<ContainerView> {

        public final int message;

        ShowErrorCodeCommand(int message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ContainerView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }
}
