/*
 * Dagger module for the barcode confirmation flow inside task details. The router and initial form
 * model are given when the module is built, and the other dependencies come from the graph. The
 * presenter's interactor is the ResultFormViewModel that createBarcodeInteractor provides, so both
 * share one form model.
 */
package app.task.details

import dagger.Module
import dagger.Provides
import app.access.ErrorHandler
import app.command.CommandSender
import app.form.model.FormResultInitialModel
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.barcode.ConfirmationPresenter
import taskresult.ResultFormViewModel

@Module
class TaskDetailsBarcodeFactory(
        private val router: CommandSender,
        private val formResultInitialModel: FormResultInitialModel
) {

    @Provides
    fun createBarcodeInteractor(
            schedulersProvider: SchedulerProvider,
            saveSingleTaskResultUseCase: BelmeLiaSaver,
            taskResultUseCase: TaskResultUseCase,
            currentTaskDataSource: TaskDataSource
    ): ResultFormViewModel {
        // The view model starts from the initial form model given to this module.
        return ResultFormViewModel(
                formResultInitialModel,
                saveSingleTaskResultUseCase, taskResultUseCase,
                schedulersProvider, currentTaskDataSource
        )
    }

    @Provides
    fun createBarcodePresenter(
            schedulersProvider: SchedulerProvider,
            taskDetailsBarcodeInteractor: ResultFormViewModel,
            errorHandler: ErrorHandler
    ): ConfirmationPresenter {
        return ConfirmationPresenter(router, schedulersProvider, taskDetailsBarcodeInteractor, errorHandler)
    }
}
