/*
 * Queues calls made on PossiblePerformersView so the list screen can be restored after a view
 * detaches. Each of the four overridden methods wraps its arguments in a ViewCommand and records
 * it through viewCommands. It stops there if no view is attached; otherwise it calls every
 * attached view and then afterApply. Every command uses AddToEndSingleStrategy, so only the latest
 * command of each class stays queued for replay.
 */
package app.performers;

import java.util.List;

import app.localdata.PersonName;
import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PossiblePerformersViewProxy extends TaskViewState<PossiblePerformersView> implements PossiblePerformersView{

    @Override
    public void setLoading(boolean inProgress) {
        ShowProgressCommand command = new ShowProgressCommand(inProgress);

        // Recording before the hasNotView check is what keeps the call for a view attached later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PossiblePerformersView v : views) {
            v.setLoading(inProgress);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String s) {
        // An error message stays queued and reappears on each reattach until the next showError
        // call replaces it.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(s);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PossiblePerformersView v : views) {
            v.showError(s);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPossiblePerformers(List<PersonName> possiblePerformers) {
        // Example: two calls while detached, first with 3 names and then with 5, leave only the
        // 5-name command, so the reattached view receives only the 5-name list.
        InitAdapterCommand command = new InitAdapterCommand(possiblePerformers);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PossiblePerformersView v : views) {
            v.showPossiblePerformers(possiblePerformers);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorResource(int messageRes) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(messageRes);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PossiblePerformersView v : views) {
            v.showErrorResource(messageRes);
        }

        viewCommands.afterApply(command);
    }

    public class InitAdapterCommand extends ViewCommand<PossiblePerformersView> {
        /**
         * Keeps the caller's list reference, so later edits to that list are what a replay shows.
         */
        public final List<PersonName> items;

        InitAdapterCommand(List<PersonName> items) {
            super("initAdapter", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(PossiblePerformersView viewCommand) {
            viewCommand.showPossiblePerformers(items);
        }
    }

    public class ShowProgressCommand extends ViewCommand<PossiblePerformersView> {

        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(PossiblePerformersView viewCommand) {
            viewCommand.setLoading(inProgress);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<PossiblePerformersView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PossiblePerformersView viewCommand) {
            viewCommand.showError(message);
        }
    }

    public class ShowErrorCodeCommand extends ViewCommand<PossiblePerformersView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            // Under AddToEndSingleStrategy, its class rather than this tag separates it from
            // ShowErrorMessageCommand, so a text error and a resource error can both be queued at
            // once.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(PossiblePerformersView viewCommand) {
            viewCommand.showErrorResource(errorCode);
        }
    }
}
