/*
 * Turns typed text into a remote assignee lookup. setSearchText pushes raw text into a subject,
 * and getAssignees builds the stream that trims and lowercases it, waits for 400 ms without new
 * text, requests the first page of assignees and maps the reply into a wrapper. The subject does
 * not replay, so text set before getAssignees is subscribed is lost.
 */
package app.tasks3

import app.tasks.TaskListApi
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.ObservableSource
import mapper.AssigneeListMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateTaskAssigneeSearcher(
    private val createTaskRemoteDataSource: TaskListApi,
    private val assigneeListMapper: AssigneeListMapper
) {

    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    fun getAssignees(): Observable<CreateTaskAssigneeWrapper> {
        // Normalizing happens before the debounce, so each keystroke is normalized. Only the last
        // value survives: typing "Ann " then "Anna" within 400 ms searches just "anna".
        return searchSubject.map { normalizeText(it) }
            .debounce(400, TimeUnit.MILLISECONDS)
            .switchMap { searchAssigneesRemote(it) }
    }

    private fun normalizeText(text: String): String {
        return text.trim().toLowerCase(Locale.getDefault())
    }

    private fun searchAssigneesRemote(textSearch: String): ObservableSource<CreateTaskAssigneeWrapper> {
        // Only the first page of 20 entries is requested, and this class never asks for later
        // pages.
        val defaultPageIndex = 1
        val defaultPageZise = 20
        return createTaskRemoteDataSource.getAssigneeList(
            defaultPageZise,
            defaultPageIndex,
            textSearch
        )
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map { mapAssignees(textSearch, it) }
    }

    private fun mapAssignees(
        textSearch: String,
        it: CreateTaskListAssigneeResponse
    ) = assigneeListMapper.createAssigneeWrapper(textSearch, it)

    fun setSearchText(text: String) {
        searchSubject.onNext(text)
    }
}
