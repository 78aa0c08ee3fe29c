/*
 * Supplies the barcode list screen to Dagger. The module is built with a command sender and a form
 * result model. From that model plus injected use cases it hands out a BelmeLiaPresenter, then a
 * BarcodeListPresenter that wraps it together with the sender. Neither provider is scoped, so each
 * request gets a new instance.
 */
package app.di.provider

import dagger.Module
import dagger.Provides
import app.access.ErrorHandler
import app.command.CommandSender
import app.form.model.FormResultInitialModel
import app.belmelia.BelmeLiaPresenter
import app.presenter.selection.BarcodeListPresenter
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase

@Module
class BarcodeListFactory(
    private val router: CommandSender,
    private val formResultInitialModel: FormResultInitialModel
) {
    /**
     * Arguments are positional, so their order must match BelmeLiaPresenter's constructor.
     */
    @Provides
    fun createBarcodeListInteractor(
        saveSingleTaskResultUseCase: BelmeLiaSaver,
        taskResultUseCase: TaskResultUseCase,
        schedulersProvider: SchedulerProvider,
        currentTaskDataSource: TaskDataSource,
    ) = BelmeLiaPresenter(
        formResultInitialModel,
        taskResultUseCase,
        saveSingleTaskResultUseCase,
        schedulersProvider, currentTaskDataSource
    )

    @Provides
    fun createPresenter(
        barcodeListInteractor: BelmeLiaPresenter,
        schedulersProvider: SchedulerProvider,
        errorHandler: ErrorHandler,
    ) = BarcodeListPresenter(
        router = router,
        taskInteractor = barcodeListInteractor,
        schedulersProvider = schedulersProvider,
        errorHandler = errorHandler
    )
}
