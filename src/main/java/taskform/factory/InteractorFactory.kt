/*
 * Dagger module that builds a FormTaskInteractor around the FormResultInitialModel given to its
 * constructor, then builds an ItemListPresenter from that interactor. Dagger supplies
 * createInteractor's result as the interactor argument of createSingleChoicePresenter. A different
 * initial model needs a new module instance.
 */
package taskform.factory

import dagger.Module
import dagger.Provides
import app.form.model.FormResultInitialModel
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import dh.FormTaskInteractor
import presentation.itemlist.ItemListPresenter

@Module
class InteractorFactory (private val formResultInitialModel: FormResultInitialModel) {


    @Provides
    fun createInteractor(saveSingleTaskResultUseCase: BelmeLiaSaver,
                         taskResultUseCase: TaskResultUseCase,
                         schedulersProvider: SchedulerProvider,
                         currentTaskDataSource: TaskDataSource,
                         taskDataSource : TaskLocalDataSource) : FormTaskInteractor{

        // The arguments are passed in a different order from the method's parameters:
        // taskResultUseCase comes before saveSingleTaskResultUseCase.
        val singleChoiceInteractor =
        FormTaskInteractor(formResultInitialModel,
                taskResultUseCase,
                saveSingleTaskResultUseCase,
                schedulersProvider,
                currentTaskDataSource,
                taskDataSource)

        return singleChoiceInteractor
    }


    /**
     * Without a scope annotation, Dagger calls this for every injection, so each request gets a
     * new presenter.
     */
    @Provides
    fun createSingleChoicePresenter(singleChoiceInteractor : FormTaskInteractor, schedulersProvider: SchedulerProvider) : ItemListPresenter{
        return ItemListPresenter(singleChoiceInteractor, schedulersProvider)
    }
}
