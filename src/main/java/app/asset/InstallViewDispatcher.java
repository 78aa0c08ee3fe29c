package app.asset;

import app.ui.main.ResultType;

/**
 * Each AssetView2 call becomes an op recorded with a before and after its views in b are called.
 */
public class InstallViewDispatcher extends q1.a_2<AssetView2>
        implements AssetView2 {

    @Override
    public void showName(String title) {
        final SetUpdateResultOp cmd = new SetUpdateResultOp(title);
        a.b(cmd);
        // If n0 is true, the views are not called and a.a never sees the op.
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showName(title);
        a.a(cmd);
    }

    @Override
    public void showItem(ResultType listener) {
        final AddResultListenerOp cmd = new AddResultListenerOp(listener);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showItem(listener);
        a.a(cmd);
    }

    @Override
    public void showErrorResource(int error) {
        final ShowErrorCodeOp cmd = new ShowErrorCodeOp(error);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showErrorResource(error);
        a.a(cmd);
    }

    @Override
    public void showError(String error) {
        final ShowErrorOp cmd = new ShowErrorOp(error);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showError(error);
        a.a(cmd);
    }

    @Override
    public void showError3(String error) {
        final SetEditResultOp cmd = new SetEditResultOp(error);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showError3(error);
        a.a(cmd);
    }

    @Override
    public void updateAsset(AssetData model) {
        final ShowInputDataOp cmd = new ShowInputDataOp(model);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.updateAsset(model);
        a.a(cmd);
    }

    @Override
    public void showDate(int year, int month, int day) {
        // The three date ops hold year, month and day as given; no range check is made.
        final PickProductionDateOp cmd = new PickProductionDateOp(year, month, day);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showDate(year, month, day);
        a.a(cmd);
    }

    @Override
    public void showAsset(AssetData model) {
        final ShowSelectableDataOp cmd = new ShowSelectableDataOp(model);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showAsset(model);
        a.a(cmd);
    }

    @Override
    public void showPeriod(int year, int month, int day) {
        final PickWarrantyDateOp cmd = new PickWarrantyDateOp(year, month, day);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showPeriod(year, month, day);
        a.a(cmd);
    }

    @Override
    public void showTime(int year, int month, int day) {
        final PickInstallationDateOp cmd = new PickInstallationDateOp(year, month, day);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showTime(year, month, day);
        a.a(cmd);
    }

    @Override
    public void setLoading1(boolean loading) {
        // SetModelVisibilityOp carries the flag but replays via setLoading1.
        final SetModelVisibilityOp cmd = new SetModelVisibilityOp(loading);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.setLoading1(loading);
        a.a(cmd);
    }

    @Override
    public void setLoading(boolean loading) {
        final ShowProgressOp cmd = new ShowProgressOp(loading);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.setLoading(loading);
        a.a(cmd);
    }

    @Override
    public void setEditable(boolean editable) {
        // The editable flag is replayed through setEditable.
        final SetOwnerAvailabilityOp cmd = new SetOwnerAvailabilityOp(editable);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.setEditable(editable);
        a.a(cmd);
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // The refreshing flag is replayed through showRefreshing.
        final SetTypeVisibilityOp cmd = new SetTypeVisibilityOp(refreshing);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showRefreshing(refreshing);
        a.a(cmd);
    }

    @Override
    public void showEmptyState(boolean emptyState) {
        // The empty-state flag is replayed through showEmptyState.
        final SetStatusVisibilityOp cmd = new SetStatusVisibilityOp(emptyState);
        a.b(cmd);
        if (n0())
            return;
        for (AssetView2 vm : b)
            vm.showEmptyState(emptyState);
        a.a(cmd);
    }

    /**
     * Holds the model reference, not a copy, so later changes to it show on replay.
     */
    public class ShowInputDataOp extends q1.b_2<AssetView2> {
        public final AssetData inputData;

        ShowInputDataOp(AssetData inputData) {
            super("showInputData", r1.b_2.class);
            this.inputData = inputData;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.updateAsset(inputData);
        }
    }

    public class SetStatusVisibilityOp extends q1.b_2<AssetView2> {
        public final boolean statusVisible;

        SetStatusVisibilityOp(boolean statusVisible) {
            super("setStatusVisibility", r1.b_2.class);
            this.statusVisible = statusVisible;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showEmptyState(statusVisible);
        }
    }

    public class ShowSelectableDataOp extends q1.b_2<AssetView2> {
        public final AssetData selectableData;

        ShowSelectableDataOp(AssetData selectableData) {
            super("showSelectableData", r1.b_2.class);
            this.selectableData = selectableData;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showAsset(selectableData);
        }
    }

    public class AddResultListenerOp extends q1.b_2<AssetView2> {
        public final ResultType resultListener;

        AddResultListenerOp(ResultType resultListener) {
            super("addResultListener", r1.b_2.class);
            this.resultListener = resultListener;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showItem(resultListener);
        }
    }

    public class SetModelVisibilityOp extends q1.b_2<AssetView2> {
        public final boolean modelVisible;

        SetModelVisibilityOp(boolean modelVisible) {
            super("setModelVisibility", r1.b_2.class);
            this.modelVisible = modelVisible;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.setLoading1(modelVisible);
        }
    }

    public class SetTypeVisibilityOp extends q1.b_2<AssetView2> {
        public final boolean typeVisible;

        SetTypeVisibilityOp(boolean typeVisible) {
            super("setTypeVisibility", r1.b_2.class);
            this.typeVisible = typeVisible;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showRefreshing(typeVisible);
        }
    }

    public class SetOwnerAvailabilityOp extends q1.b_2<AssetView2> {
        public final boolean ownerAvailable;

        SetOwnerAvailabilityOp(boolean ownerAvailable) {
            super("setOwnerAvailability", r1.b_2.class);
            this.ownerAvailable = ownerAvailable;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.setEditable(ownerAvailable);
        }
    }

    public class ShowErrorOp extends q1.b_2<AssetView2> {
        public final String errorMessage;

        ShowErrorOp(String errorMessage) {
            super("showErrorMessage", r1.b_2.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showError(errorMessage);
        }
    }

    public class ShowErrorCodeOp extends q1.b_2<AssetView2> {
        public final int errorCode;

        ShowErrorCodeOp(int errorCode) {
            // Uses the same tag as ShowErrorOp, so both error variants share a key.
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showErrorResource(errorCode);
        }
    }

    public class SetEditResultOp extends q1.b_2<AssetView2> {
        public final String editResult;

        SetEditResultOp(String editResult) {
            super("setEditResult", r1.b_2.class);
            this.editResult = editResult;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showError3(editResult);
        }
    }

    /**
     * Replays a showName call with the stored text.
     */
    public class SetUpdateResultOp extends q1.b_2<AssetView2> {
        public final String updateResult;

        SetUpdateResultOp(String updateResult) {
            super("setUpdateResult", r1.b_2.class);
            this.updateResult = updateResult;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showName(updateResult);
        }
    }

    public class PickProductionDateOp extends q1.b_2<AssetView2> {
        public final int year;
        public final int month;
        public final int day;

        PickProductionDateOp(int year, int month, int day) {
            super("showProductionDatePicker", r1.b_2.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showDate(year, month, day);
        }
    }

    public class PickWarrantyDateOp extends q1.b_2<AssetView2> {
        public final int year;
        public final int month;
        public final int day;

        PickWarrantyDateOp(int year, int month, int day) {
            super("showWarrantyDatePicker", r1.b_2.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showPeriod(year, month, day);
        }
    }

    public class PickInstallationDateOp extends q1.b_2<AssetView2> {
        public final int year;
        public final int month;
        public final int day;

        PickInstallationDateOp(int year, int month, int day) {
            super("showInstallationDatePicker", r1.b_2.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.showTime(year, month, day);
        }
    }

    public class ShowProgressOp extends q1.b_2<AssetView2> {

        public final boolean progressVisible;

        ShowProgressOp(boolean progressVisible) {
            super("showProgress", r1.b_2.class);
            this.progressVisible = progressVisible;
        }

        @Override
        public void a(AssetView2 instance) {
            instance.setLoading(progressVisible);
        }
    }
}
