/*
 * Loads an ElveTo record by id, trims its owners to those confirmed by an assignees request, and
 * turns the record into either a task-creation preset or a ClientInfoItem for display. getElveTo
 * is the shared entry point: both remote calls run on the io scheduler and results arrive on the
 * Android main thread. getCreateTaskPreset builds on getElveTo. The permission and connectivity
 * checks are plain delegations.
 */
package taskinfo

import clientinfo.ClientInfoItem
import datasource.UsersDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.NetworkStateCase
import app.repository2.TasksRemoteDataSource
import taskcreate.CreateTaskPreset
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.info.ElveTo

class ElveToInteractor(
    private val tasksRemoteDataSource: TasksRemoteDataSource,
    private val networkStateCase: NetworkStateCase,
    private val usersDataSource: UsersDataSource
) {
    // Keeps only the owners that are still among the assignees returned by the server
    private fun filterOwners(info: ElveTo): Single<ElveTo> {
        val owners = info.owners
        // With no owners list the record passes through unchanged and no assignees request is
        // made.
        if (owners != null) {
            val ownerIds = owners.map { it.pk }
            // The owners are filtered in place: after the call, any owner whose pk is not among
            // the returned users is removed. For example, owners 5 and 7 with users [7] leave only
            // 7, and a null result list leaves the owners as they were.
            return tasksRemoteDataSource.getAssignees(1000, 1, ownerIds)
                .doOnSuccess { response ->
                    val usersInCluster = response?.results?.map { it.user }
                    if (usersInCluster != null) {
                        info.owners.removeIf { !usersInCluster.contains(it.pk) }
                    }
                }.map { info }
        }
        return Single.just(info)
    }

    fun getElveTo(id: Long): Single<ElveTo> =
        tasksRemoteDataSource.getElveTo(id)
            .flatMap { filterOwners(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getCreateTaskPreset(id: Long): Single<CreateTaskPreset> =
        getElveTo(id).map { info ->
            val clientModel = CreateTaskListCompanyModel(info.pk.toInt(), info.name, true, info.mainLocation?.id)
            CreateTaskPreset(clientModel)
        }

    fun toClientInfoItem(item: ElveTo): ClientInfoItem {
        val mainLocation = if (item.mainLocation == null) null
        else CrmItem(
            item.mainLocation.id.toString(),
            item.mainLocation.rawAddress ?: "",
            item.mainLocation.id
        )
        val owners = item.owners?.map {
            CrmItem(it.pk, it.firstName + " " + it.lastName)
        }?.toMutableList()
        return ClientInfoItem(
            item.name, item.description, mainLocation, item.phoneNumber, item.email,
            item.siteAddress, item.parentCompany, item.billingInfo, item.city, item.employeesNumber,
            item.industry, item.priority, item.region, item.subregion, item.annualRevenue,
            item.size, item.status, item.type, item.externalId, owners
        )
    }

    fun isEditAllowed(): Boolean = usersDataSource.isEditAllowed()

    fun isOnline(): Boolean = networkStateCase.isOnline()
}
