package app.presentation.tasks

import app.form.model.SelectableValue
import app.schedule.SchedulerProvider
import io.reactivex.Scheduler

// The forms TaskResultsPresenter reads the schedulers and builds the selectable values by.

internal val SchedulerProvider.io: Scheduler get() = io()

internal val SchedulerProvider.computation: Scheduler get() = computation()

/** A value's id is its report id, the name the presenter passes it under. */
internal fun SelectableValue(value: String, isSelected: Boolean, reportId: Long, sort: Long) =
    SelectableValue(value, isSelected, valueId = reportId, sort = sort)
