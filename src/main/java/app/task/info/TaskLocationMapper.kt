package app.task.info

import app.callbacks.LocationData
import app.map.LocationInfo
import app.repository2.TasksRemoteDataSource
import app.task.status.TaskStatusInteractor
import app.taskdetail2.CrmSelection
import app.tasks.UserDataSource
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskLocationInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TaskLocationMapper(private val tasksRemoteDataSource: TasksRemoteDataSource,
                         private val networkStateCase: TaskStatusInteractor,
                         private val usersDataSource: UserDataSource) {

    fun getTaskLocationInfo(id: Long): Single<TaskLocationInfo> {
        return tasksRemoteDataSource.getTaskLocation(id)
                .flatMap { it.fetchOwnersWithAssignees() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadTaskListModel(id: Long): Single<CrmSelection> {
        return getTaskLocationInfo(id).map {
            // Ids are narrowed with toInt. With no client, the location's main location is null
            // and the company stays null, so CrmSelection gets only the location.
            val location = CreateTaskListLocationModel(it.id.toInt(), it.name, it.rawAddress, it.client?.mainLocation, true)
            val company = it.client?.let { client ->
                CreateTaskListCompanyModel(client.id.toInt(), client.name, true, client.mainLocation)
            }
            CrmSelection(company, location)
        }
    }

    fun toDomainLocation(item: TaskLocationInfo): LocationData {
        return LocationData(name = item.name,
                description = item.description,
                info = LocationInfo(address = item.rawAddress, latitude = item.point?.coordinates?.get(0),
                        longitude = item.point?.coordinates?.get(1)),
                radius = item.radius?.toInt(),
                client = item.client,
                region = item.region,
                group = item.group,
                status = item.status,
                priority = item.priority,
                type = item.type,
                owners = item.owners?.map { CrmItem(id = it.pk, name = "${it.firstName} ${it.lastName}") }?.toList()
        )
    }

    fun isUserCached() = usersDataSource.isUserActive()
    fun isNetworkAvailable() = networkStateCase.isEnabled()

    private fun keepInfo(info: TaskLocationInfo, response: CreateTaskListAssigneeResponse): TaskLocationInfo {
        return info
    }

    private fun TaskLocationInfo.fetchOwnersWithAssignees(): Single<TaskLocationInfo> {
        // Without owners, the info is emitted unchanged. Otherwise one request covers all owner
        // pks, with limit 1000 and offset 1. It prunes the owners in place before the same object
        // is emitted, and its failure fails the whole Single.
        return owners?.let { owners ->
            tasksRemoteDataSource.createTaskListAssignees(limit = 1000, offset = 1, users = owners.map { it.pk })
                    .doOnSuccess { removeUnassignedOwners(this, it) }
                    .map { response -> keepInfo(this, response) }

        } ?: Single.just(this)
    }

    // Keeps only the owners that appear among the returned assignees
    private fun removeUnassignedOwners(info: TaskLocationInfo, response: CreateTaskListAssigneeResponse?) {
        // A null response or null results leave the owners untouched. Example: owners 1, 2 and 3
        // with assignee users 2 and 5 leave only owner 2.
        response?.results?.map{it.user}?.let { usersInCluster ->
            info.owners?.removeIf { !usersInCluster.contains(it.pk) }
        }
    }
}
