/*
 * Searches task templates remotely as the user types, using the same subject, debounce and
 * switchMap flow as the location search but with no scope parameters. onQueryChanged feeds raw
 * text in. observeTemplateSearch waits 400 ms without new text, normalizes it, and swaps to a
 * request for the newest query, discarding older responses.
 */
package app.tasks3

import app.tasks.TaskListApi
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import mapper.TaskTemplateListMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskFormWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormResponse
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateTaskTemplateSearch(
    private val createTaskRemoteDataSource: TaskListApi,
    private val taskTemplateListMapper: TaskTemplateListMapper) {

    private fun searchTemplates(textSearch: String): ObservableSource<CreateTaskFormWrapper> {

        // Asks for 20 forms at offset 1 on the io scheduler. There is no error fallback here, so a
        // failed request reaches subscribers of observeTemplateSearch as an error and ends that
        // stream.
        return createTaskRemoteDataSource.getFormList(limit = 20, offset = 1, query = textSearch)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map { mapTemplateResponse(textSearch, it) }
    }

    // Emits the raw search text
    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    // Public API
    fun observeTemplateSearch(): Observable<CreateTaskFormWrapper> =
        searchSubject.debounce(400, TimeUnit.MILLISECONDS)
            .map(::normalizeQuery)
            .switchMap { searchTemplates(it) }

    /**
     * Trims and lowercases with the default locale. For example, " Inspection " becomes
     * "inspection".
     */
    private fun normalizeQuery(text: String): String {
        text.trim()
            .toString()
            .lowercase(Locale.getDefault())
            .also { return it }
    }

    private fun mapTemplateResponse(textSearch: String, it: CreateTaskListFormResponse): CreateTaskFormWrapper {
        return taskTemplateListMapper.toFormWrapper(textSearch, it)
    }

    /**
     * Nothing is emitted unless observeTemplateSearch has already been subscribed.
     */
    fun onQueryChanged(text: String) = searchSubject.onNext(text)
}
