/*
 * Searches contacts remotely for a given location and client, driven by text pushed through
 * setSearchText. The stream debounces for 400 ms, trims and lowercases the text, then fetches page
 * 1 of 20 contacts and maps the list envelope into a wrapper. Request errors are caught per query,
 * so one failed lookup leaves later searches working.
 */
package app.tasks3

import app.tasks.TaskListApi
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.ObservableSource
import mapper.CreateTaskContactMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskContactWrapper
import aldalia.com.aldalia.data.model.entities.remote.base.ResponseList
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateTaskContactSearcher(
    private val createTaskRemoteDataSource: TaskListApi,
    private val contactsListMapper: CreateTaskContactMapper
) {

    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * location and client are fixed for the life of the returned stream. Calling again builds a
     * separate stream on the same subject.
     */
    fun getContacts(location: String, client: String): Observable<CreateTaskContactWrapper> {
        return searchSubject
            .debounce(400, TimeUnit.MILLISECONDS)
            .map { normalizeText(it) }
            .switchMap {
                // Observable.wrap turns the returned ObservableSource into an Observable so
                // onErrorResumeNext can be applied. Because the handler sits inside switchMap, a
                // failing request completes empty and the outer stream stays alive.
                Observable.wrap(searchContactsRemote(location, client, it))
                    .onErrorResumeNext(Observable.empty<CreateTaskContactWrapper>())
            }
    }

    private fun normalizeText(text: String): String {
        return text.trim().toLowerCase(Locale.getDefault())
    }

    private fun searchContactsRemote(
        location: String,
        client: String,
        textSearch: String
    ): ObservableSource<CreateTaskContactWrapper> {
        // The search always starts at page index 1 with 20 items, and no further pages are
        // requested here.
        val defaultPageIndex = 1
        val defaultPageZise = 20
        return createTaskRemoteDataSource.getContactList(
            location,
            client,
            defaultPageZise,
            defaultPageIndex,
            textSearch
        )
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map { mapContacts(textSearch, it) }
    }

    /**
     * The mapper gets the whole ResponseList envelope plus the query text, not a bare list of
     * contacts.
     */
    private fun mapContacts(
        textSearch: String,
        it: ResponseList<CreateTaskListContactResponse>
    ) = contactsListMapper.createContactWrapper(textSearch, it)

    fun setSearchText(text: String) {
        searchSubject.onNext(text)
    }
}
