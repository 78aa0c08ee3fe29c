/*
 * Searches epics in local storage as the user types. Text from setSearchText waits for 800 ms
 * without new input, is trimmed and lowercased, and is queried through searchTaskSummaries. The
 * resulting EpicLocal list is mapped to EpicModel, has its dates localized and is sorted with a
 * start-date comparator. Stages run in that fixed order, so sorting sees the already localized
 * models.
 */
package app.tasks3

import tasks.sorting.TaskStartDateComparator
import app.date.DateFormatter
import app.date.EpicDateLocalizer
import app.form.model.EpicModel
import app.localdata.EpicLocal
import app.tasks.TaskLocalDataSource
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.ObservableSource
import mapper.EpicUiMapper
import java.util.Locale
import java.util.concurrent.TimeUnit

class EpicSearchRepository(
    private val tasksDataSource: TaskLocalDataSource,
    private val epicEntityMapper: EpicUiMapper,
    private val formatEpicPlanedDateTime: EpicDateLocalizer
) {

    private val searchSubject = PublishSubject.create<String>()
    /**
     * lazy builds the comparator and its DateFormatter on the first sort, then reuses the same
     * instance for every later emission.
     */
    private val epicDateComparator = lazy {
        TaskStartDateComparator(
            DateFormatter()
        )
    }

    private fun getEpicDateComparator(): TaskStartDateComparator {
        return epicDateComparator.value
    }

    fun getEpics(): Observable<List<EpicModel>> {
        return searchSubject
            .debounce(800, TimeUnit.MILLISECONDS)
            .map { normalizeSearchText(it) }
            .switchMap { searchEpicsLocal(it) }
            .map { mapEpicEntities(it) }
            .map { formatEpicDates(it) }
            .map { sortEpics(it) }
    }

    private fun sortEpics(it: List<EpicModel>) =
        it.sortedWith(getEpicDateComparator())

    private fun formatEpicDates(it: List<EpicModel>) =
        formatEpicPlanedDateTime.localizeEpics(it)

    private fun normalizeSearchText(text: String): String {
        return text.trim().lowercase(Locale.getDefault())
    }

    private fun searchEpicsLocal(textSearch: String): ObservableSource<List<EpicLocal>> {
        // fromCallable defers the local query until subscription. Anything it throws is delivered
        // as onError.
        return Observable.fromCallable { queryEpics(textSearch) }
    }

    private fun queryEpics(textSearch: String): List<EpicLocal> {
        return tasksDataSource.searchTaskSummaries(textSearch)
    }

    private fun mapEpicEntities(it: List<EpicLocal>) =
        epicEntityMapper.transformAll(it)


    fun setSearchText(text: String) {
        searchSubject.onNext(text)
    }
}
