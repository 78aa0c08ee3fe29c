package app.backlog5

/**
 * This injects the dependencies of BacklogListFragment.
 */
interface BacklogListComponent {

    fun inject(backlogListFragment: BacklogListFragment)

}
