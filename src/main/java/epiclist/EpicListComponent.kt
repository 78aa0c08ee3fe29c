package epiclist

import epics.ItemClickListener
import epics.PresenterFactory
import dagger.Subcomponent

@Subcomponent(modules = [EpicListModule::class])
interface EpicListComponent {
    fun inject(fragment: EpicListFragment)
    /**
     * Takes a PresenterFactory and returns an ItemClickListener.
     */
    fun createPresenterComponent(taskEpicListModule: PresenterFactory): ItemClickListener
}
