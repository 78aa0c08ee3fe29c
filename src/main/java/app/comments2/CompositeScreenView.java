/*
 * Keeps a replayable record of calls made to the create-comment screen. Each of the three
 * interface methods wraps its argument in a command and passes it to viewCommands.beforeApply,
 * then calls the same method on each attached view, and finally calls afterApply. The three inner
 * command classes hold the argument and repeat the call in apply, which is how a view that
 * attaches later receives the recorded state. Every command is registered with
 * AddToEndSingleStrategy.
 */
package app.comments2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Each call is recorded as a command and forwarded to every attached view.
public class CompositeScreenView extends MvpViewState<CreateCommentView> implements CreateCommentView {

    public CompositeScreenView() {
        super();
    }

    @Override
    public void showProgress(boolean isVisible) {
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached. In that case the early return below skips both the loop and afterApply.
        ViewCommand<CreateCommentView> command = new ProgressEvent(isVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CreateCommentView view : this.views) {
            view.showProgress(isVisible);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String message) {
        ViewCommand<CreateCommentView> command = new ErrorMessageEvent(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CreateCommentView view : this.views) {
            view.showErrorMessage(message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorCode(int errorCode) {
        // Uses the same record-then-forward order as showProgress; errorCode is forwarded as
        // given, including zero or negative values.
        ViewCommand<CreateCommentView> command = new ErrorCodeEvent(errorCode);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CreateCommentView view : this.views) {
            view.showErrorCode(errorCode);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Re-delivers a recorded message through apply; a null message is stored and passed on
     * unchanged.
     */
    public class ErrorMessageEvent extends ViewCommand<CreateCommentView> {

        public final String message;

        ErrorMessageEvent(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CreateCommentView view) {
            view.showErrorMessage(this.message);
        }
    }

    public class ProgressEvent extends ViewCommand<CreateCommentView> {

        public final boolean visible;

        ProgressEvent(boolean isVisible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = isVisible;
        }

        @Override
        public void apply(CreateCommentView view) {
            view.showProgress(this.visible);
        }
    }

    public class ErrorCodeEvent extends ViewCommand<CreateCommentView> {

        public final int errorCode;

        ErrorCodeEvent(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(CreateCommentView view) {
            view.showErrorCode(this.errorCode);
        }
    }
}
