package app.taskinfo

import app.access.PermissionChecker
import app.command.CommandSender
import app.date.TaskDateLocalizer
import app.detail.TaskDetailPresenter
import app.navigation.screens.ProductsManager
import app.remark.callback.TaskInfoFragment
import app.repository2.TasksLocalDataSource
import app.repository2.TasksRemoteDataSource
import app.schedule.SchedulerProvider
import app.task.status.TaskStatusInteractor
import app.tasks.TaskDataSource
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

/**
 * The task info feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [TaskInfoModule::class])
interface TaskInfoComponent {

    fun inject(fragment: TaskInfoFragment)
}

/**
 * The bindings the task info feature adds to the graph: the router of the screen's parent,
 * handed in when App creates the component.
 */
@Module
class TaskInfoModule(private val router: CommandSender) {

    @Provides
    fun provideTaskDetailPresenter(currentTaskDataSource: TaskDataSource,
                                   tasksLocalDataSource: TasksLocalDataSource,
                                   tasksRemoteDataSource: TasksRemoteDataSource,
                                   formatTaskPlanedDateTime: TaskDateLocalizer,
                                   schedulers: SchedulerProvider,
                                   networkStateCase: TaskStatusInteractor,
                                   productsManager: ProductsManager,
                                   preferencesManager: PermissionChecker) =
        TaskDetailPresenter(currentTaskDataSource, tasksLocalDataSource, tasksRemoteDataSource, router,
                            formatTaskPlanedDateTime, schedulers, networkStateCase, productsManager,
                            preferencesManager)
}
