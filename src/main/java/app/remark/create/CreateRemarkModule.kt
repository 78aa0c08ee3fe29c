/*
 * Dagger module carrying the router, default assignee and task id given at construction. It builds
 * the remark presenter from them and binds TaskListApi to TaskListRepositoryImpl.
 */
package app.remark.create

import app.access.ErrorHandler
import app.command.CommandSender
import app.createtask.CreateTaskRepository
import app.di.repository.ApiCallHandler
import app.network2.ErrorResponseMapper
import app.prefs.AppPreferences
import app.tasklist2.TaskListRepositoryImpl
import app.tasks.TaskListApi
import dagger.Module
import dagger.Provides
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

@Module
class CreateRemarkModule(private val router: CommandSender, private val defaultAssignee: CreateTaskListAssigneeModel, private val taskId:Long) {


    /**
     * The constructor values pass straight into the presenter, while the other two arguments come
     * from the graph.
     */
    @Provides
    fun createPresenter(
        errorHandler: ErrorHandler, createRemarkInteractor: CreateTaskRepository
    ): CreateRemarkPresenter = CreateRemarkPresenter(router, errorHandler, createRemarkInteractor, defaultAssignee, taskId)


    /**
     * Each request builds a new repository instance, since the method has no scope.
     */
    @Provides
    fun createRepository(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper,
    ): TaskListApi = TaskListRepositoryImpl(gateway, prefs, responseHelper )

}
