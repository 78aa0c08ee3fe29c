/*
 * Loads the assets available for a new task and picks a default one. getSelectedAsset requests the
 * first 200 assets with no search text, filtered by the selected location and company pks. It
 * keeps a single result, or otherwise the current asset if it is among the results. getAssetList
 * makes the remote call on the io2 scheduler and maps it with AssetsListMapper. The network state
 * stream is passed through from the repository.
 */
package app.task.create

import app.sync.UserRepository
import app.task.ui.TaskAttributesSelection
import app.tasks.TaskListApi
import app.schedule.SchedulerProvider
import app.util3.ValueHolder
import connectivity.ConnectionState
import io.reactivex.Flowable
import io.reactivex.Single
import mapper.AssetsListMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateWelbeRenWrapper
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel

class CreateWelbeRenInteractor(
    private val settingsUseCase: UserRepository,
    private val createTaskRemoteDataSource: TaskListApi,
    private val schedulers: SchedulerProvider,
    private val assetsListMapper: AssetsListMapper
) {

    fun getSelectedAsset(attributesSelection: TaskAttributesSelection): Single<ValueHolder<CreateTaskListAssetModel>> {
        // The company pk is sent as the client filter, and a missing location or company is sent
        // as the text "null", because toString() is called on a null pk.
        val result = getAssetList(
            attributesSelection.location?.pk.toString(),
            attributesSelection.company?.pk.toString(), 200, 1, "")
            .map { welbeRen ->
                // A single result is picked directly, otherwise the current selection is kept if it is listed
                var selectedItem: CreateTaskListAssetModel? = null
                // Example: if the list holds one asset, it is selected even when another asset was
                // chosen before; if it holds three and one equals the current asset, that one is
                // kept; if none match, the holder carries null.
                if (welbeRen.results.size == 1) selectedItem = welbeRen.results[0] else if (attributesSelection.asset != null) for (model in welbeRen.results) {
                    if (model == attributesSelection.asset) selectedItem = model
                }
                // Wrapping lets the Single emit a result even when no asset was chosen.
                ValueHolder(selectedItem)
            }
        return result
    }

    fun getAssetList(location: String, client: String, size: Int, page: Int, search: String): Single<CreateWelbeRenWrapper> {

        // Arguments go through in the API's order: location, client, size, page, search.
        val result = createTaskRemoteDataSource.getAssetList(location, client, size, page, search)
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.io2())
                .map { response ->
                    assetsListMapper.mapRemote(
                        search,
                        response
                    )
                }

        return result
    }

    fun getSettingsProvider(): Flowable<ConnectionState> {
        return settingsUseCase.observeNetworkEvents()
    }
}
