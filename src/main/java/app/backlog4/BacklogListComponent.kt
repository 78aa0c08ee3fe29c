package app.backlog4

/**
 * Injects dependencies into the backlog list fragment.
 */
interface BacklogListComponent {

    fun inject(activitiesContactFragment: BacklogListFragment)
}
