/*
 * Builds a TaskResultUseCase and a BelmeLiaSaver that takes a scheduler provider, a task data
 * source and that use case, so the use case must exist first.
 */
package app.task3

import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase

class TaskModule {
    fun provideTaskProcessor(schedulersProvider: SchedulerProvider,
                             currentTaskDataSource: TaskDataSource, taskResultsUseCase: TaskResultUseCase): BelmeLiaSaver {
        return BelmeLiaSaver(schedulersProvider, currentTaskDataSource, taskResultsUseCase)
    }

    fun provideTaskResultsUseCase(): TaskResultUseCase {
        return TaskResultUseCase()
    }
}
