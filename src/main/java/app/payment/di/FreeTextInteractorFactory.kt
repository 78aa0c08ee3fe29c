/*
 * Keeps a form's initial model and a number flag, and builds from them a FormResultController and
 * a FreeTextPresenter that drives a controller. createPresenter takes any controller, such as the
 * one createInteractor returns, so a shared controller links the two.
 */
package app.payment.di

import app.form.model.FormResultInitialModel
import app.freetext.FreeTextPresenter
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import forms.result.FormResultController

class FreeTextInteractorFactory(formResultInitialModel: FormResultInitialModel, isNumber: Boolean) {

    private val formResultModel : FormResultInitialModel = formResultInitialModel
    /**
     * Passed as the first argument to every controller this factory creates.
     */
    private val numeric = isNumber

    fun createInteractor(saveTaskResult: BelmeLiaSaver, taskResultUseCase: TaskResultUseCase, schedulersProvider: SchedulerProvider, currentTaskDataSource: TaskDataSource) =
            FormResultController(numeric, formResultModel, saveTaskResult, taskResultUseCase, schedulersProvider, currentTaskDataSource)

    fun createPresenter(freeTextInteractor: FormResultController, schedulersProvider: SchedulerProvider) =
            FreeTextPresenter(freeTextInteractor, schedulersProvider)
}
