/*
 * Supplies task-result presentation objects to the dependency graph. The FormResultInitialModel
 * handed to the module's constructor is combined with injected savers, use cases, schedulers and
 * data sources to build a TaskResultsPresenter. That presenter is then passed, as the interactor,
 * into a MultiChoicePresenter. Neither provider carries a scope annotation, so Dagger runs the
 * method again on each request.
 */
package app.formresult

import dagger.Module
import dagger.Provides
import app.form.model.FormResultInitialModel
import app.presentation.tasks.TaskResultsPresenter
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.watch.MultiChoicePresenter

@Module
class FormResultModule(private val formResultInitialModel: FormResultInitialModel) {

    /**
     * The initial model is the only argument that comes from the module instance rather than from
     * the graph.
     */
    @Provides
    fun createSaveInteractor(
        saveSingleTaskResultUseCase: BelmeLiaSaver,
        taskResultsUseCase: TaskResultUseCase,
        schedulersProvider: SchedulerProvider,
        currentTaskDataSource: TaskDataSource,
        tasksDataSource: TaskLocalDataSource
    ): TaskResultsPresenter {
        return TaskResultsPresenter(
                formResultInitialModel,
                saveSingleTaskResultUseCase,
                taskResultsUseCase,
                schedulersProvider,
                currentTaskDataSource,
                tasksDataSource)
    }

    /**
     * Dagger fills the presenter parameter by calling createSaveInteractor, so this depends on
     * that provider.
     */
    @Provides
    fun createMultiChoicePresenter(multiChoiceInteractor: TaskResultsPresenter, schedulersProvider: SchedulerProvider): MultiChoicePresenter {
        return MultiChoicePresenter(multiChoiceInteractor, schedulersProvider)
    }
}
