package epics;

import java.util.List;

import app.form.model.TaskModel;
import q1.a_2;
import q1.b_2;

// Each call is recorded as a command and forwarded to every attached view.
public class CompositeTaskEpicListView extends a_2<EpicListView> implements EpicListView {

    public CompositeTaskEpicListView() {
        super();
    }

    /**
     * this.a.b(command) runs before the n0() check. When n0() is true, the command has already
     * been handed over, no view is called and this.a.a(command) is skipped.
     */
    @Override public void showProgress(boolean isVisible) {
        b_2<EpicListView> command = new ProgressEvent(isVisible);
        this.a.b(command);
        if (this.n0()) {
            return;
        }
        for (EpicListView view : this.b) {
            view.showProgress(isVisible);
        }
        this.a.a(command);
    }

    @Override public void showErrorMessage(String message) {
        b_2<EpicListView> command = new ErrorMessageEvent(message);
        this.a.b(command);
        if (this.n0()) {
            return;
        }
        for (EpicListView view : this.b) {
            view.showErrorMessage(message);
        }
        this.a.a(command);
    }

    /**
     * The event keeps the caller's list itself, not a copy, so later changes to that list are seen
     * when a(view) runs. An empty or null list is forwarded as is.
     */
    @Override public void showEpics(java.util.List<TaskModel> epics) {
        b_2<EpicListView> command = new AdapterDataEvent(epics);
        this.a.b(command);
        if (this.n0()) {
            return;
        }
        for (EpicListView view : this.b) {
            view.showEpics(epics);
        }
        this.a.a(command);
    }

    /**
     * Same order as the other methods, so a code sent while n0() is true reaches no view here.
     */
    @Override public void showErrorCode(int errorCode) {
        b_2<EpicListView> command = new ErrorCodeEvent(errorCode);
        this.a.b(command);
        if (this.n0()) {
            return;
        }
        for (EpicListView view : this.b) {
            view.showErrorCode(errorCode);
        }
        this.a.a(command);
    }

    public class AdapterDataEvent extends b_2<EpicListView> {

        public final java.util.List<TaskModel> data;

        AdapterDataEvent(java.util.List<TaskModel> data) {
            super("setAdapterData", r1.b_2.class);
            this.data = data;
        }

        /**
         * Replays through showEpics with the list reference captured at construction.
         */
        @Override public void a(EpicListView view) {
            view.showEpics(this.data);
        }
    }

    public class ErrorMessageEvent extends b_2<EpicListView> {

        public final String message;

        ErrorMessageEvent(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override public void a(EpicListView view) {
            view.showErrorMessage(this.message);
        }
    }

    public class ProgressEvent extends b_2<EpicListView> {

        public final boolean visible;

        ProgressEvent(boolean isVisible) {
            super("showProgress", r1.b_2.class);
            this.visible = isVisible;
        }

        @Override public void a(EpicListView view) {
            view.showProgress(this.visible);
        }
    }

    public class ErrorCodeEvent extends b_2<EpicListView> {

        public final int errorCode;

        ErrorCodeEvent(int errorCode) {
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override public void a(EpicListView view) {
            view.showErrorCode(this.errorCode);
        }
    }
}
