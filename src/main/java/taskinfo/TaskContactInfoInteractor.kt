/*
 * Loads a TaskContactInfo by id, drops owners that the assignees request does not return, and maps
 * the contact either to a task-creation preset or to a ContactInfoItem. getTaskContactInfo runs
 * both remote calls on the io scheduler and delivers on the main thread. getCreateTaskPreset
 * reuses it, so presets always see the filtered owners. isEditAllowed and isOnline only delegate.
 */
package taskinfo

import contactinfo.ContactInfoItem
import datasource.UsersDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.NetworkStateCase
import app.repository2.TasksRemoteDataSource
import taskcreate.CreateTaskPreset
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskContactInfo

class TaskContactInfoInteractor(
    private val tasksRemoteDataSource: TasksRemoteDataSource,
    private val networkStateCase: NetworkStateCase,
    private val usersDataSource: UsersDataSource
) {
    // Keeps only the owners that are still among the assignees returned by the server
    private fun filterOwners(info: TaskContactInfo): Single<TaskContactInfo> {
        val owners = info.owners
        // A null owners list skips the assignees request entirely.
        if (owners != null) {
            val ownerIds = owners.map { it.pk }
            // Owners whose pk is missing from the response's users are removed from the same list
            // the record holds, so the emitted record is the mutated input. Null results leave the
            // owners untouched.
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

    fun getTaskContactInfo(id: Long): Single<TaskContactInfo> =
        tasksRemoteDataSource.getTaskContactInfo(id)
            .flatMap { filterOwners(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getCreateTaskPreset(id: Long): Single<CreateTaskPreset> =
        getTaskContactInfo(id).map { info ->
            val contactModel = CreateTaskListContactModel(info.pk, info.fullName, info.phoneNumber, info.email)
            // Location and company are only prefilled when the contact has exactly one location
            val location = if (info.locations != null && info.locations.size == 1) info.locations[0] else null
            val locationModel = location?.let {
                CreateTaskListLocationModel(
                    it.pk.toInt(), it.name, it.rawAddress,
                    it.client.mainLocation, true
                )
            }
            // The company comes from the client of that same location, so with zero or two
            // locations the preset carries only the contact.
            val companyModel = location?.let {
                CreateTaskListCompanyModel(it.client.pk.toInt(), it.client.name, true, it.client.mainLocation)
            }
            // The contact is passed by name because the third positional slot takes an asset
            // model.
            CreateTaskPreset(companyModel, locationModel, contact = contactModel)
        }

    fun toContactInfoItem(item: TaskContactInfo): ContactInfoItem {
        // An empty locations list is turned into null, not an empty list.
        val locations = if (item.locations.isNullOrEmpty()) null
        else item.locations.map {
            CrmItem(it.pk.toString(), it.rawAddress, it.pk, it.client.pk)
        }
        val owners = item.owners?.map {
            CrmItem(it.pk, it.firstName + " " + it.lastName)
        }?.toMutableList()
        // Arguments are positional and must follow ContactInfoItem's parameter order; an empty
        // list fills the slot after locations.
        return ContactInfoItem(
            item.fullName, item.email, item.phoneNumber, item.description, item.job,
            item.speciality, locations?.toMutableList(), arrayListOf(), item.status, item.type,
            item.priority, owners
        )
    }

    fun isEditAllowed(): Boolean = usersDataSource.isEditAllowed()

    fun isOnline(): Boolean = networkStateCase.isOnline()
}
