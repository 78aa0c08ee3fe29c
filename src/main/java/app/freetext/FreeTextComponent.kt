package app.freetext

import app.form.model.FormResultInitialModel
import app.payment.di.FreeTextInteractorFactory
import app.payment.di.ResultCallback
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import forms.result.FormResultController

/**
 * The free text feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it. ResultCallback.onResult injects the dialog.
 */
@Subcomponent(modules = [FreeTextModule::class, CommonUseCaseModule::class])
interface FreeTextComponent : ResultCallback

/**
 * The bindings the free text feature adds to the graph: the field's model and number flag, handed
 * in when App creates the component, through FreeTextInteractorFactory.
 */
@Module
class FreeTextModule(formResultInitialModel: FormResultInitialModel, isNumber: Boolean) {

    private val factory = FreeTextInteractorFactory(formResultInitialModel, isNumber)

    @Provides
    fun provideInteractor(saveTaskResult: BelmeLiaSaver, taskResultUseCase: TaskResultUseCase,
                          schedulers: SchedulerProvider, currentTaskDataSource: TaskDataSource): FormResultController =
        factory.createInteractor(saveTaskResult, taskResultUseCase, schedulers, currentTaskDataSource)

    @Provides
    fun providePresenter(freeTextInteractor: FormResultController, schedulers: SchedulerProvider): FreeTextPresenter =
        factory.createPresenter(freeTextInteractor, schedulers)
}
