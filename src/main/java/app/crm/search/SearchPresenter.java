package app.crm.search;

// View state: every call is wrapped in a command before it reaches the views.
public class SearchPresenter extends q1.a_2<SearchContractView> implements SearchContractView {

    /**
     * Every method follows one order: queue the command, stop if n0(), deliver to live views, then
     * call a.a with the same command.
     */
    @Override
    public void showProgress(boolean isLoading) {
        ShowProgressCommand viewCommand = new ShowProgressCommand(isLoading);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (SearchContractView action : b) {
            action.showProgress(isLoading);
        }

        a.a(viewCommand);
    }

    @Override
    public void setVisibleSateBtnClearText(boolean visible) {
        SetClearTextVisibleCommand viewCommand = new SetClearTextVisibleCommand(visible);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (SearchContractView containerViewViewMvpAction : b) {
            containerViewViewMvpAction.setVisibleSateBtnClearText(visible);
        }

        a.a(viewCommand);
    }

    /**
     * A query is kept as a command, so a view attached later is sent searchData again with the
     * last queued query.
     */
    @Override
    public void searchData(String query) {
        SearchDataCommand viewCommand = new SearchDataCommand(query);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (SearchContractView containerViewViewMvpAction : b) {
            containerViewViewMvpAction.searchData(query);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand viewCommand = new ShowErrorMessageCommand(errorMessage);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (SearchContractView containerViewViewMvpAction : b) {
            containerViewViewMvpAction.showErrorMessage(errorMessage);
        }

        a.a(viewCommand);
    }

    /**
     * The int carries a string resource id; its command shares the "showErrorMessage" tag with the
     * String overload.
     */
    @Override
    public void showErrorMessage(int stringID) {
        ShowErrorCodeCommand viewCommand = new ShowErrorCodeCommand(stringID);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (SearchContractView containerViewViewMvpAction : b) {
            containerViewViewMvpAction.showErrorMessage(stringID);
        }

        a.a(viewCommand);
    }

    public class SetClearTextVisibleCommand extends q1.b_2<SearchContractView> {

        public final boolean visible;

        SetClearTextVisibleCommand(boolean visible) {
            // The tag repeats the interface method name as written, "Sate" spelling included.
            super("setVisibleSateBtnClearText", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(SearchContractView viewCommand) {
            viewCommand.setVisibleSateBtnClearText(visible);
        }
    }

    public class SearchDataCommand extends q1.b_2<SearchContractView> {

        public final String query;

        SearchDataCommand(String query) {
            super("searchData", r1.b_2.class);
            this.query = query;
        }

        @Override
        public void a(SearchContractView viewCommand) {
            viewCommand.searchData(query);
        }
    }

    public class ShowProgressCommand extends q1.b_2<SearchContractView> {

        public final boolean showing;

        ShowProgressCommand(boolean showing) {
            super("showProgress", r1.b_2.class);
            this.showing = showing;
        }

        @Override
        public void a(SearchContractView viewCommand) {
            viewCommand.showProgress(showing);
        }
    }

    public class ShowErrorMessageCommand extends q1.b_2<SearchContractView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(SearchContractView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }

    public class ShowErrorCodeCommand extends q1.b_2<SearchContractView> {

        public final int message;

        /**
         * The parameter is named resId but is stored in the field message.
         */
        ShowErrorCodeCommand(int resId) {
            super("showErrorMessage", r1.b_2.class);
            this.message = resId;
        }

        @Override
        public void a(SearchContractView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }
}
