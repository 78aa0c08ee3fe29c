package app.ui

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.form.model.ImageHolder
import app.form.model.NamedEntity
import app.schedule.SchedulerProvider
import app.task.signature.SignatureFormResultStore
import kotlin.Pair
import io.reactivex.disposables.Disposable

/**
 * Loads a stored image and saves a new one through SignatureFormResultStore.
 */
class ImagePresenter(
        private val interactor: SignatureFormResultStore,
        private val router: CommandSender,
        private val schedulers: SchedulerProvider,
        private val errorHandler: ErrorHandler
)
    : BasePresenter<ImageView2>() {

    override fun loadData() {
        super.loadData()

        addDisposable(
                interactor.getInitialData()
                        .doOnSubscribe {
                            onLoadStarted(it)
                        }
                        .observeOn(schedulers.ui())
                        .doFinally {
                            onLoadFinished()
                        }
                        .subscribe(
                                {
                                    onDataLoaded(it)
                                },
                                {
                                    onLoadError(it)
                                }
                        )
        )
    }

    fun saveImage(image: ImageHolder) {
        addDisposable(
                interactor.saveImage(image)
                        .doOnSubscribe {
                            onSaveStarted(it)
                        }
                        .observeOn(schedulers.ui())
                        .doFinally {
                            onSaveFinished()
                        }
                        .subscribe(
                                {
                                    onImageSaved(it)
                                },
                                {
                                    onSaveError(it)
                                }
                        )
        )
    }

    /**
     * Any successful save, whatever ids are returned, sends a reset.
     */
    private fun onImageSaved(it: List<Long?>) {
        router.sendReset()
    }

    private fun onSaveError(it: Throwable) {
        // Errors without a message are silently dropped.
        it.message?.let { message -> view.showErrorMessage(message) }
    }

    private fun onLoadStarted(it: Disposable?) {
        view.setLoading(true)
    }

    private fun onLoadFinished() {
        view.setLoading(false)
    }

    /**
     * No image leaves the view unchanged; the first element is unused here.
     */
    private fun onDataLoaded(it: Pair<String, ImageHolder?>) {
        val image = it.second
        image?.let {
            // Marked as loading before showing so the view can track its own image load.
            view.setLoading2(true)
            view.showImage(image)
        }
    }

    private fun onLoadError(it: Throwable) {
        errorHandler.handleError(it) {
            view.showErrorMessage(it)
        }
    }

    private fun onSaveStarted(it: Disposable?) = view.setLoading(true)

    private fun onSaveFinished() = view.setLoading(false)

    fun navigateBack() = router.sendReset()
}
