/*
 * Dagger module for the signature screen, built with a fixed router and initial form model that
 * stay the same for every object it provides. createSignatureInteractor builds a
 * SignatureFormResultStore from that initial model plus injected saver, use case, schedulers, file
 * manager and task source. createSignaturePresenter needs that store, so Dagger runs the first
 * provider before it and hands its result, together with the module's router, to a new
 * ImagePresenter.
 */
package app.factory

import dagger.Module
import dagger.Provides
import app.access.ErrorHandler
import app.command.CommandSender
import app.form.model.FormResultInitialModel
import app.schedule.SchedulerProvider
import app.task.signature.SignatureFormResultStore
import app.tasks.FileManager
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.ui.ImagePresenter

@Module
class SignatureFactory(
    private val router: CommandSender,
    private val formResultInitialModel: FormResultInitialModel) {

    @Provides
    fun createSignatureInteractor(saveTaskResult: BelmeLiaSaver,
                                  taskResultUseCase: TaskResultUseCase,
                                  schedulersProvider: SchedulerProvider,
                                  imagesDataSource: FileManager,
                                  currentTaskDataSource: TaskDataSource): SignatureFormResultStore {
        // Arguments are positional, so their order must follow the store constructor's parameter
        // order.
        return SignatureFormResultStore(
            formResultInitialModel,
            saveTaskResult,
            taskResultUseCase,
            schedulersProvider,
            imagesDataSource,
            currentTaskDataSource,
        )
    }

    @Provides
    fun createSignaturePresenter(
        signatureInteractor: SignatureFormResultStore,
        schedulersProvider: SchedulerProvider,
        errorHandler: ErrorHandler
    ): ImagePresenter {
        // The router comes from the module constructor, not from the graph, so every presenter
        // this module builds shares the same CommandSender.
        return ImagePresenter(
            signatureInteractor,
            router,
            schedulersProvider,
            errorHandler
        )
    }
}
