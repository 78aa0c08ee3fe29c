/*
 * Sits between CommentsPresenter calls and the attached comments views. Each view call is wrapped
 * in a command, queued, and sent to every attached view; the queue is replayed to any view that
 * attaches later. All twelve view methods follow the same order: build the command, call
 * beforeApply to update the queue, return early if no view is attached, loop over the views, then
 * call afterApply. Every command uses AddToEndSingleStrategy, so the queue holds only the newest
 * command of each command class, moved to the end.
 */
package app.comments;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.comments.Comment;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CommentsViewMulticaster extends MvpViewState<CommentsView> implements CommentsView {

    @Override
    public void setCommentInputVisible(boolean visible) {
        SetAddSectionVisibilityCommand cmd = new SetAddSectionVisibilityCommand(visible);
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached and reaches the view once one attaches.
        this.viewCommands.beforeApply(cmd);
        // With no view attached the method stops here and afterApply is skipped; queuing the
        // command is then the only effect.
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.setCommentInputVisible(visible);
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void setLoading(boolean loading) {
        // Example: setLoading(true) followed by setLoading(false) leaves one ShowProgressCommand
        // holding false, so a view that attaches later is told only that loading is off.
        ShowProgressCommand cmd = new ShowProgressCommand(loading);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.setLoading(loading);
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showComments(List<Comment> comments) {
        // The command keeps the caller's list reference without copying it, so later changes to
        // that list appear when the command is replayed.
        SetCommentsCommand cmd = new SetCommentsCommand(comments);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.showComments(comments);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void addComments(List<Comment> comments) {
        // Each call replaces the earlier AddCommentsCommand. After showComments(L), addComments(A)
        // and addComments(B), the queue holds SetCommentsCommand(L) and AddCommentsCommand(B), so
        // a newly attached view gets L and then B, without A.
        AddCommentsCommand cmd = new AddCommentsCommand(comments);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.addComments(comments);
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showError(String message) {
        // showError and showErrorResource queue different command classes, so a later view may be
        // replayed both an older message and a newer resource error, in the order of their latest
        // calls.
        ShowErrorMessageCommand cmd = new ShowErrorMessageCommand(message);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.showError(message);
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showProgress() {
        // showProgress is recorded as HideLoadingCommand and hideProgress3 as ShowLoadingCommand.
        // Because these are different classes, both stay queued and replay in the order of their
        // most recent calls.
        HideLoadingCommand cmd = new HideLoadingCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.showProgress();
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void hideProgress3() {
        ShowLoadingCommand cmd = new ShowLoadingCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.hideProgress3();
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showLoadMore() {
        // showLoadMore is queued as ClearDataCommand, whose apply calls showLoadMore again on
        // replay.
        ClearDataCommand cmd = new ClearDataCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.showLoadMore();
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showInternetConnected() {
        // Connected and offline use two command classes, so both can sit in the queue. Example:
        // offline and then connected replays offline first and connected last.
        HideErrorNetworkConnectionCommand cmd = new HideErrorNetworkConnectionCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.showInternetConnected();
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showInternetOffline() {
        ShowErrorNetworkConnectionCommand cmd = new ShowErrorNetworkConnectionCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.showInternetOffline();
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void setAddCommentAvatar(String imageUrl, String userName) {
        // Both strings go into one command, so a later call replaces the earlier avatar URL and
        // user name together.
        AddAvatarCommand cmd = new AddAvatarCommand(imageUrl, userName);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.setAddCommentAvatar(imageUrl, userName);
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorResource(int errorRes) {
        ShowErrorCodeCommand cmd = new ShowErrorCodeCommand(errorRes);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        for (CommentsView v : views) {
            v.showErrorResource(errorRes);
        }

        this.viewCommands.afterApply(cmd);
    }

    /**
     * Each command class stores the call's arguments so that apply can repeat the same view call
     * on a view that attaches later.
     */
    public class SetCommentsCommand extends ViewCommand<CommentsView> {
        public final List<Comment> comments;

        SetCommentsCommand(List<Comment> comments) {
            super("setComments", AddToEndSingleStrategy.class);
            this.comments = comments;
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.showComments(comments);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CommentsView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.hideProgress3();
        }
    }

    public class SetAddSectionVisibilityCommand extends ViewCommand<CommentsView> {
        public final boolean visible;

        SetAddSectionVisibilityCommand(final boolean visible) {
            super("setAddSectionVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.setCommentInputVisible(this.visible);
        }
    }

    public class HideErrorNetworkConnectionCommand extends ViewCommand<CommentsView> {
        HideErrorNetworkConnectionCommand() {
            super("hideErrorNetworkConnection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.showInternetConnected();
        }
    }

    public class ClearDataCommand extends ViewCommand<CommentsView> {
        ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.showLoadMore();
        }
    }

    public class AddAvatarCommand extends ViewCommand<CommentsView> {
        public final String avatarUrl;
        public final String userName;

        AddAvatarCommand(final String avatarUrl, final String userName) {
            super("addAvatar", AddToEndSingleStrategy.class);
            this.avatarUrl = avatarUrl;
            this.userName = userName;
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.setAddCommentAvatar(this.avatarUrl, this.userName);
        }
    }

    public class ShowProgressCommand extends ViewCommand<CommentsView> {
        public final boolean visible;

        ShowProgressCommand(final boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.setLoading(this.visible);
        }
    }

    public class ShowErrorNetworkConnectionCommand extends ViewCommand<CommentsView> {
        ShowErrorNetworkConnectionCommand() {
            super("showErrorNetworkConnection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.showInternetOffline();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<CommentsView> {
        public final String message;

        ShowErrorMessageCommand(final String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ShowErrorCodeCommand extends ViewCommand<CommentsView> {
        public final int code;

        ShowErrorCodeCommand(final int code) {
            // This tag is the same as ShowErrorMessageCommand's, but AddToEndSingleStrategy
            // compares command classes, so the two error commands do not displace each other.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.showErrorResource(this.code);
        }
    }

    public class HideLoadingCommand extends ViewCommand<CommentsView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class AddCommentsCommand extends ViewCommand<CommentsView> {
        public final List<Comment> comments;

        AddCommentsCommand(final List<Comment> comments) {
            super("addComments", AddToEndSingleStrategy.class);
            this.comments = comments;
        }

        @Override
        public void apply(CommentsView mvpView) {
            mvpView.addComments(this.comments);
        }
    }
}
