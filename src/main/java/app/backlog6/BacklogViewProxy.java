/*
 * Records each SearchView2 call as a command and forwards it to every attached view, so a view
 * that attaches later is brought up to date by replaying the queue. Every method follows the same
 * order: build the command, record it with beforeApply, stop if no view is attached, otherwise
 * call each view and then call afterApply. All commands use AddToEndSingleStrategy, so the queue
 * keeps only the latest command of each command class. For example, three showProgress calls leave
 * one ShowProgressCommand holding the last value.
 */
package app.backlog6;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BacklogViewProxy extends MvpViewState<SearchView2> implements SearchView2 {

    @Override
    public void setAdapterData(List<SimpleTask> data) {
        SetAdapterDataCommand setAdapterDataCommand = new SetAdapterDataCommand(data);
        // Recording happens before the no-view check, so the command is queued even when nothing
        // is attached and is replayed on attach.
        viewCommands.beforeApply(setAdapterDataCommand);
        // With no views attached, afterApply is skipped and the recorded command waits for replay.
        if (hasNotView()) {
            return;
        }

        // views may hold several attached views; each one receives the same list reference.
        for (SearchView2 searchView : views) {
            searchView.setAdapterData(data);
        }
        // afterApply runs only after every attached view has been called, letting the strategy act
        // on the delivered command.
        viewCommands.afterApply(setAdapterDataCommand);
    }

    /**
     * Replay form of setAdapterData. It keeps the list reference it was given, so later changes to
     * that list show up when it is replayed.
     */
    public class SetAdapterDataCommand extends ViewCommand<SearchView2> {
        public final List<SimpleTask> adapterData;

        SetAdapterDataCommand(List<SimpleTask> adapterData) {
            // The name identifies the command; the strategy class decides how it replaces older
            // queue entries.
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.adapterData = adapterData;
        }

        @Override
        public void apply(SearchView2 searchView) {
            searchView.setAdapterData(adapterData);
        }
    }

    @Override
    public void setVisibleSateBtnClearText(boolean visible) {
        SetVisibleStateBtnClearTextCommand setVisibleStateBtnClearTextCommand = new SetVisibleStateBtnClearTextCommand(visible);
        viewCommands.beforeApply(setVisibleStateBtnClearTextCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchView2 searchView : views) {
            searchView.setVisibleSateBtnClearText(visible);
        }
        viewCommands.afterApply(setVisibleStateBtnClearTextCommand);
    }

    public class SetVisibleStateBtnClearTextCommand extends ViewCommand<SearchView2> {
        public final boolean visible;

        SetVisibleStateBtnClearTextCommand(boolean visible) {
            super("setVisibleSateBtnClearText", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SearchView2 searchView) {
            searchView.setVisibleSateBtnClearText(visible);
        }
    }

    /**
     * Same record-then-forward sequence as setAdapterData, for a text error.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchView2 searchView : views) {
            searchView.showErrorMessage(errorMessage);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * The int overload records a separate ShowErrorResIdCommand. Because the strategy matches by
     * command class, a text error and a resource error can both stay in the queue.
     */
    @Override
    public void showErrorMessage(int errorMessage) {
        ShowErrorResIdCommand showErrorResIdCommand = new ShowErrorResIdCommand(errorMessage);
        viewCommands.beforeApply(showErrorResIdCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchView2 searchView : views) {
            searchView.showErrorMessage(errorMessage);
        }
        viewCommands.afterApply(showErrorResIdCommand);
    }

    public class ShowErrorMessageCommand extends ViewCommand<SearchView2> {
        public final String text;

        ShowErrorMessageCommand(String text) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(SearchView2 searchView) {
            searchView.showErrorMessage(text);
        }
    }

    public class ShowErrorResIdCommand extends ViewCommand<SearchView2> {
        public final int resId;

        ShowErrorResIdCommand(int resId) {
            // Shares the name "showErrorMessage" with ShowErrorMessageCommand; the two differ in
            // class and payload, and this one replays the int overload.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(SearchView2 searchView) {
            searchView.showErrorMessage(resId);
        }
    }

    /**
     * Only the latest progress flag survives in the queue: showProgress(true) then
     * showProgress(false) replays false alone.
     */
    @Override
    public void showProgress(boolean progress) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(progress);
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchView2 searchView : views) {
            searchView.showProgress(progress);
        }
        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<SearchView2> {
        public final boolean progress;

        ShowProgressCommand(boolean progress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(SearchView2 searchView) {
            searchView.showProgress(progress);
        }
    }

    @Override
    public void hideViewNoResult() {
        HideViewNoResultCommand hideViewNoResultCommand = new HideViewNoResultCommand();
        viewCommands.beforeApply(hideViewNoResultCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchView2 searchView : views) {
            searchView.hideViewNoResult();
        }
        viewCommands.afterApply(hideViewNoResultCommand);
    }

    public class HideViewNoResultCommand extends ViewCommand<SearchView2> {
        /**
         * No fields; the command carries only its name and AddToEndSingleStrategy.
         */
        HideViewNoResultCommand() {
            super("hideViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 searchView) {
            searchView.hideViewNoResult();
        }
    }

    /**
     * hideViewNoResult and showViewNoResult are different command classes, so neither replaces the
     * other. A show, hide, show sequence leaves hide then show in the queue, and replay ends with
     * the view shown.
     */
    @Override
    public void showViewNoResult() {
        ShowViewNoResultCommand showViewNoResultCommand = new ShowViewNoResultCommand();
        viewCommands.beforeApply(showViewNoResultCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchView2 searchView : views) {
            searchView.showViewNoResult();
        }
        viewCommands.afterApply(showViewNoResultCommand);
    }

    /**
     * Carries no payload; replay simply calls showViewNoResult again.
     */
    public class ShowViewNoResultCommand extends ViewCommand<SearchView2> {
        ShowViewNoResultCommand() {
            super("showViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 searchView) {
            searchView.showViewNoResult();
        }
    }
}
