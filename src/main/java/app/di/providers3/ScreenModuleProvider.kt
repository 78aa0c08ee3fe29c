/*
 * Dagger subcomponent that injects TaskListFragment and creates the other screen objects from the
 * bindings in ScreenProvidersModule and CaseFactory. Each create method takes one module instance
 * and returns the type Dagger builds with it.
 */
package app.di.providers3

import app.contacts.TaskListFragment
import dagger.Subcomponent
import app.currenttask.CurrentTaskFragmentListener
import app.currenttask.CurrentTaskPresenterFactory
import app.injection.CaseFactory
import app.injection.PresenterFactory
import app.injection.ScreenComponent
import app.taskfilter.FragmentInjector
import app.taskfilter.TaskFilterPresenterFactory
import app.tasklist.BacklogComponent
import app.tasklist.BacklogPresenterFactory
import epiclist.EpicListComponent
import epiclist.EpicListModule
import tasklist.ui.TaskListConsumer
import tasklist.ui.TaskListIndividualModule

/**
 * ScreenProvidersModule needs a CommandSender in its constructor, so Dagger cannot create it and
 * an instance must be supplied when this subcomponent is built.
 */
@Subcomponent(modules = [ScreenProvidersModule::class, CaseFactory::class])
interface ScreenModuleProvider {
	fun inject(mainScreenFragment: TaskListFragment)
	fun createTaskListIndividual(taskListIndividualModule: TaskListIndividualModule): TaskListConsumer
	fun createCurrentTask(currentTaskModule: CurrentTaskPresenterFactory): CurrentTaskFragmentListener
	
	fun createEpicList(epicListModule: EpicListModule): EpicListComponent
	
	fun createTaskFilter(filterModule: TaskFilterPresenterFactory): FragmentInjector
	
	fun createBacklogList(backlogListModule: BacklogPresenterFactory): BacklogComponent
	
	fun createSortFilter(filterModule: PresenterFactory): ScreenComponent
}
