/*
 * Fetches the location choices for the asset, company and contact picked on the task form, and
 * preselects one when the answer is clear. getLocationForAttributes calls getListLocation, which
 * queries the remote API and maps the response on the IO scheduler, then picks a location from the
 * mapped results. The result is always a ValueHolder, which may hold null when nothing is chosen.
 */
package app.task.create

import app.schedule.SchedulerProvider
import app.tasks.TaskListApi
import app.task.ui.TaskAttributesSelection
import mapper.CreateTaskLocationMapper
import app.util3.ValueHolder
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskLocationWrapper

class TaskLocationListInteractor(
        private val createTaskRemoteDataSource: TaskListApi,
        private val schedulers: SchedulerProvider,
        private val locationsListMapper: CreateTaskLocationMapper
) {

    fun getLocationForAttributes(attributesSelection: TaskAttributesSelection): Single<ValueHolder<CreateTaskListLocationModel>> {
        // A missing asset, company or contact is sent as the text "null", because toString on a
        // null pk gives that string.
        return getListLocation(
                attributesSelection.asset?.pk.toString(),
                attributesSelection.company?.pk.toString(),
                attributesSelection.contact?.pk.toString(),
                200,
                1,
                ""
        ).map { wrapper ->
            var selectedLocation: CreateTaskListLocationModel? = null
            when {
                // A single result is selected even when the form already names a different
                // location.
                wrapper.results.size == 1 -> {
                    selectedLocation = wrapper.results[0]
                }
                attributesSelection.location != null -> {
                    // Every result is compared with the form's location; if several are equal, the
                    // last one wins. For example, with three results where only the second equals
                    // it, the second is selected.
                    wrapper.results.forEach { taskListOfferModel ->
                        when {
                            taskListOfferModel == attributesSelection.location -> {
                                selectedLocation = taskListOfferModel
                            }
                        }
                    }
                }
                else -> {
                    //Do nothing
                }
            }
            ValueHolder(selectedLocation)
        }
    }

    fun getListLocation(
            asset: String,
            client: String,
            contact: String,
            size: Int,
            page: Int,
            search: String
    ): Single<CreateTaskLocationWrapper> {
        return createTaskRemoteDataSource.getLocationList(
                asset,
                client,
                contact,
                size,
                page,
                search
        )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
                .map { listLocationsResponse ->
                    locationsListMapper.toLocationWrapper(
                            search,
                            listLocationsResponse
                    )
                }
    }

}
