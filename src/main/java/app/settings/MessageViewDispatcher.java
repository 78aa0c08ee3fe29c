/*
 * Moxy view state for FinishWorkView covering loading and error calls. Each method queues a
 * ViewCommand before checking for attached views, so a call made while no view is attached is kept
 * and later replayed by the command's apply. Otherwise the call is forwarded to every attached
 * view and afterApply runs. With AddToEndSingleStrategy only the newest command of each class
 * stays queued.
 */
package app.settings;

import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MessageViewDispatcher extends TaskViewState<FinishWorkView> implements FinishWorkView {

    @Override
    public void setLoading(boolean arg0) {
        ProgressCommand command = new ProgressCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (FinishWorkView view : views) {
            view.setLoading(arg0);
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void showError(String arg0) {
        ErrorMessageCommand command = new ErrorMessageCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (FinishWorkView view : views) {
            view.showError(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses ErrorCodeCommand, a different class from ErrorMessageCommand, so a text error and an
     * int error can both stay queued for replay.
     */
    @Override
    public void showErrorResource(int arg0) {
        ErrorCodeCommand command = new ErrorCodeCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (FinishWorkView view : views) {
            view.showErrorResource(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Example: setLoading(true) then setLoading(false) while detached leaves one ProgressCommand,
     * so the view attaching later gets false.
     */
    public class ProgressCommand extends  ViewCommand<FinishWorkView> {

        public final boolean visible;

        ProgressCommand(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FinishWorkView view) {
            view.setLoading(visible);
        }
    }


    public class ErrorMessageCommand extends  ViewCommand<FinishWorkView> {

        public final String message;

        ErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FinishWorkView view) {
            view.showError(message);
        }
    }

    public class ErrorCodeCommand extends  ViewCommand<FinishWorkView> {

        public final int errorCode;

        ErrorCodeCommand(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(FinishWorkView view) {
            view.showErrorResource(errorCode);
        }
    }

}
