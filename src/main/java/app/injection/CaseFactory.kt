/*
 * Dagger module that wires the filter-reset controller. It builds a TasksRefresher and a
 * TaskSchedulingHolder from the same local task source and schedulers, then combines both into a
 * FilterResetController that callers receive as a FilterResetter. None of the methods is scoped,
 * so each injection gets fresh instances.
 */
package app.injection

import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource
import app.tasks3.TaskSchedulingHolder
import app.tasks3.TasksRefresher
import dagger.Module
import dagger.Provides
import filters.reset.FilterResetController
import filters.reset.FilterResetter

@Module
class CaseFactory {

    @Provides
    fun createFiltersTaskCase(
        tasksDataSource: TaskLocalDataSource,
        schedulers: SchedulerProvider
    ): TasksRefresher {
        return TasksRefresher(tasksDataSource, schedulers)
    }

    @Provides
    fun createFiltersInteractor(
        filtersTaskCase: TasksRefresher,
        filterSortingCase: TaskSchedulingHolder
    ): FilterResetter {
        // Callers see only the FilterResetter type, while this module picks FilterResetController
        // as the implementation.
        return FilterResetController(filtersTaskCase, filterSortingCase)
    }

    @Provides
    fun createFilterSortingCase(
        tasksDataSource: TaskLocalDataSource,
        schedulers: SchedulerProvider
    ): TaskSchedulingHolder {
        return TaskSchedulingHolder(tasksDataSource, schedulers)
    }
}
