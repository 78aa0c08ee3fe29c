/*
 * Loads the companies available for a new task and picks a default one from them.
 * getSelectedCompany requests the first 200 companies with no search text, filtered by the pks of
 * the currently selected asset, location and contact. It then reduces that list to at most one
 * company wrapped in a ValueHolder. getListCompany makes the remote call on the io2 scheduler and
 * maps the response with CreateTaskCompanyMapper.
 */
package app.task.create

import app.sync.UserRepository
import app.task.ui.TaskAttributesSelection
import app.tasks.TaskListApi
import app.schedule.SchedulerProvider
import app.util3.ValueHolder
import io.reactivex.Single
import mapper.CreateTaskCompanyMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskCompanyWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel

class CreateTaskCompanyInteractor(
    private val settingsUseCase: UserRepository,
    private val createTaskRemoteDataSource: TaskListApi,
    private val schedulers: SchedulerProvider,
    private val companiesListMapper: CreateTaskCompanyMapper
) {

    fun getSelectedCompany(attributesSelection: TaskAttributesSelection): Single<ValueHolder<CreateTaskListCompanyModel>> {
        // An absent asset, location or contact makes ?.pk null, and toString() on null yields the
        // text "null", which is then sent as that filter.
        val result = getListCompany(
            attributesSelection.asset?.pk.toString(),
            attributesSelection.location?.pk.toString(),
            attributesSelection.contact?.pk.toString(),
             200, 1, "")
            .map { taskCompany ->
                // A single result is picked directly, otherwise the current selection is kept if it is listed
                var selectedItem: CreateTaskListCompanyModel? = null
                // Example: one result is chosen even if it differs from the current company; with
                // zero or several results, the current company is kept only if an equal model
                // appears among them, otherwise the value is null. Only the 200 fetched items are
                // checked, and equality uses the model's equals.
                if (taskCompany.results.size == 1) selectedItem = taskCompany.results[0] else if (attributesSelection.company != null) for (model in taskCompany.results) {
                    if (model == attributesSelection.company) selectedItem = model
                }
                // ValueHolder carries the possibly null choice, since an RxJava 2 Single cannot
                // emit null.
                ValueHolder(selectedItem)
            }
        return result
    }

    fun getListCompany(asset: String, location: String, contact: String, size: Int,
                  page: Int, search: String): Single<CreateTaskCompanyWrapper> {

        // Subscribing and observing on io2 means both the request and the mapping run off the
        // caller's thread.
        val result = createTaskRemoteDataSource.getCompanyList(asset, location, contact, size, page, search)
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
