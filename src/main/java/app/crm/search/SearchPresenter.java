/*
 * Records SearchContractView calls as commands so Moxy can replay them to views that attach later.
 * Each of the five methods follows the same order: build a command, queue it with beforeApply, and
 * stop if no view is attached. Otherwise it forwards the call to every attached view, then calls
 * afterApply. Each command class stores its argument in a public final field, and its apply
 * repeats the view call with that value.
 */
package app.crm.search;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// View state: every call is wrapped in a command before it reaches the views.
public class SearchPresenter extends MvpViewState<SearchContractView> implements SearchContractView {

    @Override
    public void showProgress(boolean isLoading) {
        ShowProgressCommand viewCommand = new ShowProgressCommand(isLoading);
        // Queueing comes first, so the progress flag is kept even if no view is attached at this
        // moment.
        viewCommands.beforeApply(viewCommand);

        // Without views the call stops here; the queued command is delivered when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (SearchContractView action : views) {
            action.showProgress(isLoading);
        }

        // Marks the command as applied only after the loop has reached every attached view.
        viewCommands.afterApply(viewCommand);
    }

    /**
     * Forwards the flag for setVisibleSateBtnClearText through a SetClearTextVisibleCommand, so a
     * view that attaches later gets the latest value.
     */
    @Override
    public void setVisibleSateBtnClearText(boolean visible) {
        SetClearTextVisibleCommand viewCommand = new SetClearTextVisibleCommand(visible);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (SearchContractView containerViewViewMvpAction : views) {
            containerViewViewMvpAction.setVisibleSateBtnClearText(visible);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Passes the query to the views as a command, so a view that attaches later still receives the
     * last query. A null query is queued and forwarded as is.
     */
    @Override
    public void searchData(String query) {
        SearchDataCommand viewCommand = new SearchDataCommand(query);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (SearchContractView containerViewViewMvpAction : views) {
            containerViewViewMvpAction.searchData(query);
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

        for (SearchContractView containerViewViewMvpAction : views) {
            containerViewViewMvpAction.showErrorMessage(errorMessage);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Integer overload: it queues a ShowErrorCodeCommand carrying the id rather than a string
     * message.
     */
    @Override
    public void showErrorMessage(int stringID) {
        ShowErrorCodeCommand viewCommand = new ShowErrorCodeCommand(stringID);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (SearchContractView containerViewViewMvpAction : views) {
            containerViewViewMvpAction.showErrorMessage(stringID);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Replayable form of setVisibleSateBtnClearText, holding the flag to apply.
     */
    public class SetClearTextVisibleCommand extends ViewCommand<SearchContractView> {

        public final boolean visible;

        SetClearTextVisibleCommand(boolean visible) {
            // The tag string names the view method this command reproduces.
            super("setVisibleSateBtnClearText", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SearchContractView viewCommand) {
            viewCommand.setVisibleSateBtnClearText(visible);
        }
    }

    /**
     * Carries the search query; apply calls searchData on the given view with it.
     */
    public class SearchDataCommand extends ViewCommand<SearchContractView> {

        public final String query;

        SearchDataCommand(String query) {
            super("searchData", AddToEndSingleStrategy.class);
            this.query = query;
        }

        @Override
        public void apply(SearchContractView viewCommand) {
            viewCommand.searchData(query);
        }
    }

    public class ShowProgressCommand extends ViewCommand<SearchContractView> {

        public final boolean showing;

        ShowProgressCommand(boolean showing) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.showing = showing;
        }

        @Override
        public void apply(SearchContractView viewCommand) {
            viewCommand.showProgress(showing);
        }
    }

    /**
     * Holds the string message; its tag matches the integer-id command below.
     */
    public class ShowErrorMessageCommand extends ViewCommand<SearchContractView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchContractView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }

    public class ShowErrorCodeCommand extends ViewCommand<SearchContractView> {

        public final int message;

        /**
         * The constructor parameter is the id, stored in the field named message.
         */
        ShowErrorCodeCommand(int resId) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = resId;
        }

        @Override
        public void apply(SearchContractView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }
}
