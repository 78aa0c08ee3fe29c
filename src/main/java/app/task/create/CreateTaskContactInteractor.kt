/*
 * Loads the contacts available for a new task and picks a default one. getSelectedContact asks for
 * the first 200 contacts with no search text, filtered by the selected location and company pks.
 * It keeps a single result, or otherwise the current contact if it is listed, and wraps the choice
 * in a ValueHolder. getContactList calls the remote API on the io2 scheduler and maps the response
 * with CreateTaskContactMapper.
 */
package app.task.create

import app.task.ui.TaskAttributesSelection
import app.tasks.TaskListApi
import app.schedule.SchedulerProvider
import app.util3.ValueHolder
import io.reactivex.Single
import mapper.CreateTaskContactMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskContactWrapper
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

class CreateTaskContactInteractor(
     private val createTaskRemoteDataSource: TaskListApi,
    private val schedulers: SchedulerProvider,
    private val companiesListMapper: CreateTaskContactMapper
) {

    fun getSelectedContact(attributesSelection: TaskAttributesSelection): Single<ValueHolder<CreateTaskListContactModel>> {
        // The company pk is passed as the client filter; an absent location or company becomes the
        // text "null" through toString() on null.
        val result = getContactList(200, 1, "",
            attributesSelection.location?.pk.toString(), attributesSelection.company?.pk.toString())
            .map { welbeRen ->
                // A single result is picked directly, otherwise the current selection is kept if it is listed
                var selectedItem: CreateTaskListContactModel? = null
                // With exactly one result, that contact wins over the current selection; with zero
                // or several, the result is null unless an equal model to the current contact is
                // in the list.
                if (welbeRen.results.size == 1) selectedItem = welbeRen.results[0] else if (attributesSelection.contact != null) for (model in welbeRen.results) {
                    if (model == attributesSelection.contact) selectedItem = model
                }
                ValueHolder(selectedItem)
            }
        return result
    }

    fun getContactList(size: Int,
                       page: Int, search: String, location: String, client: String): Single<CreateTaskContactWrapper> {

        // Arguments are reordered here: the API takes location and client first, then size, page
        // and search.
        val result = createTaskRemoteDataSource.getContactList(location, client, size, page, search)
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.io2())
                .map { response ->
                    companiesListMapper.mapRemote(
                        search, response
                    )
                }
        return result
    }

}
