/*
 * Records and forwards CrmView calls for Moxy. Most methods wrap their arguments in a ViewCommand
 * and queue it with viewCommands.beforeApply, so that views attached later can replay it. When at
 * least one view is attached, they then call the same method on every view and finish with
 * afterApply. Every command uses AddToEndSingleStrategy, so the queue holds at most the latest
 * command of each class, moved to the end. hideProgress, showTask and showFormattedMessage skip
 * the queue and reach only the views attached at call time.
 */
package app.crm3;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;

public class TelneVelPresenter extends MvpViewState<CrmView> implements CrmView {

    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        // Queuing happens before the view check, so state is kept even when nothing is attached.
        // For example, setLoading(true) then setLoading(false) with no view leaves one
        // ShowProgressCommand(false), and that is what a later view receives.
        viewCommands.beforeApply(showProgressCommand);

        // hasNotView is true when no view is attached; returning here skips the loop and
        // afterApply, but the command stays queued.
        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.setLoading(loading);
        }

        // afterApply lets the strategy adjust the queue once the attached views have run the
        // command.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideFab() {
        // The hide and show commands are separate classes, so both can be queued. For example,
        // hideFab, showFab, hideFab leaves [ShowCreateCompanyCommand, HideCreateCompanyCommand],
        // and a view attached afterwards ends with the fab hidden.
        HideCreateCompanyCommand hideProgressCommand = new HideCreateCompanyCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.hideFab();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showFab() {
        ShowCreateCompanyCommand showProgressCommand = new ShowCreateCompanyCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.showFab();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideFilterButton() {
        HideFilterIconCommand hideFilterIconCommand = new HideFilterIconCommand();
        viewCommands.beforeApply(hideFilterIconCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.hideFilterButton();
        }

        viewCommands.afterApply(hideFilterIconCommand);
    }

    @Override
    public void showError(String message) {
        // The latest message text stays queued and is shown again to a view that attaches later.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void setItems(List<CrmItem> data) {
        // Stored as SetDataCommand, which is a separate class from AddDataCommand and
        // ClearDataCommand; each keeps its own latest entry.
        SetDataCommand command = new SetDataCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.setItems(data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hidePagingLoader() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.hidePagingLoader();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showPagingLoader() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.showPagingLoader();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void clearItems() {
        // For example, clearItems, appendItems(A), appendItems(B) leaves [ClearDataCommand,
        // AddDataCommand(B)], so a newly attached view gets a clear followed by B alone.
        ClearDataCommand command = new ClearDataCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.clearItems();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void appendItems(List<CrmItem> data) {
        // A newer appendItems replaces the queued AddDataCommand, so only the last appended list
        // is replayed.
        AddDataCommand command = new AddDataCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.appendItems(data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideRefreshing() {
        // hideRefreshing is recorded as HideSwipeProgressCommand.
        HideSwipeProgressCommand hideSwipeProgressCommand = new HideSwipeProgressCommand();
        viewCommands.beforeApply(hideSwipeProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.hideRefreshing();
        }

        viewCommands.afterApply(hideSwipeProgressCommand);
    }

    @Override
    public void showSortIcon() {
        // showSortIcon is recorded as ShowFilterEnableCommand and showFilterIcon as
        // ShowFilterDisableCommand. Because they are different classes, both can stay queued, and
        // the one called last is replayed last.
        ShowFilterEnableCommand showFilterEnableCommand = new ShowFilterEnableCommand();
        viewCommands.beforeApply(showFilterEnableCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.showSortIcon();
        }

        viewCommands.afterApply(showFilterEnableCommand);
    }

    @Override
    public void showFilterIcon() {
        ShowFilterDisableCommand showFilterDisableCommand = new ShowFilterDisableCommand();
        viewCommands.beforeApply(showFilterDisableCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.showFilterIcon();
        }

        viewCommands.afterApply(showFilterDisableCommand);
    }

    @Override
    public void hideCrmTools() {
        // hideCrmTools is recorded as HideSearchPanelCommand.
        HideSearchPanelCommand hideSearchPanelCommand = new HideSearchPanelCommand();
        viewCommands.beforeApply(hideSearchPanelCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.hideCrmTools();
        }

        viewCommands.afterApply(hideSearchPanelCommand);
    }

    @Override
    public void showErrorResource(int resource) {
        // This command shares the "showErrorMessage" tag with ShowErrorMessageCommand but is a
        // different class. Since the strategy compares classes, a text error and a resource error
        // can both be queued.
        ShowErrorMessageResCommand showErrorMessageCommand = new ShowErrorMessageResCommand(resource);
        viewCommands.beforeApply(showErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (CrmView view : views) {
            view.showErrorResource(resource);
        }

        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * Each command class below stores its call's arguments and passes a tag plus
     * AddToEndSingleStrategy to ViewCommand. apply replays the call on one view.
     */
    public class ShowProgressCommand extends ViewCommand<CrmView> {

        /**
         * The flag given to setLoading, replayed unchanged.
         */
        public final boolean visible;

        ShowProgressCommand(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CrmView view) {
            view.setLoading(visible);
        }
    }

    public class ShowCreateCompanyCommand extends ViewCommand<CrmView> {

        ShowCreateCompanyCommand() {
            super("showCreateCompany", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.showFab();
        }
    }

    public class HideCreateCompanyCommand extends ViewCommand<CrmView> {

        HideCreateCompanyCommand() {
            super("hideCreateCompany", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.hideFab();
        }
    }

    public class ShowFilterDisableCommand extends ViewCommand<CrmView> {

        ShowFilterDisableCommand() {
            super("showFilterDisable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.showFilterIcon();
        }
    }

    public class ShowFilterEnableCommand extends ViewCommand<CrmView> {

        ShowFilterEnableCommand() {
            super("showFilterEnable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.showSortIcon();
        }
    }

    public class HideFilterIconCommand extends ViewCommand<CrmView> {

        HideFilterIconCommand() {
            super("hideFilterIcon", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.hideFilterButton();
        }
    }

    public class HideSearchPanelCommand extends ViewCommand<CrmView> {

        HideSearchPanelCommand() {
            super("hideSearchPanel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.hideCrmTools();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<CrmView> {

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

    public class HideSwipeProgressCommand extends ViewCommand<CrmView> {

        HideSwipeProgressCommand() {
            super("hideSwipeProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.hideRefreshing();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CrmView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.hidePagingLoader();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CrmView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.showPagingLoader();
        }
    }

    public class ClearDataCommand extends ViewCommand<CrmView> {

        ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CrmView view) {
            view.clearItems();
        }
    }

    public class AddDataCommand extends ViewCommand<CrmView> {

        /**
         * The list given to appendItems, held here until replay.
         */
        public final List<CrmItem> data;

        AddDataCommand(List<CrmItem> data) {
            super("addData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(CrmView view) {
            view.appendItems(data);
        }
    }

    public class SetDataCommand extends ViewCommand<CrmView> {

        public final List<CrmItem> data;

        SetDataCommand(List<CrmItem> data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(CrmView view) {
            view.setItems(data);
        }
    }

    public class ShowErrorMessageResCommand extends ViewCommand<CrmView> {

        public final int messageRes;

        ShowErrorMessageResCommand(int messageRes) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(CrmView view) {
            view.showErrorResource(messageRes);
        }
    }

    /**
     * Nothing is queued here, so with no view attached the call has no effect, and a view attached
     * later never receives it.
     */
    @Override
    public void hideProgress() {
        for (CrmView view : views) {
            view.hideProgress();
        }
    }

    @Override
    public void showTask(app.form.model.TaskStatus task) {
        for (CrmView view : views) {
            view.showTask(task);
        }
    }

    /**
     * args is handed on as the same varargs array.
     */
    @Override
    public void showFormattedMessage(int stringRes, Object... args) {
        for (CrmView view : views) {
            view.showFormattedMessage(stringRes, args);
        }
    }
}
