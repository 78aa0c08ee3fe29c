package epics

/**
 * Callback that receives the epic list fragment on an item click.
 */
interface ItemClickListener {

    fun onItemClick(fragment: EpicListFragment)
}
