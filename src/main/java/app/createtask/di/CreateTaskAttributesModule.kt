package app.createtask.di

import app.command.CommandSender
import app.task.ui.TaskAttributesSelection
import createtask.CreateTaskDescriptionPresenter

/**
 * The description presenter needs only the router and the shared attribute selection.
 */
class CreateTaskAttributesModule(private val router: CommandSender) {

    fun provideAttributesPresenter(
        attributesSelection: TaskAttributesSelection
    ): CreateTaskDescriptionPresenter = CreateTaskDescriptionPresenter(
        router, attributesSelection
    )

}
