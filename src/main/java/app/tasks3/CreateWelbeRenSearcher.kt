/*
 * Searches assets remotely for a given location and client. setSearchText feeds a subject, and
 * getAssets turns it into a stream that waits for 400 ms without new text, trims and lowercases
 * it, fetches page 1 of 20 assets and maps them into a CreateWelbeRenWrapper. A failed request
 * produces no item, and the stream goes on handling later text.
 */
package app.tasks3

import app.tasks.TaskListApi
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.ObservableSource
import mapper.AssetsListMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateWelbeRenWrapper
import aldalia.com.aldalia.data.model.entities.remote.base.ResponseList
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateWelbeRenSearcher(
    private val createTaskRemoteDataSource: TaskListApi,
    private val assetsListMapper: AssetsListMapper
) {

    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Each call captures location and client for its own stream. All streams share one subject, so
     * a single setSearchText reaches every subscriber.
     */
    fun getAssets(location: String, client: String): Observable<CreateWelbeRenWrapper> {
        return searchSubject
            .debounce(400, TimeUnit.MILLISECONDS)
            .map { normalizeText(it) }
            .switchMap { searchAssetsRemote(location, client, it) }
    }

    private fun normalizeText(text: String): String {
        return text.trim().toLowerCase(Locale.getDefault())
    }

    private fun searchAssetsRemote(
        location: String,
        client: String,
        textSearch: String
    ): ObservableSource<CreateWelbeRenWrapper> {
        // Page index 1 and size 20 are fixed, so only the first 20 matches are ever loaded.
        val defaultPageIndex = 1
        val defaultPageZise = 20
        return createTaskRemoteDataSource.getAssetList(
            location,
            client,
            defaultPageZise,
            defaultPageIndex,
            textSearch
        )
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map { mapAssets(textSearch, it) }
            .onErrorResumeNext(Observable.empty<CreateWelbeRenWrapper>())
    }

    private fun mapAssets(
        textSearch: String,
        it: ResponseList<CreateTaskListAssetResponse>
    ) = assetsListMapper.createAssetWrapper(textSearch, it)


    fun setSearchText(text: String) {
        searchSubject.onNext(text)
    }
}
