package app.telnevel;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;

// Each call is wrapped in a command, passed to the attached views and then recorded.
public class TelneVelView extends q1.a_2<SearchView2> implements SearchView2 {

    @Override
    public void showError(String message) {
        // Same sequence as in every method: a.b, the n0() check, then the views, then a.a.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);

        // Returning here skips both the views and a.a, so only a.b has seen the command.
        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.showError(message);
        }

        a.a(command);}

    @Override
    public void showItems(List<CrmItem> items) {
        // The command keeps the caller's list reference, so later changes to that list show up
        // when the command is replayed.
        SetDataCommand command = new SetDataCommand(items);
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.showItems(items);
        }

        a.a(command);
    }


    /**
     * HideLoadingCommand is used here, but its a() calls showLoading, so replay still matches this
     * call.
     */
    @Override
    public void showLoading() {   HideLoadingCommand command = new HideLoadingCommand();
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.showLoading();
        }

        a.a(command); }

    @Override
    public void hideLoading() {
        // ShowLoadingCommand replays hideLoading, so the crossed class names still give the right
        // call.
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.hideLoading();
        }

        a.a(command);
    }

    @Override
    public void clearResults() {
        ClearDataCommand command = new ClearDataCommand();
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.clearResults();
        }

        a.a(command);
    }

    @Override
    public void appendItems(List<CrmItem> items) {
        // Appended items are kept per call; each appendItems call gives its own command with its
        // own list.
        AddDataCommand command = new AddDataCommand(items);
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.appendItems(items);
        }

        a.a(command);
    }

    @Override
    public void setClearButtonVisible(boolean isVisible) {
        SetClearTextVisibleCommand command = new SetClearTextVisibleCommand(isVisible);
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.setClearButtonVisible(isVisible);
        }

        a.a(command);
    }

    @Override public void setFragmentResult(String crmKey, CrmItem crmItem) {
        SetResultCommand command = new SetResultCommand(crmKey, crmItem);
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.setFragmentResult(crmKey, crmItem);
        }

        a.a(command);}

    @Override
    public void setNoResultVisible(boolean visible) {
        SetNoResultVisibleCommand command = new SetNoResultVisibleCommand(visible);
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.setNoResultVisible(visible);
        }

        a.a(command);}

    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand command = new ShowProgressCommand(loading);
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.setLoading(loading);
        }

        a.a(command);
    }

    @Override
    public void showErrorResource(int message) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(message);
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.showErrorResource(message);
        }

        a.a(command);
    }

    @Override
    public void onItemSelected(CrmItem item) {
        SetSelectedItemCommand command = new SetSelectedItemCommand(item);
        a.b(command);

        if (n0()) {
            return;
        }

        for (SearchView2 itemView : b) {
            itemView.onItemSelected(item);
        }

        a.a(command);
    }


    /**
     * The name says show, but a() calls hideLoading; it is created only by hideLoading.
     */
    public class ShowLoadingCommand extends q1.b_2<SearchView2> {
        ShowLoadingCommand() {
            super("showLoading", r1.b_2.class);
        }

        @Override
        public void a(SearchView2 view) {
            view.hideLoading();
        }
    }
    /**
     * The name says hide, but a() calls showLoading; it is created only by showLoading.
     */
    public class HideLoadingCommand extends q1.b_2<SearchView2> {
        HideLoadingCommand() {
            super("hideLoading", r1.b_2.class);
        }

        @Override
        public void a(SearchView2 view) {
            view.showLoading();
        }
    }
    public class SetDataCommand extends q1.b_2<SearchView2> {
        public final List<CrmItem> items;

        SetDataCommand(List<CrmItem> items) {
            super("setData", r1.b_2.class);
            this.items = items;
        }

        @Override
        public void a(SearchView2 view) {
            view.showItems(items);
        }
    }
    public class AddDataCommand extends q1.b_2<SearchView2> {
        public final List<CrmItem> items;

        AddDataCommand(List<CrmItem> items) {
            super("addData", r1.b_2.class);
            this.items = items;
        }

        @Override
        public void a(SearchView2 view) {
            view.appendItems(items);
        }
    }
    public class ClearDataCommand extends q1.b_2<SearchView2> {
        ClearDataCommand() {
            super("clearData", r1.b_2.class);
        }

        @Override
        public void a(SearchView2 view) {
            view.clearResults();
        }
    }
    public class ShowProgressCommand extends q1.b_2<SearchView2> {
        public final boolean showing;

        ShowProgressCommand(boolean showing) {
            super("showProgress", r1.b_2.class);
            this.showing = showing;
        }

        @Override
        public void a(SearchView2 view) {
            view.setLoading(showing);
        }
    }
    public class SetClearTextVisibleCommand extends q1.b_2<SearchView2> {
        public final boolean visible;

        SetClearTextVisibleCommand(boolean visible) {
            super("setVisibleSateBtnClearText", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(SearchView2 view) {
            view.setClearButtonVisible(visible);
        }
    }
    public class ShowErrorMessageCommand extends q1.b_2<SearchView2> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(SearchView2 view) {
            view.showError(message);
        }
    }
    /**
     * Shares the "showErrorMessage" tag with ShowErrorMessageCommand while replaying
     * showErrorResource.
     */
    public class ShowErrorCodeCommand extends q1.b_2<SearchView2> {
        public final int code;

        ShowErrorCodeCommand(int code) {
            super("showErrorMessage", r1.b_2.class);
            this.code = code;
        }

        @Override
        public void a(SearchView2 view) {
            view.showErrorResource(code);
        }
    }
    /**
     * Both key and item are replayed as given; either may be null.
     */
    public class SetResultCommand extends q1.b_2<SearchView2> {
        public final String key;
        public final CrmItem item;

        SetResultCommand(String key, CrmItem item) {
            super("setResult", r1.b_2.class);
            this.key = key;
            this.item = item;
        }

        @Override
        public void a(SearchView2 view) {
            view.setFragmentResult(key, item);
        }
    }
    public class SetNoResultVisibleCommand extends q1.b_2<SearchView2> {
        public final boolean visible;

        SetNoResultVisibleCommand(boolean visible) {
            super("setVisibleViewNoResult", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(SearchView2 view) {
            view.setNoResultVisible(visible);
        }
    }

    /**
     * Holds the selected item by reference and hands it back to onItemSelected.
     */
    public class SetSelectedItemCommand extends q1.b_2<SearchView2> {
        public final CrmItem item;

        SetSelectedItemCommand(CrmItem item) {
            super("setSelectedItem", r1.b_2.class);
            this.item = item;
        }

        @Override
        public void a(SearchView2 view) {
            view.onItemSelected(item);
        }
    }

}
