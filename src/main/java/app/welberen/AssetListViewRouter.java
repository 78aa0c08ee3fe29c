/*
 * Relays asset list view calls from the presenter to every attached view, and keeps a replay queue
 * so that a view attached later reaches the same state. Most calls are wrapped in a command, which
 * is queued first and then sent to each view. hideProgress, showTask and showFormattedMessage skip
 * the queue and reach only the views attached at the time. Each command replays whatever method
 * its apply body calls.
 */
package app.welberen;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AssetListViewRouter
    extends MvpViewState<AssetListView>
    implements AssetListView
{
    /**
     * Replays a full asset list through showAssets; it keeps the list reference, not a copy.
     */
    public class SetData
        extends ViewCommand<AssetListView>
    {
        public final List<CreateTaskListAssetResponse> data;

        SetData(List<CreateTaskListAssetResponse> data) {
            // With AddToEndSingleStrategy only the newest SetData stays queued, so a view attached
            // later sees the last full list.
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.showAssets(data);
        }
    }

    @Override
    public void showAssets(List<CreateTaskListAssetResponse> data) {
        SetData command = new SetData(data);
        // Queued before the view check, so the list survives while no view is attached and is
        // replayed on attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.showAssets(data);
        }

        // Reached only after the list has gone to every attached view; the early return skips it.
        viewCommands.afterApply(command);
    }

    /**
     * Replays appendAssets and is queued apart from SetData. Only the newest AddData is kept, so
     * after showAssets(A), appendAssets(B) and appendAssets(C), a view attached later gets
     * showAssets(A) and then appendAssets(C).
     */
    public class AddData
        extends ViewCommand<AssetListView>
    {
        public final List<CreateTaskListAssetResponse> data;

        AddData(List<CreateTaskListAssetResponse> data) {
            super("addData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.appendAssets(data);
        }
    }

    @Override
    public void appendAssets(List<CreateTaskListAssetResponse> data) {
        AddData command = new AddData(data);
        // Queued even when no view is attached, so the page is not dropped before attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.appendAssets(data);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showFab. It and HideCreateAsset are different kinds, so both may stay queued, but
     * each new call moves its own kind to the end, so replay ends on whichever was called last.
     */
    public class ShowCreateAsset
        extends ViewCommand<AssetListView>
    {
        ShowCreateAsset() {
            super("showCreateAsset", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.showFab();
        }
    }

    @Override
    public void showFab() {
        ShowCreateAsset command = new ShowCreateAsset();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.showFab();
        }

        viewCommands.afterApply(command);
    }

    public class HideCreateAsset
        extends ViewCommand<AssetListView>
    {
        HideCreateAsset() {
            super("hideCreateAsset", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.hideFab();
        }
    }

    @Override
    public void hideFab() {
        // Queued before the view check, so hiding the button is replayed to a view attached later.
        HideCreateAsset command = new HideCreateAsset();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.hideFab();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in HideFilter, whose apply calls showFilterButton, so replay shows the filter
     * button.
     */
    @Override
    public void showFilterButton() {
        HideFilter command = new HideFilter();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.showFilterButton();
        }

        viewCommands.afterApply(command);
    }

    public class HideFilter
        extends ViewCommand<AssetListView>
    {
        HideFilter() {
            super("hideFilter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.showFilterButton();
        }
    }

    /**
     * Only the last flag stays queued; for example, setLoading(true) followed by setLoading(false)
     * replays just false.
     */
    @Override
    public void setLoading(boolean inProgress) {
        ShowProgress command = new ShowProgress(inProgress);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.setLoading(inProgress);
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgress
        extends ViewCommand<AssetListView>
    {
        public final boolean inProgress;

        ShowProgress(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.setLoading(inProgress);
        }
    }

    @Override
    public void showError(String error) {
        // Queued before the view check, like the other wrapped calls, so the last text error is
        // restored on attach.
        ShowErrorMessage command = new ShowErrorMessage(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorMessage
        extends ViewCommand<AssetListView>
    {
        public final String message;

        ShowErrorMessage(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.showError(message);
        }
    }

    /**
     * Replays showPagingLoading; it is queued apart from HideLoading, which replays showLoading.
     */
    public class ShowLoading
        extends ViewCommand<AssetListView>
    {
        ShowLoading() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.showPagingLoading();
        }
    }

    @Override
    public void showPagingLoading() {
        ShowLoading command = new ShowLoading();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.showPagingLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoading
        extends ViewCommand<AssetListView>
    {
        HideLoading() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.showLoading();
        }
    }

    /**
     * Wraps the call in HideLoading, whose apply calls showLoading, so showLoading is what a view
     * attached later receives.
     */
    @Override
    public void showLoading() {
        HideLoading command = new HideLoading();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideSwipeProgress
        extends ViewCommand<AssetListView>
    {
        HideSwipeProgress() {
            super("hideSwipeProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.hideRefreshing();
        }
    }

    @Override
    public void hideRefreshing() {
        // Queued like the others, so a view attached after the refresh has ended still gets
        // hideRefreshing.
        HideSwipeProgress command = new HideSwipeProgress();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.hideRefreshing();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays setFilterSortIcon, while ShowFilterDisable replays setFilterIcon. Each new call
     * moves its kind to the end, so after setFilterSortIcon and then setFilterIcon, replay sets
     * the sort icon first and the plain icon last.
     */
    public class ShowFilterEnable
        extends ViewCommand<AssetListView>
    {
        ShowFilterEnable() {
            super("showFilterEnable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.setFilterSortIcon();
        }
    }

    @Override
    public void setFilterSortIcon() {
        ShowFilterEnable command = new ShowFilterEnable();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.setFilterSortIcon();
        }

        viewCommands.afterApply(command);
    }

    public class ShowFilterDisable
        extends ViewCommand<AssetListView>
    {
        ShowFilterDisable() {
            super("showFilterDisable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.setFilterIcon();
        }
    }

    @Override
    public void setFilterIcon() {
        ShowFilterDisable command = new ShowFilterDisable();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.setFilterIcon();
        }

        viewCommands.afterApply(command);
    }

    public class HideSearchPanel
        extends ViewCommand<AssetListView>
    {
        HideSearchPanel() {
            super("hideSearchPanel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.showCrmTools();
        }
    }

    @Override
    public void showCrmTools() {
        // Queued first, so showCrmTools is replayed on attach even if no view was present.
        HideSearchPanel command = new HideSearchPanel();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.showCrmTools();
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCode
        extends ViewCommand<AssetListView>
    {
        public final int code;

        ShowErrorCode(int code) {
            // Carries the same tag string as ShowErrorMessage; the single strategy keys on the
            // command class, so a text error and a resource error can both stay queued.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply( AssetListView viewImplementation) {
            viewImplementation.showErrorResource(code);
        }
    }

    @Override
    public void showErrorResource(int code) {
        // Queued before the view check, so the code is kept for a view attached later.
        ShowErrorCode command = new ShowErrorCode(code);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssetListView view : views) {
            view.showErrorResource(code);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Goes only to the views attached now; nothing is queued, so a view attached later never gets
     * it, and with no view the call is lost.
     */
    @Override
    public void hideProgress() {
        for (AssetListView view : views) {
            view.hideProgress();
        }
    }

    /**
     * Delivered directly, like hideProgress; the task object is passed on as it is.
     */
    @Override
    public void showTask(app.form.model.TaskStatus task) {
        for (AssetListView view : views) {
            view.showTask(task);
        }
    }

    /**
     * The varargs array is forwarded unchanged to each view, and no command is kept.
     */
    @Override
    public void showFormattedMessage(int stringRes, Object... args) {
        for (AssetListView view : views) {
            view.showFormattedMessage(stringRes, args);
        }
    }
}
