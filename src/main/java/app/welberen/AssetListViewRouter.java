package app.welberen;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse;

/**
 * Implements AssetListView by turning each call into a command object and forwarding it to every
 * view in b.
 */
public class AssetListViewRouter
    extends q1.a_2<AssetListView>
    implements AssetListView
{
    public class SetData
        extends q1.b_2<AssetListView>
    {
        /**
         * The list is stored as given, not copied.
         */
        public final List<CreateTaskListAssetResponse> data;

        SetData(List<CreateTaskListAssetResponse> data) {
            super("setData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.showAssets(data);
        }
    }

    @Override
    public void showAssets(List<CreateTaskListAssetResponse> data) {
        SetData command = new SetData(data);
        a.b(command);

        if (n0()) {
            return;
        }

        // If b is empty, no view gets the call directly, but a.a still receives the command.
        for (AssetListView view : b) {
            view.showAssets(data);
        }

        a.a(command);
    }

    public class AddData
        extends q1.b_2<AssetListView>
    {
        /**
         * The list is stored as given, not copied.
         */
        public final List<CreateTaskListAssetResponse> data;

        AddData(List<CreateTaskListAssetResponse> data) {
            super("addData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.appendAssets(data);
        }
    }

    @Override
    public void appendAssets(List<CreateTaskListAssetResponse> data) {
        AddData command = new AddData(data);
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.appendAssets(data);
        }

        a.a(command);
    }

    public class ShowCreateAsset
        extends q1.b_2<AssetListView>
    {
        /**
         * The tag "showCreateAsset" is the only state this command carries.
         */
        ShowCreateAsset() {
            super("showCreateAsset", r1.b_2.class);
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.showFab();
        }
    }

    @Override
    public void showFab() {
        ShowCreateAsset command = new ShowCreateAsset();
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.showFab();
        }

        a.a(command);
    }

    public class HideCreateAsset
        extends q1.b_2<AssetListView>
    {
        HideCreateAsset() {
            super("hideCreateAsset", r1.b_2.class);
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.hideFab();
        }
    }

    @Override
    public void hideFab() {
        HideCreateAsset command = new HideCreateAsset();
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.hideFab();
        }

        a.a(command);
    }

    @Override
    public void showFilterButton() {
        HideFilter command = new HideFilter();
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.showFilterButton();
        }

        a.a(command);
    }

    public class HideFilter
        extends q1.b_2<AssetListView>
    {
        HideFilter() {
            super("hideFilter", r1.b_2.class);
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.showFilterButton();
        }
    }

    @Override
    public void setLoading(boolean inProgress) {
        ShowProgress command = new ShowProgress(inProgress);
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.setLoading(inProgress);
        }

        a.a(command);
    }

    public class ShowProgress
        extends q1.b_2<AssetListView>
    {
        /**
         * Holds the value that was passed to setLoading when the command was built.
         */
        public final boolean inProgress;

        ShowProgress(boolean inProgress) {
            super("showProgress", r1.b_2.class);
            this.inProgress = inProgress;
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.setLoading(inProgress);
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorMessage command = new ShowErrorMessage(error);
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.showError(error);
        }

        a.a(command);
    }

    public class ShowErrorMessage
        extends q1.b_2<AssetListView>
    {
        public final String message;

        ShowErrorMessage(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.showError(message);
        }
    }

    public class ShowLoading
        extends q1.b_2<AssetListView>
    {
        ShowLoading() {
            super("showLoading", r1.b_2.class);
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.showPagingLoading();
        }
    }

    @Override
    public void showPagingLoading() {
        ShowLoading command = new ShowLoading();
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.showPagingLoading();
        }

        a.a(command);
    }

    public class HideLoading
        extends q1.b_2<AssetListView>
    {
        HideLoading() {
            super("hideLoading", r1.b_2.class);
        }

        @Override
        public void a( AssetListView viewImplementation) {
            // The command built in showLoading is a HideLoading. Its a method calls showLoading.
            viewImplementation.showLoading();
        }
    }

    @Override
    public void showLoading() {
        HideLoading command = new HideLoading();
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.showLoading();
        }

        a.a(command);
    }

    public class HideSwipeProgress
        extends q1.b_2<AssetListView>
    {
        HideSwipeProgress() {
            super("hideSwipeProgress", r1.b_2.class);
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.hideRefreshing();
        }
    }

    @Override
    public void hideRefreshing() {
        HideSwipeProgress command = new HideSwipeProgress();
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.hideRefreshing();
        }

        a.a(command);
    }

    public class ShowFilterEnable
        extends q1.b_2<AssetListView>
    {
        ShowFilterEnable() {
            super("showFilterEnable", r1.b_2.class);
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.setFilterSortIcon();
        }
    }

    @Override
    public void setFilterSortIcon() {
        ShowFilterEnable command = new ShowFilterEnable();
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.setFilterSortIcon();
        }

        a.a(command);
    }

    public class ShowFilterDisable
        extends q1.b_2<AssetListView>
    {
        ShowFilterDisable() {
            super("showFilterDisable", r1.b_2.class);
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.setFilterIcon();
        }
    }

    @Override
    public void setFilterIcon() {
        ShowFilterDisable command = new ShowFilterDisable();
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.setFilterIcon();
        }

        a.a(command);
    }

    public class HideSearchPanel
        extends q1.b_2<AssetListView>
    {
        HideSearchPanel() {
            super("hideSearchPanel", r1.b_2.class);
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.showCrmTools();
        }
    }

    @Override
    public void showCrmTools() {
        HideSearchPanel command = new HideSearchPanel();
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.showCrmTools();
        }

        a.a(command);
    }

    public class ShowErrorCode
        extends q1.b_2<AssetListView>
    {
        /**
         * Holds the int passed to showErrorResource. It is forwarded as is.
         */
        public final int code;

        ShowErrorCode(int code) {
            super("showErrorMessage", r1.b_2.class);
            this.code = code;
        }

        @Override
        public void a( AssetListView viewImplementation) {
            viewImplementation.showErrorResource(code);
        }
    }

    @Override
    public void showErrorResource(int code) {
        ShowErrorCode command = new ShowErrorCode(code);
        a.b(command);

        if (n0()) {
            return;
        }

        for (AssetListView view : b) {
            view.showErrorResource(code);
        }

        a.a(command);
    }
}
