/*
 * Records each EpicView call as a Moxy command and forwards it to the attached views. Each
 * interface method wraps its arguments in a command, queues it through viewCommands, then calls
 * the same method on every attached view. With no view attached the method returns right after
 * queueing, so the command waits and is replayed when a view attaches. Each nested command class
 * keeps the arguments and re-issues the matching EpicView call in apply. Every command uses
 * AddToEndSingleStrategy, so the queue keeps only the newest command of each class.
 */
package app.epic;

import androidx.fragment.app.Fragment;

import app.form.model.EpicModel;
import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class EpicViewDispatcher extends TaskViewState<EpicView> implements EpicView {

    /**
     * Example: setLoading(true) then setLoading(false) with no view attached leaves only
     * ShowProgressCommand(false) queued, so a view attaching later receives a single
     * setLoading(false).
     */
    @Override public void setLoading(boolean loading) {
        ShowProgressCommand moxyCommand = new ShowProgressCommand(loading);
        viewCommands.beforeApply(moxyCommand);
        // Returning here skips the loop and afterApply; the command is already queued for replay
        // on attach.
        if (hasNotView()) { return; }

        for (EpicView view : views) {
            view.setLoading(loading);
        }
        viewCommands.afterApply(moxyCommand);
    }

    @Override public void showEpic(EpicModel epic) {
        ShowEpicInfoCommand moxyCommand = new ShowEpicInfoCommand(epic);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (EpicView view : views) {
            view.showEpic(epic);
        }
        viewCommands.afterApply(moxyCommand);
    }

    /**
     * The Fragment stays referenced by the queued command so it can be shown again to a view that
     * attaches later.
     */
    @Override public void showFragment(Fragment fragment) {
        OpenFragmentCommand moxyCommand = new OpenFragmentCommand(fragment);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (EpicView view : views) {
            view.showFragment(fragment);
        }
        viewCommands.afterApply(moxyCommand);
    }

    @Override public void showError(String message) {
        ShowErrorMessageCommand moxyCommand = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (EpicView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(moxyCommand);
    }

    @Override public void showErrorResource(int errorResId) {
        ShowErrorCodeCommand moxyCommand = new ShowErrorCodeCommand(errorResId);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (EpicView view : views) {
            view.showErrorResource(errorResId);
        }
        viewCommands.afterApply(moxyCommand);
    }

    public class ShowProgressCommand extends ViewCommand<EpicView> {

        public final boolean loading;

        /**
         * super passes the tag and the strategy class Moxy uses in beforeApply to place this
         * command in the queue.
         */
        ShowProgressCommand(boolean loading) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override public void apply(EpicView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    public class OpenFragmentCommand extends ViewCommand<EpicView> {

        public final Fragment fragment;

        OpenFragmentCommand(Fragment fragment) {
            super("openFragment", AddToEndSingleStrategy.class);
            this.fragment = fragment;
        }

        @Override public void apply(EpicView mvpView) {
            mvpView.showFragment(fragment);
        }
    }

    public class ShowErrorCodeCommand extends ViewCommand<EpicView> {

        public final int errorResId;

        ShowErrorCodeCommand(int errorResId) {
            // This tag is the same as ShowErrorMessageCommand's, but the strategy compares command
            // classes, so a queued text error and a queued resource error can both be replayed.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorResId = errorResId;
        }

        @Override public void apply(EpicView mvpView) {
            mvpView.showErrorResource(errorResId);
        }
    }

    public class ShowEpicInfoCommand extends ViewCommand<EpicView> {

        public final EpicModel epicInfo;

        ShowEpicInfoCommand(EpicModel epicInfo) {
            super("showEpicInfo", AddToEndSingleStrategy.class);
            this.epicInfo = epicInfo;
        }

        @Override public void apply(EpicView mvpView) {
            mvpView.showEpic(epicInfo);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<EpicView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override public void apply(EpicView mvpView) {
            mvpView.showError(message);
        }
    }
}
