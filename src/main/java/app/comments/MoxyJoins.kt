package app.comments

import aldalia.com.aldalia.data.model.entities.remote.comments.Comment
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the comments list, found by these names: the view
 * state provider of the presenter and the binder of the fragment's presenter (the tree's
 * CommentsPresenterProvider). The tree's view state (CommentsViewMulticaster) keeps the commands
 * under names CommentsView no longer has, so the provider hands out one made for CommentsView
 * (same tags, AddToEndSingle, as CommentsViewMulticaster uses).
 */

class `CommentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CommentsViewState()
}

class CommentsViewState : TaskViewState<CommentsView>(), CommentsView {

    override fun setCommentInputVisible(visible: Boolean) =
        command("setAddSectionVisibility") { it.setCommentInputVisible(visible) }

    override fun showComments(comments: List<Comment>) = command("setComments") { it.showComments(comments) }

    override fun addComments(comments: List<Comment>) = command("addComments") { it.addComments(comments) }

    override fun showProgress() = command("showLoading") { it.showProgress() }

    override fun clearComments() = command("clearData") { it.clearComments() }

    override fun showInternetConnected() = command("hideErrorNetworkConnection") { it.showInternetConnected() }

    override fun showInternetOffline() = command("showErrorNetworkConnection") { it.showInternetOffline() }

    override fun setAddCommentAvatar(avatar: String?, initials: String) =
        command("addAvatar") { it.setAddCommentAvatar(avatar, initials) }
}

class `CommentsFragment$$PresentersBinder` : CommentsPresenterProvider()
