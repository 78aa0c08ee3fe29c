/*
 * A Dagger module that supplies a BacklogInfoPresenter bound to the TaskDetail given at
 * construction. The date formatter and product store come from elsewhere in the graph.
 */
package app.backlog3

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.navigation.screens.ProductStore
import app.task.ApiDateFormatter
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail

@Module
class BacklogInfoPresenterFactory(
    private val router: CommandSender,
    private val taskDetail: TaskDetail
) {

    /**
     * There is no scope annotation, so each request builds a new presenter.
     */
    @Provides
    fun createPresenter(
        backLogInfoInteractor: ApiDateFormatter,
        productsManager: ProductStore
    ): BacklogInfoPresenter {
        return BacklogInfoPresenter(
            backLogInfoInteractor,
            productsManager,
            taskDetail
        )
    }
}
