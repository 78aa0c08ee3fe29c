/*
 * Records calls made to the epic list screen and replays them. Each of the four interface methods
 * wraps its argument in an inner command and hands it to viewCommands.beforeApply. It returns
 * early when no view is attached; otherwise it calls the same method on each view and then calls
 * afterApply. The commands hold the argument and repeat the call in apply, so a view that attaches
 * later can be brought up to date. All of them use AddToEndSingleStrategy.
 */
package epics;

import java.util.List;

import app.form.model.TaskModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Each call is recorded as a command and forwarded to every attached view.
public class CompositeTaskEpicListView extends MvpViewState<EpicListView> implements EpicListView {

    public CompositeTaskEpicListView() {
        super();
    }

    @Override public void showProgress(boolean isVisible) {
        ViewCommand<EpicListView> command = new ProgressEvent(isVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (EpicListView view : this.views) {
            view.showProgress(isVisible);
        }
        this.viewCommands.afterApply(command);
    }

    @Override public void showErrorMessage(String message) {
        ViewCommand<EpicListView> command = new ErrorMessageEvent(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (EpicListView view : this.views) {
            view.showErrorMessage(message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override public void showEpics(java.util.List<TaskModel> epics) {
        // The command stores the epics list by reference, so changes made to that list later are
        // seen when the command is replayed.
        ViewCommand<EpicListView> command = new AdapterDataEvent(epics);
        this.viewCommands.beforeApply(command);
        // Without a view, the command stays recorded by beforeApply and afterApply is skipped. A
        // null epics list is recorded and forwarded as is.
        if (this.hasNotView()) {
            return;
        }
        for (EpicListView view : this.views) {
            view.showEpics(epics);
        }
        this.viewCommands.afterApply(command);
    }

    @Override public void showErrorCode(int errorCode) {
        ViewCommand<EpicListView> command = new ErrorCodeEvent(errorCode);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (EpicListView view : this.views) {
            view.showErrorCode(errorCode);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays showEpics with the stored list; it is registered under the tag "setAdapterData".
     */
    public class AdapterDataEvent extends ViewCommand<EpicListView> {

        public final java.util.List<TaskModel> data;

        AdapterDataEvent(java.util.List<TaskModel> data) {
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override public void apply(EpicListView view) {
            view.showEpics(this.data);
        }
    }

    public class ErrorMessageEvent extends ViewCommand<EpicListView> {

        public final String message;

        ErrorMessageEvent(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override public void apply(EpicListView view) {
            view.showErrorMessage(this.message);
        }
    }

    /**
     * Replays the recorded progress flag, true or false, to a view in apply.
     */
    public class ProgressEvent extends ViewCommand<EpicListView> {

        public final boolean visible;

        ProgressEvent(boolean isVisible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = isVisible;
        }

        @Override public void apply(EpicListView view) {
            view.showProgress(this.visible);
        }
    }

    public class ErrorCodeEvent extends ViewCommand<EpicListView> {

        public final int errorCode;

        ErrorCodeEvent(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override public void apply(EpicListView view) {
            view.showErrorCode(this.errorCode);
        }
    }
}
