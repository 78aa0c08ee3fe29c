/*
 * Opens BacklogDetailFragment through its FACTORY object. The tab position defaults to null and
 * full screen defaults to false.
 */
package app.constants

import app.backlog2.BacklogDetailFragment
import navigation.Screen

class TaskTabRoute(
    private val taskId: Long,
    private val tabPosition: Int? = null,
    private val isFullScreen: Boolean = false,
) : Screen() {

    override fun createFragment(): BacklogDetailFragment = BacklogDetailFragment.FACTORY.newInstance(taskId, tabPosition, isFullScreen)
}
