/*
 * Records each BacklogView command and forwards it to attached views, so a view that attaches
 * later can be restored from the stored queue. Each interface method wraps its arguments in a
 * ViewCommand, hands it to viewCommands.beforeApply, then calls the same method on every view in
 * views and finishes with afterApply. All four commands use AddToEndSingleStrategy.
 */
package app.dialogs;

import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Запоминает команды представления и передаёт их всем подключённым представлениям.
 */
public class DialogViewDispatcher extends TaskViewState<BacklogView> implements BacklogView {

    @Override
    public void setLoading(boolean isLoading) {
        ShowProgressEvent event = new ShowProgressEvent(isLoading);
        // The command is recorded before the view check, so it stays queued even when no view is
        // attached and is replayed later.
        this.viewCommands.beforeApply(event);
        // With no view attached the method returns early and afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }

        for (BacklogView view : this.views) {
            view.setLoading(isLoading);
        }

        this.viewCommands.afterApply(event);
    }

    @Override
    public void showError(String s) {
        ShowErrorMessageEvent event = new ShowErrorMessageEvent(s);
        this.viewCommands.beforeApply(event);
        if (this.hasNotView()) {
            return;
        }

        for (BacklogView view : this.views) {
            view.showError(s);
        }

        this.viewCommands.afterApply(event);
    }

    @Override
    public void showDates(String availableTo, String issueMonth, String issueDay, String issueTime) {
        // Arguments are stored in order: title holds availableTo, message holds issueMonth,
        // subtitle holds issueDay, footer holds issueTime.
        ShowInfoEvent event = new ShowInfoEvent(availableTo, issueMonth, issueDay, issueTime);
        this.viewCommands.beforeApply(event);

        if (this.hasNotView()) {
            return;
        }

        for (BacklogView view : this.views) {
            view.showDates(availableTo, issueMonth, issueDay, issueTime);
        }

        this.viewCommands.afterApply(event);
    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorCodeEvent event = new ShowErrorCodeEvent(resId);
        this.viewCommands.beforeApply(event);
        if (this.hasNotView()) {
            return;
        }

        for (BacklogView view : this.views) {
            view.showErrorResource(resId);
        }

        this.viewCommands.afterApply(event);
    }

    /**
     * AddToEndSingleStrategy appends the command and drops an earlier queued command of the same
     * class, so only the latest loading state is replayed.
     */
    public class ShowProgressEvent extends ViewCommand<BacklogView> {
        public final boolean visible;

        ShowProgressEvent(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        /**
         * Runs when the queued command is replayed to a view.
         */
        @Override
        public void apply(BacklogView view) {
            view.setLoading(this.visible);
        }
    }

    public class ShowErrorMessageEvent extends ViewCommand<BacklogView> {
        public final String message;

        ShowErrorMessageEvent(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BacklogView view) {
            view.showError(this.message);
        }
    }

    public class ShowInfoEvent extends ViewCommand<BacklogView> {
        public final String title;
        public final String message;
        public final String subtitle;
        public final String footer;

        ShowInfoEvent(String title, String message, String subtitle, String footer) {
            super("showInfo", AddToEndSingleStrategy.class);
            this.title = title;
            this.message = message;
            this.subtitle = subtitle;
            this.footer = footer;
        }

        /**
         * Replays the four stored strings to showDates in the order they were captured.
         */
        @Override
        public void apply(BacklogView view) {
            view.showDates(this.title, this.message, this.subtitle, this.footer);
        }
    }

    /**
     * Shares the tag "showErrorMessage" with ShowErrorMessageEvent but is a separate class, so
     * each keeps its own latest entry in the queue.
     */
    public class ShowErrorCodeEvent extends ViewCommand<BacklogView> {
        public final int code;

        ShowErrorCodeEvent(int code) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(BacklogView view) {
            view.showErrorResource(this.code);
        }
    }
}
