package app.tasks.ui

import app.form.model.TaskModel
import app.form.model.User
import app.repository2.RecordingDataSource
import app.tasks.TaskLocalDataSource
import app.tasks3.ProfilesInfoLoader
import app.tasks3.TaskListInteractor
import app.tasks5.TaskFilter
import java.util.Date

/** The calls TaskViewModel makes, joined to the names its data sources and filter have. */
internal val TaskFilter.selectedDate: Date
    get() = getStartDate()

internal val TaskFilter.filterType: Int
    get() = getSortOrder()

internal fun RecordingDataSource.getStorageInfo() = storageInfo!!

internal fun RecordingDataSource.saveStatus(oldStatus: Int, newStatus: Int) = updateStatus(oldStatus, newStatus)

internal fun RecordingDataSource.getTimeSheetStatusUpdates() = observeStorageInfo()

/** The user's id, which the task click compares, without its dashes, to the task's assignee. */
internal fun User.getTaskName() = id

/** Fetches and stores the flat tasks of the range, only those of ids when ids are given. */
internal fun TaskLocalDataSource.getTasks(dateFrom: String, dateTo: String, filtrationType: Int, ids: List<Long>?) =
    observeFilteredDurations(dateFrom, dateTo, filtrationType, ids.orEmpty())

internal fun TaskLocalDataSource.subscribeToTask(taskId: Long) = observeTaskSummaryById(taskId)

internal fun TaskLocalDataSource.getTaskModelById(taskId: Long) = getTaskById(taskId)

internal fun TaskListInteractor.getIdUpdates() = observeTaskStates()

internal fun TaskListInteractor.getTaskCount() = countTasks()

internal fun TaskListInteractor.getTasksByFilter(taskFilter: TaskFilter) = loadFilteredTasks(taskFilter)

/** The profiles lookup under the name ProfilesLoader calls it. */
internal fun ProfilesInfoLoader.getProfiles(ids: List<String>) = loadProfilesInfo(ids)
