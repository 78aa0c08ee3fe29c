/*
 * Moxy view state for ConfirmationView. Eight of its methods wrap their arguments in a command,
 * record it in viewCommands, and forward the call to each attached view, so a view attaching later
 * has those calls replayed through each command's apply. The other three, showFormattedMessage,
 * hideProgress and showTask, only loop over the currently attached views and record nothing. With
 * no view attached, their calls are dropped and never replayed. All recorded commands use
 * AddToEndSingleStrategy.
 */
package app.barcode;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Extends MvpViewState for its views list and command queue, and implements ConfirmationView so
 * presenters call it in place of the view.
 */
public class BarcodeViewDispatcher extends MvpViewState<ConfirmationView>
        implements ConfirmationView {

    @Override
    public void showTitle(String title) {
        // showTitle is recorded as a SetCounterValueOp tagged setBarcodeCounterValue. As in every
        // recorded method here, beforeApply comes first, so the title is kept even if hasNotView
        // then stops delivery.
        final SetCounterValueOp cmd = new SetCounterValueOp(title);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (ConfirmationView vm : views)
            vm.showTitle(title);
        // Reached only when at least one view was attached and every one of them received the
        // title.
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showError(String error) {
        final ShowErrorOp cmd = new ShowErrorOp(error);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (ConfirmationView vm : views)
            vm.showError(error);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorResource(int resource) {
        final ShowErrorCodeOp cmd = new ShowErrorCodeOp(resource);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (ConfirmationView vm : views)
            vm.showErrorResource(resource);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showResults(String results) {
        // showResults is recorded as an UpdateTextOp tagged updateTextValue.
        final UpdateTextOp cmd = new UpdateTextOp(results);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (ConfirmationView vm : views)
            vm.showResults(results);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void setLoading(boolean loading) {
        final ShowProgressOp cmd = new ShowProgressOp(loading);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (ConfirmationView vm : views)
            vm.setLoading(loading);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void hideLoading() {
        // hideLoading takes no argument, so its ResumeCameraOp carries no data, and on replay it
        // simply calls hideLoading again.
        final ResumeCameraOp cmd = new ResumeCameraOp();
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (ConfirmationView vm : views)
            vm.hideLoading();
        viewCommands.afterApply(cmd);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        // setConfirmEnabled is recorded as a SetCounterVisibilityOp, and setSearchEnabled below as
        // a SetConfirmVisibilityOp. Each keeps its boolean for replay.
        final SetCounterVisibilityOp cmd = new SetCounterVisibilityOp(enabled);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (ConfirmationView vm : views)
            vm.setConfirmEnabled(enabled);
        viewCommands.afterApply(cmd);
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        final SetConfirmVisibilityOp cmd = new SetConfirmVisibilityOp(enabled);
        viewCommands.beforeApply(cmd);
        if (hasNotView())
            return;
        for (ConfirmationView vm : views)
            vm.setSearchEnabled(enabled);
        viewCommands.afterApply(cmd);
    }


    public class SetCounterValueOp extends ViewCommand<ConfirmationView> {
        public final String counterValue;

        SetCounterValueOp(String counterValue) {
            super("setBarcodeCounterValue", AddToEndSingleStrategy.class);
            this.counterValue = counterValue;
        }

        @Override
        public void apply(ConfirmationView instance) {
            instance.showTitle(counterValue);
        }
    }

    public class UpdateTextOp extends ViewCommand<ConfirmationView> {
        public final String text;

        UpdateTextOp(String text) {
            super("updateTextValue", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ConfirmationView instance) {
            instance.showResults(text);
        }
    }

    public class SetCounterVisibilityOp extends ViewCommand<ConfirmationView> {
        public final boolean counterVisible;

        SetCounterVisibilityOp(boolean counterVisible) {
            super("setBarcodeCounterVisibility", AddToEndSingleStrategy.class);
            this.counterVisible = counterVisible;
        }

        @Override
        public void apply(ConfirmationView instance) {
            instance.setConfirmEnabled(counterVisible);
        }
    }

    public class SetConfirmVisibilityOp extends ViewCommand<ConfirmationView> {
        public final boolean confirmVisible;

        /**
         * The constructor parameter resetVisible is stored in confirmVisible, which apply passes
         * to setSearchEnabled.
         */
        SetConfirmVisibilityOp(boolean resetVisible) {
            super("confirmViewVisibility", AddToEndSingleStrategy.class);
            this.confirmVisible = resetVisible;
        }

        @Override
        public void apply(ConfirmationView instance) {
            instance.setSearchEnabled(confirmVisible);
        }
    }

    public class ShowErrorOp extends ViewCommand<ConfirmationView> {
        public final String errorMessage;

        ShowErrorOp(String errorMessage) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ConfirmationView instance) {
            instance.showError(errorMessage);
        }
    }

    public class ResumeCameraOp extends ViewCommand<ConfirmationView> {
        ResumeCameraOp() {
            super("resumeCamera", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmationView instance) {
            instance.hideLoading();
        }
    }

    public class ShowErrorCodeOp extends ViewCommand<ConfirmationView> {
        public final int errorCode;

        ShowErrorCodeOp(int errorCode) {
            // Shares the showErrorMessage tag with ShowErrorOp while carrying an int code replayed
            // through showErrorResource.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ConfirmationView instance) {
            instance.showErrorResource(errorCode);
        }
    }

    public class ShowProgressOp extends ViewCommand<ConfirmationView> {

        public final boolean progressVisible;

        ShowProgressOp(boolean progressVisible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.progressVisible = progressVisible;
        }

        @Override
        public void apply(ConfirmationView instance) {
            instance.setLoading(progressVisible);
        }
    }

    /**
     * Reaches only the views attached at call time. The varargs array is passed on as the same
     * array object, not copied.
     */
    @Override
    public void showFormattedMessage(int stringRes, Object... args) {
        for (ConfirmationView view : views) {
            view.showFormattedMessage(stringRes, args);
        }
    }

    /**
     * With no view attached this call has no effect, and nothing is recorded for a later view.
     */
    @Override
    public void hideProgress() {
        for (ConfirmationView view : views) {
            view.hideProgress();
        }
    }

    /**
     * Forwards the task only to views attached now; a view attaching afterwards does not receive
     * it.
     */
    @Override
    public void showTask(app.form.model.TaskStatus task) {
        for (ConfirmationView view : views) {
            view.showTask(task);
        }
    }
}
