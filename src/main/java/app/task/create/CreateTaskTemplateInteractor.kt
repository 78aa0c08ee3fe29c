/*
 * Fetches a paged, searchable list of task forms and exposes the repository's network state
 * stream. The remote call runs on the io2 scheduler, and TaskTemplateListMapper turns the response
 * into a CreateTaskFormWrapper.
 */
package app.task.create

import app.sync.UserRepository
import app.tasks.TaskListApi
import app.schedule.SchedulerProvider
import connectivity.ConnectionState
import io.reactivex.Flowable
import io.reactivex.Single
import mapper.TaskTemplateListMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskFormWrapper

class CreateTaskTemplateInteractor(
    private val settingsUseCase: UserRepository,
    private val createTaskRemoteDataSource: TaskListApi,
    private val schedulers: SchedulerProvider,
    private val taskTemplateListMapper: TaskTemplateListMapper
) {

    fun getTaskTemplates(size: Int, page: Int, search: String): Single<CreateTaskFormWrapper> {
        // Size, page and search pass to getFormList in the same order; the search text is also
        // given to the mapper alongside the response.
        val result = createTaskRemoteDataSource.getFormList( size, page, search)
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.io2())
            .map { response ->
                taskTemplateListMapper.mapRemote(
                    search,
                    response
                )
            }
        return result
    }

    fun getSettingsProvider(): Flowable<ConnectionState> {
        // Returned unchanged from the repository, with no scheduler applied here.
        return settingsUseCase.observeNetworkEvents()
    }
}
