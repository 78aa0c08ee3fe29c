package app.constants

import androidx.fragment.app.Fragment
import app.comments.CommentsFragment
import app.comments.CommentsType
import navigation.Screen

/**
 * Route to the comments tab of a task pager: CommentsFragment for the task's comments.
 */
class FormListFragment(
    private val taskId: Long,
) : Screen() {

    override fun createFragment(): Fragment = CommentsFragment.newInstance(taskId, CommentsType.TASK_COMMENT)
}
