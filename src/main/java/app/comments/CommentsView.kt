/*
 * The screen's contract for the presenter: replacing and appending the list, progress,
 * connectivity display, input visibility and the add-comment avatar; error text goes to the
 * inherited showError.
 */
package app.comments

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.comments.Comment

interface CommentsView : TaskView {

    fun setCommentInputVisible(visible: Boolean)

    fun showComments(comments: List<Comment>)

    fun addComments(comments: List<Comment>)

    override fun hideProgress()

    fun showProgress()

    fun clearComments()

    fun showInternetConnected()

    fun showInternetOffline()

    fun setAddCommentAvatar(avatar: String?, initials: String)


    fun showErrorMessage(message: String) = showError(message)
}
