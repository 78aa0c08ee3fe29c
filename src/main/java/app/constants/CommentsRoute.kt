/*
 * Builds CreateCommentFragment from a task id and a CommentsType, and exposes the result only as
 * the Fragment base type.
 */
package app.constants

import androidx.fragment.app.Fragment
import app.comments.CommentsType
import app.comments2.CreateCommentFragment
import navigation.Screen

class CommentsRoute(
    private val taskId: Long,
    private val commentsType: CommentsType,
) : Screen() {

    override fun createFragment(): Fragment = CreateCommentFragment.newInstance(taskId, commentsType)
}
