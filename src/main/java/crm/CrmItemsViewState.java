/*
 * Records and forwards every CrmView call on behalf of the presenter. Each interface method wraps
 * its arguments in a ViewCommand and hands it to the viewCommands queue before doing anything
 * else. It then calls the same method on every attached view and finally reports to the queue
 * through afterApply. Because the command is queued even when no view is attached, Moxy can replay
 * the stored commands to a view that attaches later. Each command's apply just repeats the
 * original call with its saved arguments.
 */
package crm;

import java.util.List;

import app.ui.main.ResultType;

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

public class CrmItemsViewState extends MvpViewState<CrmView> implements CrmView {

    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand command = new ShowProgressCommand(loading);
        // Queued first so that the command is kept for replay even when the early return below
        // fires.
        viewCommands.beforeApply(command);

        // With no attached view the method ends here, afterApply is skipped, and the command stays
        // queued.
        if (hasNotView()) {
            return;
        }

        // views holds every attached view, so two attached fragments would both receive the call.
        for (CrmView view : views) {
            view.setLoading(loading);
        }
        
        // Runs only after every attached view has executed the method, which gives the strategy
        // its post-apply step.
        viewCommands.afterApply(command);
    }

    /**
     * Captures the loading flag under the tag showProgress; apply replays setLoading with that
     * flag.
     */
    public class ShowProgressCommand extends ViewCommand<CrmView> {
        public final boolean show;
        ShowProgressCommand(boolean show) {
            // AddToEndSingleStrategy appends the command and drops the earlier one of the same
            // kind. For example, setLoading(true) followed by setLoading(false) leaves only the
            // false command to replay.
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CrmView view) {
            view.setLoading(show);
        }
    }

    /**
     * Same queue-then-forward steps as setLoading, carrying the message text.
     */
    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.showError(message);
        }
        
        viewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<CrmView> {
        /**
         * The message is stored as given, including null, and passed unchanged on replay.
         */
        public final String message;
        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CrmView view) {
            view.showError(message);
        }
    }

    @Override
    public void setData(List<CrmItem> list) {
        // The command keeps the caller's list reference itself, not a copy.
        SetDataCommand command = new SetDataCommand(list);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.setData(list);
        }
        
        viewCommands.afterApply(command);
    }

    /**
     * Replaying calls setData with the same list object that was passed in originally.
     */
    public class SetDataCommand extends ViewCommand<CrmView> {
        public final List<CrmItem> items;
        SetDataCommand(List<CrmItem> items) {
            super("setData", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CrmView view) {
            view.setData(items);
        }
    }

    /**
     * Hiding and showing loading use separate command classes from setLoading, so each kind is
     * queued on its own.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.hideLoading();
        }
        
        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<CrmView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.hideLoading();
        }
    }

    /**
     * Same pattern as hideLoading, with no arguments to store.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.showLoading();
        }
        
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<CrmView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.showLoading();
        }
    }

    @Override
    public void clearData() {
        // ClearDataCommand records only that clearData was called, because there is nothing else
        // to keep.
        ClearDataCommand command = new ClearDataCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.clearData();
        }
        
        viewCommands.afterApply(command);
    }

    public class ClearDataCommand extends ViewCommand<CrmView> {
        ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.clearData();
        }
    }

    /**
     * Each call builds a new AddDataCommand that holds only this call's items.
     */
    @Override
    public void addData(List<CrmItem> items) {
        AddDataCommand command = new AddDataCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.addData(items);
        }
        
        viewCommands.afterApply(command);
    }

    public class AddDataCommand extends ViewCommand<CrmView> {
        public final List<CrmItem> items;
        AddDataCommand(List<CrmItem> items) {
            super("addData", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CrmView view) {
            view.addData(items);
        }
    }

    /**
     * The command records only that addResultListener was called, since it takes no arguments.
     */
    @Override
    public void addResultListener() {
        AddResultListenerCommand command = new AddResultListenerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.addResultListener();
        }
        
        viewCommands.afterApply(command);
    }

    public class AddResultListenerCommand extends ViewCommand<CrmView> {
        AddResultListenerCommand() {
            super("addResultListener", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.addResultListener();
        }
    }

    /**
     * Stores both values so that replay passes the same result type and item pair.
     */
    @Override
    public void setResult(ResultType resultType, CrmItem item) {
        SetResultCommand command = new SetResultCommand(resultType, item);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.setResult(resultType, item);
        }
        
        viewCommands.afterApply(command);
    }

    public class SetResultCommand extends ViewCommand<CrmView> {
        /**
         * Set once in the constructor and read back by apply.
         */
        public final ResultType result;
        public final CrmItem item;
        SetResultCommand(ResultType result, CrmItem item) {
            super("setResult", AddToEndSingleStrategy.class);
            this.result = result;
            this.item = item;
        }

        @Override
        public void apply(CrmView view) {
            view.setResult(result, item);
        }
    }

    @Override
    public void showErrorResource(int stringId) {
        // The int is stored in the command's code field and forwarded unchanged.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(stringId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.showErrorResource(stringId);
        }
        
        viewCommands.afterApply(command);
    }

    public class ShowErrorCodeCommand extends ViewCommand<CrmView> {
        public final int code;
        ShowErrorCodeCommand(int code) {
            // Uses the same tag string, showErrorMessage, as ShowErrorMessageCommand.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(CrmView view) {
            view.showErrorResource(code);
        }
    }

    @Override
    public void setSelectedItem(CrmItem item) {
        // A null item is stored and forwarded like any other value.
        SetSelectedItemCommand command = new SetSelectedItemCommand(item);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.setSelectedItem(item);
        }
        
        viewCommands.afterApply(command);
    }

    public class SetSelectedItemCommand extends ViewCommand<CrmView> {
        public final CrmItem item;
        SetSelectedItemCommand(CrmItem item) {
            super("setSelectedItem", AddToEndSingleStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(CrmView view) {
            view.setSelectedItem(item);
        }
    }

}
