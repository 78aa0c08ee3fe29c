package app.tasklist

import app.backlog2.BacklogDetailModule
import app.backlog2.BacklogDetailPresenterFactory

/**
 * Injects the backlog list fragment and extends the graph with a detail module.
 */
interface BacklogComponent {
    fun inject(fragment: BacklogListFragment)
    operator fun plus(backlogDetailModule: BacklogDetailModule): BacklogDetailPresenterFactory
}
