package app.di.presenter

import dagger.Module
import dagger.Provides
import app.access.ErrorHandler
import app.command.CommandSender
import app.form.model.FormResultInitialModel
import app.photo.pager.TaskListPresenter
import report.task.TaskPhotosManager
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.schedule.SchedulerProvider
import app.tasks.FileManager
import app.tasks.TaskDataSource

/**
 * A factory for creating the photo interactor and the task list presenter.
 */
@Module
class PhotoPresenterFactory(
    private val router: CommandSender,
    private val formResultInitialModel: FormResultInitialModel
) {

    /**
     * Create photo interactor photo interactor.
     *
     * @param saveSingleTaskResultUseCase the save single task result use case
     * @param taskResultsUseCase          the task results use case
     * @param currentTaskDataSource       the current task data source
     * @param imagesDataSource            the images data source
     * @param schedulersProvider          the schedulers provider
     * @return the photo interactor
     */
    @Provides
    fun createPhotoInteractor(
        saveSingleTaskResultUseCase: BelmeLiaSaver,
        taskResultsUseCase: TaskResultUseCase,
        currentTaskDataSource: TaskDataSource,
        imagesDataSource: FileManager,
        schedulersProvider: SchedulerProvider
    ): TaskPhotosManager {
        // Argument order matters: the form result model first, then the task results use case
        // before the single-result saver.
        return TaskPhotosManager(
            formResultInitialModel,
            taskResultsUseCase,
            saveSingleTaskResultUseCase,
            currentTaskDataSource,
            imagesDataSource,
            schedulersProvider
        )
    }

    /**
     * Create photo presenter.
     *
     * @param photoInteractor    the photo interactor
     * @param schedulersProvider the schedulers provider
     * @param errorHandler       the error handler
     * @return the task list presenter
     */
    @Provides
    fun createPhotoPresenter(
        photoInteractor: TaskPhotosManager,
        schedulersProvider: SchedulerProvider,
        errorHandler: ErrorHandler
    ): TaskListPresenter {
        // The router is the one given to this factory, so every presenter it creates navigates
        // through it.
        return TaskListPresenter(photoInteractor, router, schedulersProvider, errorHandler)
    }
}
