/*
 * Searches local tasks as text is typed. onSearchTextChanged pushes text, and observeSearchResults
 * waits 800 ms without new text, then trims and lowercases it. It runs the lookup through
 * fromCallable and localizes the dates in the results. switchMap discards an older query's results
 * once newer text arrives. No scheduler is set, so the lookup runs on the computation thread that
 * debounce emits on.
 */
package app.tasks3

import app.date.TaskDateLocalizer
import app.form.model.TaskModel
import app.tasks.TaskLocalDataSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

class TaskSearchViewModel(private val tasksDataSource: TaskLocalDataSource,
                          private val formatter: TaskDateLocalizer) {

    // Emits the raw search text
    private val subjectText: PublishSubject<String> = PublishSubject.create()

    // Public API
    fun observeSearchResults(): Observable<List<TaskModel>> =
        subjectText.debounce(800, TimeUnit.MILLISECONDS)
            .map(::normalizeText)
            .switchMap { searchTasksRequest(it) }
            .map(::mapSearchResults)

    private fun normalizeText(text: String): String {
        text.trim()
            .toString()
            .lowercase(Locale.getDefault())
            .also { return it }
    }

    /**
     * The query runs only when switchMap subscribes. An exception from searchTasks arrives as an
     * error and ends the result stream.
     */
    private fun searchTasksRequest(textSearch: String): ObservableSource<List<TaskModel>>
            = Observable.fromCallable { searchTasks(textSearch) }


    private fun searchTasks(textSearch: String): List<TaskModel> {
        return tasksDataSource.searchTasks(textSearch)
    }

    private fun mapSearchResults(list: List<TaskModel>): List<TaskModel> {
        return formatter.localizeTasks(list)
    }

    fun onSearchTextChanged(text: String) = subjectText.onNext(text)
}
