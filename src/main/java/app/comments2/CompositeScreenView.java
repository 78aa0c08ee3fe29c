package app.comments2;

import q1.a_2;
import q1.b_2;

// Each call is recorded as a command and forwarded to every attached view.
public class CompositeScreenView extends a_2<CreateCommentView> implements CreateCommentView {

    public CompositeScreenView() {
        super();
    }

    /**
     * this.a.b(command) runs before the n0() check. When n0() is true, the command has already
     * been handed over, no view is called and this.a.a(command) is skipped.
     */
    @Override
    public void showProgress(boolean isVisible) {
        b_2<CreateCommentView> command = new ProgressEvent(isVisible);
        this.a.b(command);
        if (this.n0()) {
            return;
        }
        for (CreateCommentView view : this.b) {
            view.showProgress(isVisible);
        }
        this.a.a(command);
    }

    /**
     * Same order as showProgress. The message, null included, goes unchanged to every view and
     * into the event.
     */
    @Override
    public void showErrorMessage(String message) {
        b_2<CreateCommentView> command = new ErrorMessageEvent(message);
        this.a.b(command);
        if (this.n0()) {
            return;
        }
        for (CreateCommentView view : this.b) {
            view.showErrorMessage(message);
        }
        this.a.a(command);
    }

    @Override
    public void showErrorCode(int errorCode) {
        b_2<CreateCommentView> command = new ErrorCodeEvent(errorCode);
        this.a.b(command);
        if (this.n0()) {
            return;
        }
        for (CreateCommentView view : this.b) {
            view.showErrorCode(errorCode);
        }
        this.a.a(command);
    }

    public class ErrorMessageEvent extends b_2<CreateCommentView> {

        public final String message;

        ErrorMessageEvent(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        /**
         * Makes the same call the loop makes, with the stored message, on one view.
         */
        @Override
        public void a(CreateCommentView view) {
            view.showErrorMessage(this.message);
        }
    }

    public class ProgressEvent extends b_2<CreateCommentView> {

        public final boolean visible;

        ProgressEvent(boolean isVisible) {
            super("showProgress", r1.b_2.class);
            this.visible = isVisible;
        }

        @Override
        public void a(CreateCommentView view) {
            // Uses the flag captured at construction, not the view's current state.
            view.showProgress(this.visible);
        }
    }

    public class ErrorCodeEvent extends b_2<CreateCommentView> {

        public final int errorCode;

        ErrorCodeEvent(int errorCode) {
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(CreateCommentView view) {
            // Passes the stored int unchanged to showErrorCode.
            view.showErrorCode(this.errorCode);
        }
    }
}
