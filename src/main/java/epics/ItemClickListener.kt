package epics

import dagger.Subcomponent

/**
 * Callback that receives the epic list fragment on an item click.
 */
@Subcomponent(modules = [PresenterFactory::class])
interface ItemClickListener {

    fun onItemClick(fragment: EpicListFragment)

    /** The epic task list's injection, as the screen asks for it. */
    fun inject(fragment: EpicListFragment)
}
