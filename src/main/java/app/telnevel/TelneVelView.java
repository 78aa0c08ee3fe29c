/*
 * Queues and forwards SearchView2 calls for the search screen. Each method wraps its arguments in
 * a ViewCommand and registers it with viewCommands. It returns early if no view is attached;
 * otherwise it calls the same method on every attached view and then calls afterApply. All
 * commands use AddToEndSingleStrategy, so a view attaching later replays the queued commands
 * rather than every call made. The inner command classes hold the arguments and call the matching
 * SearchView2 method back in apply.
 */
package app.telnevel;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Each call is wrapped in a command, passed to the attached views and then recorded.
public class TelneVelView extends MvpViewState<SearchView2> implements SearchView2 {

    @Override
    public void showError(String message) {
        // Registering before the view check keeps the error for a view that attaches later; the
        // early return then skips both delivery and afterApply.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.showError(message);
        }

        viewCommands.afterApply(command);}

    @Override
    public void showItems(List<CrmItem> items) {
        // The command keeps this same List reference, so changing the list afterwards changes what
        // a late view receives on replay.
        SetDataCommand command = new SetDataCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.showItems(items);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Records a HideLoadingCommand, whose apply calls showLoading, so replay repeats this method.
     * Example: showLoading() then hideLoading() leaves both commands queued in that order, because
     * they are different types. A late view therefore shows and then hides the loader, ending
     * hidden.
     */
    @Override
    public void showLoading() {   HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.showLoading();
        }

        viewCommands.afterApply(command); }

    @Override
    public void hideLoading() {
        // Records a ShowLoadingCommand, whose apply calls hideLoading.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void clearResults() {
        // ClearDataCommand and AddDataCommand are separate types, so each one displaces only an
        // older command of its own type.
        ClearDataCommand command = new ClearDataCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.clearResults();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void appendItems(List<CrmItem> items) {
        // Example: appendItems(a), clearResults(), appendItems(b). The second AddDataCommand
        // replaces the first and moves to the end, leaving the queue as clear then b, so a late
        // view gets an empty list and then b only. Two appends in a row likewise keep just the
        // second batch.
        AddDataCommand command = new AddDataCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.appendItems(items);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setClearButtonVisible(boolean isVisible) {
        SetClearTextVisibleCommand command = new SetClearTextVisibleCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.setClearButtonVisible(isVisible);
        }

        viewCommands.afterApply(command);
    }

    @Override public void setFragmentResult(String crmKey, CrmItem crmItem) {
        // Key and item are captured together, so a view attaching later also receives this result
        // through replay.
        SetResultCommand command = new SetResultCommand(crmKey, crmItem);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.setFragmentResult(crmKey, crmItem);
        }

        viewCommands.afterApply(command);}

    @Override
    public void setNoResultVisible(boolean visible) {
        SetNoResultVisibleCommand command = new SetNoResultVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.setNoResultVisible(visible);
        }

        viewCommands.afterApply(command);}

    @Override
    public void setLoading(boolean loading) {
        // Shares its tag and strategy with the GPS screen's progress command but is a separate
        // class bound to SearchView2.
        ShowProgressCommand command = new ShowProgressCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.setLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorResource(int message) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.showErrorResource(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onItemSelected(CrmItem item) {
        // The selection itself is queued, so a reattaching view has onItemSelected called again
        // with the last item.
        SetSelectedItemCommand command = new SetSelectedItemCommand(item);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 itemView : views) {
            itemView.onItemSelected(item);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Created by hideLoading; apply calls hideLoading despite the class name and tag.
     */
    public class ShowLoadingCommand extends ViewCommand<SearchView2> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideLoading();
        }
    }
    /**
     * Created by showLoading; apply calls showLoading.
     */
    public class HideLoadingCommand extends ViewCommand<SearchView2> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showLoading();
        }
    }
    /**
     * apply repeats showItems with the captured list reference.
     */
    public class SetDataCommand extends ViewCommand<SearchView2> {
        public final List<CrmItem> items;

        SetDataCommand(List<CrmItem> items) {
            super("setData", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showItems(items);
        }
    }
    /**
     * Only the newest AddDataCommand survives in the queue, so replay appends just the last batch.
     */
    public class AddDataCommand extends ViewCommand<SearchView2> {
        public final List<CrmItem> items;

        AddDataCommand(List<CrmItem> items) {
            super("addData", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(SearchView2 view) {
            view.appendItems(items);
        }
    }
    public class ClearDataCommand extends ViewCommand<SearchView2> {
        ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.clearResults();
        }
    }
    public class ShowProgressCommand extends ViewCommand<SearchView2> {
        public final boolean showing;

        ShowProgressCommand(boolean showing) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.showing = showing;
        }

        @Override
        public void apply(SearchView2 view) {
            view.setLoading(showing);
        }
    }
    public class SetClearTextVisibleCommand extends ViewCommand<SearchView2> {
        public final boolean visible;

        SetClearTextVisibleCommand(boolean visible) {
            super("setVisibleSateBtnClearText", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SearchView2 view) {
            view.setClearButtonVisible(visible);
        }
    }
    public class ShowErrorMessageCommand extends ViewCommand<SearchView2> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showError(message);
        }
    }
    /**
     * Replays showErrorResource with the int exactly as it was given.
     */
    public class ShowErrorCodeCommand extends ViewCommand<SearchView2> {
        public final int code;

        ShowErrorCodeCommand(int code) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showErrorResource(code);
        }
    }
    public class SetResultCommand extends ViewCommand<SearchView2> {
        public final String key;
        public final CrmItem item;

        SetResultCommand(String key, CrmItem item) {
            super("setResult", AddToEndSingleStrategy.class);
            this.key = key;
            this.item = item;
        }

        @Override
        public void apply(SearchView2 view) {
            view.setFragmentResult(key, item);
        }
    }
    /**
     * Created by setNoResultVisible and replays the captured flag.
     */
    public class SetNoResultVisibleCommand extends ViewCommand<SearchView2> {
        public final boolean visible;

        SetNoResultVisibleCommand(boolean visible) {
            super("setVisibleViewNoResult", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SearchView2 view) {
            view.setNoResultVisible(visible);
        }
    }

    /**
     * Replays onItemSelected with the last selected item.
     */
    public class SetSelectedItemCommand extends ViewCommand<SearchView2> {
        public final CrmItem item;

        SetSelectedItemCommand(CrmItem item) {
            super("setSelectedItem", AddToEndSingleStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(SearchView2 view) {
            view.onItemSelected(item);
        }
    }

}
