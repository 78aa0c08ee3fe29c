/*
 * Drives the task photo screen. Each time a view attaches, it loads the current images together
 * with the form field's value, turns that value into a QualityLevel and shows it next to the image
 * count. Picking a file adds its path, saves the results and re-reads the images to refresh the
 * count. The view writes image bytes into a file that the interactor creates, and navigation goes
 * through the router.
 */
package app.photo.pager

import android.util.Log
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.PositionedModelRoute
import app.model.QualityLevel
import app.schedule.SchedulerProvider
import report.task.TaskPhotosManager

class TaskPhotosPresenter(
        private val interactor: TaskPhotosManager,
        private val router: CommandSender,
        private val schedulers: SchedulerProvider,
        private val errorHandler: ErrorHandler
) : BasePresenter<TaskPhotosView>() {

    /**
     * Written inside the attach stream and read when it emits; it stays null when the field has no
     * value, so the view then shows only the count.
     */
    private var currentTask: QualityLevel? = null

    /**
     * Runs on every attach, not just the first, so the query repeats whenever a view comes back.
     */
    override fun attachView(newView: TaskPhotosView) {
        super.attachView(newView)

        val disposable = interactor.observeBelmeLia()
                .flatMap { images ->
                    interactor.loadFormField(interactor.getInitialFormModel().formFieldId)
                            .map {
                                // A null field value clears any level kept from an earlier attach,
                                // while a failed field load keeps the previous level.
                                currentTask = if (it.value != null)
                                    QualityLevel.fromValue(it.value!!)
                                else
                                    null
                                images
                            }
                            // Still show the images when the field can't be loaded
                            .onErrorReturn { images }
                }
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.setLoading(false) }
                .subscribe({ results ->
                    currentTask?.let {
                        view.showTask(it)
                    }
                    view.showImageCount(results.size)
                }) { error ->
                    errorHandler.handleError(error) { errorMessage -> view.showError(errorMessage) }
                }

        addDisposable(disposable)
    }

    fun onFilePicked(filePath: String) {
        interactor.addPhotoPath(filePath)

        // The save must finish before observeBelmeLia is read so that the new path appears in the
        // returned list; errors here are printed and not shown to the user.
        val disposable = interactor.saveResults()
                .flatMap { interactor.observeBelmeLia() }
                .doOnSubscribe { viewState.setLoading(true) }
                .observeOn(schedulers.ui())
                .doFinally { viewState.setLoading(false) }
                .subscribe({ images ->
                    view.showImageCount(images.size)
                    Log.d(TaskPhotosPresenter::class.simpleName, "ImagesSaved $images")
                }) { error -> error.printStackTrace() }

        addDisposable(disposable)
    }

    fun saveImage(imageArray: ByteArray, index: Int) {
        val newFile = interactor.createPhotoFile()
        // If no file can be created, the bytes are dropped and the view is not called.
        if (newFile != null) {
            view.saveImageFile(imageArray, newFile, index, interactor.formatCurrentDate())
        }
    }

    fun closeScreen() {
        router.sendReset()
    }

    fun openTaskEditor() {
        // Reopens the editor with the same initial form model this screen was built from.
        router.sendProperty(PositionedModelRoute(interactor.getInitialFormModel()))
    }

}
