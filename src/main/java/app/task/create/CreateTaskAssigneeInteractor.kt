/*
 * Supplies assignee data for task creation: the current user as an assignee model, a paged and
 * searchable remote assignee list, and a stream of network connection states. The remote list is
 * requested through TaskListApi, then subscribed and observed on the io2 scheduler. As a result,
 * the mapper runs on that scheduler and the result is delivered there.
 */
package app.task.create

import app.sync.UserRepository
import app.tasks.TaskListApi
import app.tasks.UserDataSource
import app.comments3.userDao
import app.taskform.userId
import app.schedule.SchedulerProvider
import connectivity.ConnectionState
import io.reactivex.Flowable
import io.reactivex.Single
import mapper.AssigneeListMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class CreateTaskAssigneeInteractor(
    private val settingsUseCase: UserRepository,
    private val createTaskRemoteDataSource: TaskListApi,
    private val schedulers: SchedulerProvider,
    private val assigneeListMapper: AssigneeListMapper,
    private val usersDataSource: UserDataSource
) {

    fun getCurrentUserAssignee(): CreateTaskListAssigneeModel {
        val me = usersDataSource.userDao
        // Built synchronously from the user object on the calling thread, unlike the list call;
        // the trailing false is passed positionally as the model's last constructor argument.
        return CreateTaskListAssigneeModel(
            me.userId, me.firstName, me.lastName, me.avatar, false)
    }

    fun getAssigneeList( size: Int,
                page: Int, search: String): Single<CreateTaskAssigneeWrapper> {
        val result = createTaskRemoteDataSource.getAssigneeList( size, page, search)
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.io2())
                .map {
                    // The search text is passed to the mapper with the raw response; size and page
                    // only shape the request.
                    assigneeListMapper.mapRemote(
                        search,
                        it
                    )
                }

        return result
    }

    fun getSettingsProvider(): Flowable<ConnectionState> {
        // Passes the repository's network event stream through unchanged, with no scheduler or
        // filtering applied here.
        return settingsUseCase.observeNetworkEvents()
    }
}
