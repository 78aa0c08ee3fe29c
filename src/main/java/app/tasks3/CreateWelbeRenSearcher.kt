package app.tasks3

import app.tasks.TaskListApi
import k9.a_2
import l9.b_2
import m8.o_2
import m8.r_2
import mapper.AssetsListMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateWelbeRenWrapper
import aldalia.com.aldalia.data.model.entities.remote.base.ResponseList
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateWelbeRenSearcher(
    private val createTaskRemoteDataSource: TaskListApi,
    private val assetsListMapper: AssetsListMapper
) {

    private val searchSubject: b_2<String> = b_2.u0()

    fun getAssets(location: String, client: String): o_2<CreateWelbeRenWrapper> {
        // Debounce first, so only text that has been still for 400 ms is normalised and searched.
        return searchSubject
            .i(400, TimeUnit.MILLISECONDS)
            .U { normalizeText(it) }
            .l0 { searchAssetsRemote(location, client, it) }
    }

    private fun normalizeText(text: String): String {
        return text.trim().toLowerCase(Locale.getDefault())
    }

    private fun searchAssetsRemote(
        location: String,
        client: String,
        textSearch: String
    ): r_2<CreateWelbeRenWrapper> {
        // Always the first page of 20; later pages are never requested here.
        val defaultPageIndex = 1
        val defaultPageZise = 20
        return createTaskRemoteDataSource.getAssetList(
            location,
            client,
            defaultPageZise,
            defaultPageIndex,
            textSearch
        )
            .D(a_2.c())
            .H()
            .U { mapAssets(textSearch, it) }
    }

    private fun mapAssets(
        textSearch: String,
        it: ResponseList
    ) = assetsListMapper.createAssetWrapper(textSearch, it)


    fun setSearchText(text: String) {
        searchSubject.c(text)
    }
}
