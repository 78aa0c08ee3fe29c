/*
 * Records and forwards BarcodeListView calls for Moxy. Six methods each wrap their arguments in a
 * ViewCommand and queue it with beforeApply. If a view is attached, they then forward the call to
 * every attached view and finish with afterApply; otherwise they return once the command is
 * queued. Every command uses AddToEndSingleStrategy, so a view attaching later gets only the
 * latest command of each class, in the order those were last issued. showFormattedMessage,
 * hideProgress and showTask are not stored and reach only the views attached at call time.
 */
package app.presenter.selection;

import java.util.List;

import app.form.model.SelectableValue;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SelectionPresenter extends MvpViewState<BarcodeListView> implements BarcodeListView {

    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        viewCommands.beforeApply(showProgressCommand);

        // For example, setLoading(true) then setLoading(false) while no view is attached leaves
        // only ShowProgressCommand(false) queued.
        if (hasNotView()) {
            return;
        }

        for (BarcodeListView view : views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (BarcodeListView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void showBarcodes(List<SelectableValue> data) {
        // A later showBarcodes replaces the queued SetAdapterDataCommand, so a view that attaches
        // afterwards sees only the newest list.
        SetAdapterDataCommand setAdapterDataCommand = new SetAdapterDataCommand(data);
        viewCommands.beforeApply(setAdapterDataCommand);

        if (hasNotView()) {
            return;
        }

        for (BarcodeListView view : views) {
            view.showBarcodes(data);
        }

        viewCommands.afterApply(setAdapterDataCommand);
    }

    @Override
    public void setFooterVisible(boolean visible) {
        // Recorded as SetStateBtnDeleteCommand. setFooterVisible(true) followed by
        // setFooterVisible(false) leaves only the false command to replay.
        SetStateBtnDeleteCommand setStateBtnDeleteCommand = new SetStateBtnDeleteCommand(visible);
        viewCommands.beforeApply(setStateBtnDeleteCommand);

        if (hasNotView()) {
            return;
        }

        for (BarcodeListView view : views) {
            view.setFooterVisible(visible);
        }

        viewCommands.afterApply(setStateBtnDeleteCommand);
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        // Recorded as SetStateBtnChoseAllCommand; its field named enabled carries this visibility
        // flag.
        SetStateBtnChoseAllCommand setStateBtnChoseAllCommand = new SetStateBtnChoseAllCommand(visible);
        viewCommands.beforeApply(setStateBtnChoseAllCommand);

        if (hasNotView()) {
            return;
        }

        for (BarcodeListView view : views) {
            view.setEmptyViewVisible(visible);
        }

        viewCommands.afterApply(setStateBtnChoseAllCommand);
    }

    @Override
    public void showErrorResource(int message) {
        // This command shares the "showErrorMessage" tag with ShowErrorMessageCommand but is a
        // different class, so one queued error of each kind can exist side by side.
        ShowErrorMessageResCommand showErrorMessageCommand = new ShowErrorMessageResCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (BarcodeListView view : views) {
            view.showErrorResource(message);
        }

        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * Each command class below keeps its call's argument and replays it through the matching
     * BarcodeListView method in apply.
     */
    public class ShowProgressCommand extends ViewCommand<BarcodeListView> {

        public final boolean visible;

        ShowProgressCommand(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(BarcodeListView view) {
            view.setLoading(visible);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<BarcodeListView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BarcodeListView view) {
            view.showError(message);
        }
    }

    public class ShowErrorMessageResCommand extends ViewCommand<BarcodeListView> {

        public final int messageRes;

        ShowErrorMessageResCommand(int messageRes) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(BarcodeListView view) {
            view.showErrorResource(messageRes);
        }
    }

    public class SetAdapterDataCommand extends ViewCommand<BarcodeListView> {

        public final List<SelectableValue> data;

        SetAdapterDataCommand(List<SelectableValue> data) {
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(BarcodeListView view) {
            view.showBarcodes(data);
        }
    }

    public class SetStateBtnDeleteCommand extends ViewCommand<BarcodeListView> {

        public final boolean enabled;

        SetStateBtnDeleteCommand(boolean enabled) {
            super("setStateBtnDelete", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(BarcodeListView view) {
            view.setFooterVisible(enabled);
        }
    }

    public class SetStateBtnChoseAllCommand extends ViewCommand<BarcodeListView> {

        public final boolean enabled;

        SetStateBtnChoseAllCommand(boolean enabled) {
            super("setStateBtnChoseAll", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(BarcodeListView view) {
            view.setEmptyViewVisible(enabled);
        }
    }

    /**
     * Not queued: with no view attached this call does nothing.
     */
    @Override
    public void showFormattedMessage(int stringRes, Object... args) {
        for (BarcodeListView view : views) {
            view.showFormattedMessage(stringRes, args);
        }
    }

    @Override
    public void hideProgress() {
        for (BarcodeListView view : views) {
            view.hideProgress();
        }
    }

    @Override
    public void showTask(app.form.model.TaskStatus task) {
        for (BarcodeListView view : views) {
            view.showTask(task);
        }
    }
}
