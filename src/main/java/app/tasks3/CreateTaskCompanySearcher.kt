/*
 * Searches companies remotely for a fixed asset, location and contact, driven by text pushed
 * through setSearchText. The stream waits for 400 ms of quiet, trims and lowercases the text,
 * requests the first 20 matches and maps them into a wrapper. A failed request yields nothing for
 * that query while the stream stays open for the next text.
 */
package app.tasks3

import app.tasks.TaskListApi
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.ObservableSource
import mapper.CreateTaskCompanyMapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskCompanyWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyResponse
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateTaskCompanySearcher(
    private val createTaskRemoteDataSource: TaskListApi,
    private val companiesListMapper: CreateTaskCompanyMapper
) {

    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * The three filters are captured once per call. To search with other filters, call
     * getCompanies again and subscribe to the new stream.
     */
    fun getCompanies(
        asset: String,
        location: String,
        contact: String
    ): Observable<CreateTaskCompanyWrapper> {
        // The debounce runs before normalization, so only the settled text is trimmed and
        // lowercased. Nothing drops repeats, so "Acme " and later "acme" both trigger a request.
        return searchSubject.debounce(400, TimeUnit.MILLISECONDS)
            .map { normalizeText(it) }
            .switchMap { searchCompaniesRemote(asset, location, contact, it) }
    }

    private fun normalizeText(text: String): String {
        return text.trim().toLowerCase(Locale.getDefault())
    }

    private fun searchCompaniesRemote(
        asset: String,
        location: String,
        contact: String,
        textSearch: String
    ): ObservableSource<CreateTaskCompanyWrapper> {
        val defaultPageIndex = 1
        val defaultPageZise = 20
        return createTaskRemoteDataSource.getCompanyList(
            asset,
            location,
            contact,
            defaultPageZise, defaultPageIndex, textSearch
        )
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map { mapCompanies(textSearch, it) }
            .onErrorResumeNext(Observable.empty<CreateTaskCompanyWrapper>())
    }

    /**
     * The mapper gets the query text together with the raw response.
     */
    private fun mapCompanies(textSearch: String, it: CreateTaskListCompanyResponse) =
        companiesListMapper.toCompanyWrapper(textSearch, it)

    fun setSearchText(text: String) {
        searchSubject.onNext(text)
    }
}
