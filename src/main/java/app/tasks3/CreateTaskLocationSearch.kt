/*
 * Turns typed text into remote location searches. onQueryChanged pushes raw text into a subject.
 * observeLocationSearch waits for 400 ms without new text, trims and lowercases it, and starts a
 * request scoped to the given asset, client and contact. switchMap drops the result of an older
 * request once newer text arrives. Text sent before anyone subscribes is lost, because a
 * PublishSubject replays nothing.
 */
package app.tasks3

import app.tasks.TaskListApi
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import mapper.CreateTaskLocationMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskLocationWrapper
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateTaskLocationSearch(
    private val createTaskRemoteDataSource: TaskListApi,
    private val locationsListMapper: CreateTaskLocationMapper) {

    private fun searchLocations(
        asset: String,
        client: String,
        contact: String,
        textSearch: String): ObservableSource<CreateTaskLocationWrapper> {

        // Asks for 20 locations at offset 1 on the io scheduler and hands the query text to the
        // mapper with each response. A failed request becomes an empty stream, so the outer search
        // stream stays alive and the next query still runs.
        return createTaskRemoteDataSource.getLocationList(asset, client, contact, limit = 20, offset = 1, query = textSearch)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map { mapLocationResponse(textSearch, it) }
            .onErrorResumeNext(Observable.empty<CreateTaskLocationWrapper>())
    }

    // Emits the raw search text
    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    // Public API
    fun observeLocationSearch(asset: String, client: String, contact: String): Observable<CreateTaskLocationWrapper> =
        searchSubject.debounce(400, TimeUnit.MILLISECONDS)
            .map(::normalizeQuery)
            .switchMap { searchLocations(asset, client, contact, it) }

    /**
     * The also block returns the transformed text from the function. For example, "  Main St "
     * becomes "main st" under an English default locale.
     */
    private fun normalizeQuery(text: String): String {
        text.trim()
            .toString()
            .lowercase(Locale.getDefault())
            .also { return it }
    }

    private fun mapLocationResponse(textSearch: String, it: CreateTaskListLocationResponse): CreateTaskLocationWrapper {
        return locationsListMapper.toLocationWrapper(textSearch, it)
    }

    /**
     * Each call restarts the 400 ms debounce window, and only the last text inside it is searched.
     */
    fun onQueryChanged(text: String) = searchSubject.onNext(text)
}
