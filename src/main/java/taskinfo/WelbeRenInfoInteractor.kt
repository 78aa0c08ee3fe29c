/*
 * Loads a WelbeRenInfo by id, keeps only owners confirmed by an assignees request, and maps the
 * result either to a task-creation preset with asset, location and company, or to an
 * AssetInfoItem. getWelbeRenInfo performs both remote calls on the io scheduler and emits on the
 * main thread. getCreateTaskPreset builds on getWelbeRenInfo. Edit permission and connectivity are
 * delegated.
 */
package taskinfo

import assetinfo.AssetInfoItem
import datasource.UsersDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.NetworkStateCase
import app.repository2.TasksRemoteDataSource
import taskcreate.CreateTaskPreset
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.info.WelbeRenInfo

class WelbeRenInfoInteractor(
    private val tasksRemoteDataSource: TasksRemoteDataSource,
    private val networkStateCase: NetworkStateCase,
    private val usersDataSource: UsersDataSource
) {
    // Keeps only the owners that are still among the assignees returned by the server
    private fun filterOwners(info: WelbeRenInfo): Single<WelbeRenInfo> {
        val owners = info.owners
        // Without owners the record is emitted as is, with no extra request.
        if (owners != null) {
            val ownerIds = owners.map { it.pk }
            // The response's users act as an allow list: owners with any other pk are removed in
            // place, and a null result list keeps every owner.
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

    fun getWelbeRenInfo(id: Long): Single<WelbeRenInfo> =
        tasksRemoteDataSource.getWelbeRenInfo(id)
            .flatMap { filterOwners(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getCreateTaskPreset(id: Long): Single<CreateTaskPreset> =
        getWelbeRenInfo(id).map { info ->
            val assetModel = CreateTaskListAssetModel(info.pk, info.name)
            // A missing location leaves both the location and company models null.
            val locationModel = info.location?.let { location ->
                CreateTaskListLocationModel(
                    location.pk.toInt(), location.name, location.rawAddress,
                    location.client.mainLocation, true
                )
            }
            // The company is the location's client; a null client also yields no company.
            val companyModel = info.location?.client?.let { client ->
                CreateTaskListCompanyModel(client.pk.toInt(), client.name, true, client.mainLocation)
            }
            CreateTaskPreset(companyModel, locationModel, assetModel)
        }

    fun toAssetInfoItem(item: WelbeRenInfo): AssetInfoItem {
        val location = if (item.location == null) null
        else CrmItem(item.location.pk.toString(), item.location.rawAddress)
        val owners = item.owners?.map {
            CrmItem(it.pk, it.firstName + " " + it.lastName)
        }?.toMutableList()
        // Arguments are positional; null fills the slot after location.
        return AssetInfoItem(
            item.name, item.internalAddress, item.description, location, null,
            item.status, item.type, item.model, item.productionDate, item.installationDate,
            item.warrantyEndDate, item.serialNumber, item.contract, item.inventoryNumber, owners
        )
    }

    fun isEditAllowed(): Boolean = usersDataSource.isEditAllowed()

    fun isOnline(): Boolean = networkStateCase.isOnline()
}
