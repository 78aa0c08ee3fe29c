/*
 * Runs paged task searches against the remote source. search pushes a text, page and page size,
 * and observeSearch waits for 800 ms of quiet before fetching. Each returned task is changed in
 * place: its status is mapped and its planned dates are reformatted from the UTC API pattern to a
 * display pattern. Results are delivered on the Android main thread.
 */
package app.tasks3

import app.repository2.TasksRemoteDataSource
import extensions.withUtcTimeZone
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Maybe
import io.reactivex.Observable
import mapper.TaskStatusMapper
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskSearchRepository(
    private val tasksRemoteDataSource: TasksRemoteDataSource,
    private val taskStatusMapper: TaskStatusMapper
) {

    private val searchSubject = PublishSubject.create<PaginationSearch>()
    /**
     * No time zone is set on the display format, so UTC times parsed by apiDateFormat are shown in
     * the device's default zone, with English month abbreviations.
     */
    private val displayDateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH)
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        .withUtcTimeZone()

    private fun formatPlannedDate(date: String?): String? {

        if (!date.isNullOrEmpty()) {
            // Null or empty values are returned unchanged. A non-empty value must match the API
            // pattern, otherwise parse throws and fails the fetch.
            val dateResult = apiDateFormat.parse(date)!!
            return displayDateFormat.format(dateResult)
        } else {
            return date
        }
    }

    fun observeSearch(): Observable<PagingResult<List<SimpleTask>>> {
        return searchSubject
            .debounce(800, TimeUnit.MILLISECONDS)
            .flatMap { searchTasks(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun searchTasks(it: PaginationSearch) =
        fetchTasks(it)
            .toObservable()

    private fun fetchTasks(search: PaginationSearch): Maybe<PagingResult<List<SimpleTask>>> {
        return tasksRemoteDataSource
            .getTasks(
                search.page,
                search.pageSize,
                text = search.text
            )
            .doOnSuccess { it.normalizeTasks() }
            .subscribeOn(Schedulers.io())
    }

    private fun PagingResult<List<SimpleTask>>.normalizeTasks() {
        for (task in result) {
            // Status and dates are reassigned on the SimpleTask objects themselves, so the same
            // objects reach the subscriber already converted.
            task.taskStatus = taskStatusMapper.mapStatus(task.status)
            task.plannedStartAt = formatPlannedDate(task.plannedStartAt)
            task.plannedEndAt = formatPlannedDate(task.plannedEndAt)
        }
    }

    /**
     * Calls within 800 ms collapse, so only the last text and page combination is fetched.
     */
    fun search(text: String, pageSize: Int, page: Int) {
        searchSubject.onNext(
            PaginationSearch(
                text, page, pageSize
            )
        )
    }
}
