/*
 * Sits between a presenter and its attached AssetView2 views. Each of the fifteen interface
 * methods wraps its arguments in a matching nested ViewCommand, records it in the inherited
 * viewCommands queue, and then forwards the call to every attached view. Recording comes first, so
 * a call made while no view is attached is kept. The base MvpViewState can then replay recorded
 * commands to a view that attaches later through each command's apply, which calls the same
 * AssetView2 method again. Every command is created with AddToEndSingleStrategy and a fixed tag
 * string.
 */
package app.asset;

import app.ui.main.ResultType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Inherits the views list and viewCommands queue from MvpViewState and implements AssetView2, so
 * the presenter calls it exactly as it would call a view.
 */
public class InstallViewDispatcher extends MvpViewState<AssetView2>
        implements AssetView2 {

    @Override
    public void showName(String title) {
        // showName is recorded as a SetUpdateResultOp under the tag setUpdateResult, and on replay
        // its apply calls showName with the same title.
        final SetUpdateResultOp cmd = new SetUpdateResultOp(title);
        // Recording comes before the no-view check so nothing is lost while detached. With zero
        // views attached, showName("A") is queued and the method returns, and a view attaching
        // later gets showName("A") through the command's apply.
        viewCommands.beforeApply(cmd);
        // With no view attached, both the delivery loop and afterApply are skipped.
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showName(title);
        // afterApply runs only after every attached view has received the call, letting the
        // command's strategy act once delivery is done.
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showItem(ResultType listener) {
        // Each following method repeats the same record, check, deliver, afterApply sequence. Here
        // showItem is recorded as an AddResultListenerOp holding the ResultType.
        final AddResultListenerOp cmd = new AddResultListenerOp(listener);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showItem(listener);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorResource(int error) {
        // The int error code goes into a ShowErrorCodeOp, which carries the same showErrorMessage
        // tag as the ShowErrorOp that showError records.
        final ShowErrorCodeOp cmd = new ShowErrorCodeOp(error);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showErrorResource(error);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showError(String error) {
        final ShowErrorOp cmd = new ShowErrorOp(error);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showError(error);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showError3(String error) {
        // showError3 is recorded as a SetEditResultOp tagged setEditResult, separate from both
        // showErrorMessage commands.
        final SetEditResultOp cmd = new SetEditResultOp(error);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showError3(error);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void updateAsset(AssetData model) {
        // updateAsset and showAsset both take AssetData but are recorded as different command
        // classes, ShowInputDataOp and ShowSelectableDataOp, each with its own tag.
        final ShowInputDataOp cmd = new ShowInputDataOp(model);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.updateAsset(model);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showDate(int year, int month, int day) {
        // showDate, showPeriod and showTime each store year, month and day in their own command
        // class, whose apply calls back only that same method.
        final PickProductionDateOp cmd = new PickProductionDateOp(year, month, day);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showDate(year, month, day);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showAsset(AssetData model) {
        final ShowSelectableDataOp cmd = new ShowSelectableDataOp(model);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showAsset(model);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showPeriod(int year, int month, int day) {
        final PickWarrantyDateOp cmd = new PickWarrantyDateOp(year, month, day);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showPeriod(year, month, day);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showTime(int year, int month, int day) {
        final PickInstallationDateOp cmd = new PickInstallationDateOp(year, month, day);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showTime(year, month, day);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void setLoading1(boolean loading) {
        // setLoading1 and setLoading both take a boolean but are recorded separately, as
        // SetModelVisibilityOp and ShowProgressOp.
        final SetModelVisibilityOp cmd = new SetModelVisibilityOp(loading);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.setLoading1(loading);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void setLoading(boolean loading) {
        final ShowProgressOp cmd = new ShowProgressOp(loading);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.setLoading(loading);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void setEditable(boolean editable) {
        // setEditable is recorded as a SetOwnerAvailabilityOp tagged setOwnerAvailability.
        final SetOwnerAvailabilityOp cmd = new SetOwnerAvailabilityOp(editable);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.setEditable(editable);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // showRefreshing is recorded as a SetTypeVisibilityOp tagged setTypeVisibility.
        final SetTypeVisibilityOp cmd = new SetTypeVisibilityOp(refreshing);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showRefreshing(refreshing);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showEmptyState(boolean emptyState) {
        // showEmptyState is recorded as a SetStatusVisibilityOp tagged setStatusVisibility.
        final SetStatusVisibilityOp cmd = new SetStatusVisibilityOp(emptyState);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (AssetView2 vm : views)
            vm.showEmptyState(emptyState);
        viewCommands.afterApply(cmd);
    }

    /**
     * Each nested command stores its arguments in public final fields at creation, and apply
     * passes exactly those values to the AssetView2 method it replays. The AssetData reference
     * here is kept as given, not copied.
     */
    public class ShowInputDataOp extends ViewCommand<AssetView2> {
        public final AssetData inputData;

        ShowInputDataOp(AssetData inputData) {
            // The first super argument is the command's tag, and the second is the strategy class
            // Moxy applies to this command in the queue.
            super("showInputData", AddToEndSingleStrategy.class);
            this.inputData = inputData;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.updateAsset(inputData);
        }
    }

    public class SetStatusVisibilityOp extends ViewCommand<AssetView2> {
        public final boolean statusVisible;

        SetStatusVisibilityOp(boolean statusVisible) {
            super("setStatusVisibility", AddToEndSingleStrategy.class);
            this.statusVisible = statusVisible;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showEmptyState(statusVisible);
        }
    }

    public class ShowSelectableDataOp extends ViewCommand<AssetView2> {
        public final AssetData selectableData;

        ShowSelectableDataOp(AssetData selectableData) {
            super("showSelectableData", AddToEndSingleStrategy.class);
            this.selectableData = selectableData;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showAsset(selectableData);
        }
    }

    /**
     * Keeps the ResultType object itself, so a replayed showItem hands the view the same instance
     * that was passed originally.
     */
    public class AddResultListenerOp extends ViewCommand<AssetView2> {
        public final ResultType resultListener;

        AddResultListenerOp(ResultType resultListener) {
            super("addResultListener", AddToEndSingleStrategy.class);
            this.resultListener = resultListener;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showItem(resultListener);
        }
    }

    public class SetModelVisibilityOp extends ViewCommand<AssetView2> {
        public final boolean modelVisible;

        SetModelVisibilityOp(boolean modelVisible) {
            super("setModelVisibility", AddToEndSingleStrategy.class);
            this.modelVisible = modelVisible;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.setLoading1(modelVisible);
        }
    }

    public class SetTypeVisibilityOp extends ViewCommand<AssetView2> {
        public final boolean typeVisible;

        SetTypeVisibilityOp(boolean typeVisible) {
            super("setTypeVisibility", AddToEndSingleStrategy.class);
            this.typeVisible = typeVisible;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showRefreshing(typeVisible);
        }
    }

    public class SetOwnerAvailabilityOp extends ViewCommand<AssetView2> {
        public final boolean ownerAvailable;

        SetOwnerAvailabilityOp(boolean ownerAvailable) {
            super("setOwnerAvailability", AddToEndSingleStrategy.class);
            this.ownerAvailable = ownerAvailable;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.setEditable(ownerAvailable);
        }
    }

    public class ShowErrorOp extends ViewCommand<AssetView2> {
        public final String errorMessage;

        ShowErrorOp(String errorMessage) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showError(errorMessage);
        }
    }

    public class ShowErrorCodeOp extends ViewCommand<AssetView2> {
        public final int errorCode;

        ShowErrorCodeOp(int errorCode) {
            // Same showErrorMessage tag as ShowErrorOp, though this command carries an int and
            // replays showErrorResource.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showErrorResource(errorCode);
        }
    }

    public class SetEditResultOp extends ViewCommand<AssetView2> {
        public final String editResult;

        SetEditResultOp(String editResult) {
            super("setEditResult", AddToEndSingleStrategy.class);
            this.editResult = editResult;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showError3(editResult);
        }
    }

    public class SetUpdateResultOp extends ViewCommand<AssetView2> {
        public final String updateResult;

        SetUpdateResultOp(String updateResult) {
            super("setUpdateResult", AddToEndSingleStrategy.class);
            this.updateResult = updateResult;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showName(updateResult);
        }
    }

    /**
     * Stores year, month and day without checks. Whatever values and month numbering the caller
     * used reach the view unchanged on replay.
     */
    public class PickProductionDateOp extends ViewCommand<AssetView2> {
        public final int year;
        public final int month;
        public final int day;

        PickProductionDateOp(int year, int month, int day) {
            super("showProductionDatePicker", AddToEndSingleStrategy.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showDate(year, month, day);
        }
    }

    public class PickWarrantyDateOp extends ViewCommand<AssetView2> {
        public final int year;
        public final int month;
        public final int day;

        PickWarrantyDateOp(int year, int month, int day) {
            super("showWarrantyDatePicker", AddToEndSingleStrategy.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showPeriod(year, month, day);
        }
    }

    /**
     * Same three fields as the production and warranty commands, replayed through showTime.
     */
    public class PickInstallationDateOp extends ViewCommand<AssetView2> {
        public final int year;
        public final int month;
        public final int day;

        PickInstallationDateOp(int year, int month, int day) {
            super("showInstallationDatePicker", AddToEndSingleStrategy.class);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.showTime(year, month, day);
        }
    }

    /**
     * Replays setLoading with the stored flag under the tag showProgress.
     */
    public class ShowProgressOp extends ViewCommand<AssetView2> {

        public final boolean progressVisible;

        ShowProgressOp(boolean progressVisible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.progressVisible = progressVisible;
        }

        @Override
        public void apply(AssetView2 instance) {
            instance.setLoading(progressVisible);
        }
    }
}
