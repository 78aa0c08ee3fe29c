/*
 * Dagger module supplying the description-step presenter, built from the router given to this
 * module and the TaskAttributesSelection from the graph.
 */
package app.createtask.di

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.task.ui.TaskAttributesSelection
import createtask.CreateTaskDescriptionPresenter

@Module
class CreateTaskAttributesModule(private val router: CommandSender) {

    @Provides
    fun provideAttributesPresenter(
        attributesSelection: TaskAttributesSelection
    ): CreateTaskDescriptionPresenter = CreateTaskDescriptionPresenter(
        router, attributesSelection
    )

}
