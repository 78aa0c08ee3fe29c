/*
 * Builds the epic list for a TaskFilter from locally stored tasks and epics. getFilteredEpics
 * localizes all tasks and keeps those whose status, planned start and overdue state pass the
 * filter. It gathers their epic ids, loads those epics, localizes them, filters them on their own
 * planned start, sorts them, then fills names and assignee profiles. createEpicsInRange asks the
 * data source to create epics for the filter's date span. Work runs on io2 and results arrive on
 * the UI scheduler.
 */
package app.tasks2

import app.date.DateFormatter
import app.date.EpicDateLocalizer
import app.date.TaskDateLocalizer
import app.form.model.EpicModel
import app.form.model.TaskModel
import app.schedule.SchedulerProvider
import app.task.status.TaskStatusInteractor
import app.tasks.TaskLocalDataSource
import app.tasks3.DateFormatCache
import extensions.endOfDay
import extensions.startOfDay
import extensions.withUtcTimeZone
import app.tasks5.DueState
import app.tasks5.TaskFilter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.reactivex.Completable
import io.reactivex.Flowable
import tasks.sorting.TaskStartDateComparator
import io.reactivex.BackpressureStrategy
import mapper.EpicUiMapper

class TaskListLoader(

        private val networkStateCase: TaskStatusInteractor,
        private val schedulers: SchedulerProvider,
        private val epicEntityMapper: EpicUiMapper,
        tasksDataSource: TaskLocalDataSource,
        private val selectedDateUseCase: DateFormatCache,
        private val dateFormatter: DateFormatter,
        private val formatEpicPlanedDateTime: EpicDateLocalizer,
        private val formatter: TaskDateLocalizer

) : EpicEnricher(tasksDataSource) {

    private val tasksDataSource3 = tasksDataSource

    /**
     * Writes database bounds in UTC.
     */
    private var timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).withUtcTimeZone()

    private fun filterEpics(list: List<EpicModel>, taskFilter: TaskFilter): List<EpicModel> = list.filter { epic ->

        isEpicInRange(epic, taskFilter)

    }

    private fun filterTasks(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> = list.filter { task ->

        isTaskInRange(task, taskFilter)

    }

    /**
     * Built on the first use of sorter and reused afterwards. It uses its own DateFormatter, not
     * the injected one.
     */
    private val filterFactory = lazy { TaskStartDateComparator(DateFormatter()) }

    /**
     * A DueState other than OVERDUE or NOT_OVERDUE keeps the whole list.
     */
    private fun filterTasksByOverdue(list: List<TaskModel>, taskFilter: TaskFilter): List<TaskModel> {

        return when (taskFilter.dueState()) {

            DueState.OVERDUE -> {
                list.filter { it.isOverdue(dateFormatter) }
            }
            DueState.NOT_OVERDUE -> {
                list.filter { !it.isOverdue(dateFormatter) }
            }
            else -> {

                list
            }
        }
    }

    private fun isInDateRange(plannedStartDate: Date, taskFilter: TaskFilter): Boolean {

        // Range type 1 only bounds the date from above, by the end of the start day.
        if (taskFilter.rangeType() == 1) {

            // before is strict, so a date exactly at endOfDay is rejected here.
            return plannedStartDate.before(taskFilter.startDate().endOfDay())
        } else {

            val startDate = taskFilter.startDate().startOfDay()
            val endDate = taskFilter.endDate().endOfDay()

            // Both bounds are inclusive: only dates strictly before startOfDay or strictly after
            // endOfDay fail. Every range type other than 1 takes this path.
            return plannedStartDate.before(startDate).not() and plannedStartDate.after(endDate).not()
        }
    }

    private fun isEpicInRange(epic: EpicModel, taskFilter: TaskFilter): Boolean {

        val plannedStartDate = dateFormatter.parseEpicDate(epic.plannedStartDateTime)
        return isInDateRange(plannedStartDate, taskFilter)
    }

    private fun isTaskInRange(task: TaskModel, taskFilter: TaskFilter): Boolean {

        // Status is checked first, so a rejected task's date is never parsed.
        if (taskFilter.acceptsStatus(task.status).not())
            return false

        val plannedStartDate = dateFormatter.parseServerDateUTC(task.plannedStartAtDate)
        return isInDateRange(plannedStartDate, taskFilter)
    }

    fun createEpicsInRange(taskFilter: TaskFilter): Completable {

        val startDateDB = timeFormat.format(taskFilter.startDate().startOfDay())

        // Range type 0 spans start date to end date, and any other type ends on the start day. For
        // example, type 1 with start day D gives startOfDay(D) to endOfDay(D).
        val untilDate = if (taskFilter.rangeType() == 0)

            taskFilter.endDate()
        else
            taskFilter.startDate()

        val untilDateDB = timeFormat.format(untilDate.endOfDay())

        // Only completion matters, because ignoreElements discards every emitted value.
        return tasksDataSource3.createEpics(startDateDB, untilDateDB, taskFilter.rangeType())
                .ignoreElements()
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.ui())
    }

    /**
     * Each new task list triggers a fresh epic lookup, and an empty lookup emits nothing for that
     * round. The set removes duplicate epic ids, since several tasks can share one epic.
     * Conversion with LATEST backpressure lets a slow consumer see only the newest list. An epic
     * survives only if it passes the date filter and at least one of its tasks passed the task
     * filters. The three fill steps mutate the epics after sorting.
     */
    fun getFilteredEpics(taskFilter: TaskFilter): Flowable<List<EpicModel>> = tasksDataSource3

            .observeAllTasksWithFields().map { list ->

                formatter.localizeTasks(list)

            }.map { list ->

                filterTasks(list, taskFilter)

            }.map { list ->

                filterTasksByOverdue(list, taskFilter)

            }.map { taskList ->

                taskList.map { it.epicId }.toSet()

            }.flatMapMaybe { taskIds ->

                tasksDataSource3.observeTasksByIds(taskIds.toList())

            }.toObservable().toFlowable(BackpressureStrategy.LATEST).map { list ->

                epicEntityMapper.transformAll(list)

            }.map { list ->

                formatEpicPlanedDateTime.localizeEpics(list)

            }.map { list ->

                filterEpics(list, taskFilter)

            }.map { list ->

                list.sortedWith(sorter)

            }.doOnNext { epicList ->

                for (epic in epicList) fillTasks(epic)

            }.doOnNext { epicList ->

                for (epic in epicList) fillLinkedTask(epic)

            }.doOnNext { epicList ->

                for (epic in epicList) fillLinkedTaskByKey(epic)

            }.subscribeOn(schedulers.io2())
                .observeOn(schedulers.ui())

    /**
     * A getter, but every call returns the same lazily built comparator.
     */
    private val sorter: Comparator<EpicModel>
        get() = filterFactory.value

    fun isNetworkAvailable() = networkStateCase.isEnabled()
}
