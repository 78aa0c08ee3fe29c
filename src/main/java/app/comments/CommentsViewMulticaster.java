package app.comments;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.comments.Comment;

/**
 * Every view call is recorded as a command first and only forwarded to attached views when n0() is
 * false.
 */
public class CommentsViewMulticaster extends q1.a_2<CommentsView> implements CommentsView {

    @Override
    public void setCommentInputVisible(boolean visible) {
        SetAddSectionVisibilityCommand cmd = new SetAddSectionVisibilityCommand(visible);
        // The command is handed to the state object before delivery, so it is kept even when the
        // early return below skips the views.
        this.a.b(cmd);
        // When n0() is true no attached view receives the call, but the command stays recorded.
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.setCommentInputVisible(visible);
        }

        // Runs only after every attached view has handled the call; an exception in a view skips
        // it.
        this.a.a(cmd);
    }

    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand cmd = new ShowProgressCommand(loading);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.setLoading(loading);
        }

        this.a.a(cmd);
    }

    @Override
    public void showComments(List<Comment> comments) {
        SetCommentsCommand cmd = new SetCommentsCommand(comments);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.showComments(comments);
        }
        this.a.a(cmd);
    }

    @Override
    public void addComments(List<Comment> comments) {
        AddCommentsCommand cmd = new AddCommentsCommand(comments);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.addComments(comments);
        }

        this.a.a(cmd);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand cmd = new ShowErrorMessageCommand(message);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.showError(message);
        }

        this.a.a(cmd);
    }

    @Override
    public void showProgress() {
        HideLoadingCommand cmd = new HideLoadingCommand();
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.showProgress();
        }

        this.a.a(cmd);
    }

    @Override
    public void hideProgress3() {
        ShowLoadingCommand cmd = new ShowLoadingCommand();
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.hideProgress3();
        }

        this.a.a(cmd);
    }

    @Override
    public void showLoadMore() {
        ClearDataCommand cmd = new ClearDataCommand();
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.showLoadMore();
        }

        this.a.a(cmd);
    }

    @Override
    public void showInternetConnected() {
        HideErrorNetworkConnectionCommand cmd = new HideErrorNetworkConnectionCommand();
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.showInternetConnected();
        }

        this.a.a(cmd);
    }

    @Override
    public void showInternetOffline() {
        ShowErrorNetworkConnectionCommand cmd = new ShowErrorNetworkConnectionCommand();
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.showInternetOffline();
        }

        this.a.a(cmd);
    }

    @Override
    public void setAddCommentAvatar(String imageUrl, String userName) {
        AddAvatarCommand cmd = new AddAvatarCommand(imageUrl, userName);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.setAddCommentAvatar(imageUrl, userName);
        }

        this.a.a(cmd);
    }

    @Override
    public void showErrorResource(int errorRes) {
        ShowErrorCodeCommand cmd = new ShowErrorCodeCommand(errorRes);
        this.a.b(cmd);
        if (this.n0()) {
            return;
        }
        for (CommentsView v : b) {
            v.showErrorResource(errorRes);
        }

        this.a.a(cmd);
    }

    /**
     * Each command carries its arguments so a view attached later can receive the same call.
     */
    public class SetCommentsCommand extends q1.b_2<CommentsView> {
        public final List<Comment> comments;

        SetCommentsCommand(List<Comment> comments) {
            // Every command here passes r1.b_2.class as its second constructor argument.
            super("setComments", r1.b_2.class);
            this.comments = comments;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.showComments(comments);
        }
    }

    public class ShowLoadingCommand extends q1.b_2<CommentsView> {
        ShowLoadingCommand() {
            super("showLoading", r1.b_2.class);
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.hideProgress3();
        }
    }

    public class SetAddSectionVisibilityCommand extends q1.b_2<CommentsView> {
        public final boolean visible;

        SetAddSectionVisibilityCommand(final boolean visible) {
            super("setAddSectionVisibility", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.setCommentInputVisible(this.visible);
        }
    }

    public class HideErrorNetworkConnectionCommand extends q1.b_2<CommentsView> {
        HideErrorNetworkConnectionCommand() {
            super("hideErrorNetworkConnection", r1.b_2.class);
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.showInternetConnected();
        }
    }

    public class ClearDataCommand extends q1.b_2<CommentsView> {
        ClearDataCommand() {
            super("clearData", r1.b_2.class);
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.showLoadMore();
        }
    }

    public class AddAvatarCommand extends q1.b_2<CommentsView> {
        public final String avatarUrl;
        public final String userName;

        AddAvatarCommand(final String avatarUrl, final String userName) {
            super("addAvatar", r1.b_2.class);
            this.avatarUrl = avatarUrl;
            this.userName = userName;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.setAddCommentAvatar(this.avatarUrl, this.userName);
        }
    }

    public class ShowProgressCommand extends q1.b_2<CommentsView> {
        public final boolean visible;

        ShowProgressCommand(final boolean visible) {
            super("showProgress", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.setLoading(this.visible);
        }
    }

    public class ShowErrorNetworkConnectionCommand extends q1.b_2<CommentsView> {
        ShowErrorNetworkConnectionCommand() {
            super("showErrorNetworkConnection", r1.b_2.class);
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.showInternetOffline();
        }
    }

    public class ShowErrorMessageCommand extends q1.b_2<CommentsView> {
        public final String message;

        ShowErrorMessageCommand(final String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ShowErrorCodeCommand extends q1.b_2<CommentsView> {
        public final int code;

        ShowErrorCodeCommand(final int code) {
            // Shares the "showErrorMessage" tag with ShowErrorMessageCommand, so the two error
            // commands carry one tag.
            super("showErrorMessage", r1.b_2.class);
            this.code = code;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.showErrorResource(this.code);
        }
    }

    public class HideLoadingCommand extends q1.b_2<CommentsView> {
        HideLoadingCommand() {
            super("hideLoading", r1.b_2.class);
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class AddCommentsCommand extends q1.b_2<CommentsView> {
        public final List<Comment> comments;

        AddCommentsCommand(final List<Comment> comments) {
            super("addComments", r1.b_2.class);
            this.comments = comments;
        }

        @Override
        public void a(CommentsView mvpView) {
            mvpView.addComments(this.comments);
        }
    }
}
