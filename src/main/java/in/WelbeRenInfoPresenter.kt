package `in`

import app.constants.AssetDetailRoute
import app.task.info.WelbeRenRepository
import app.access.BasePresenter
import app.access.ErrorHandler
import p8.c_2
import app.command.f_2
import aldalia.com.aldalia.data.model.entities.remote.task.info.WelbeRenInfo

class WelbeRenInfoPresenter(
    private val router: f_2,
    private val welbeRenInfoInteractor: WelbeRenRepository,
    private val errorHandler: ErrorHandler
) : BasePresenter<WelbeRenInfoView>() {

    /**
     * Cached last loaded asset, so a re-attached view is repopulated without another request and
     * the editor has data to open.
     */
    private var assetInfo: WelbeRenInfo? = null

    private fun handleError(error: Throwable) {
        error.printStackTrace()
        // The error is printed and then handed to the error handler, which decides what message
        // reaches the view.
        errorHandler.handleError(error) { view.showError(it) }
    }

    private fun showProgress(disposable: c_2) {
        view.setLoading(true)
    }

    private fun hideProgress() {
        view.setLoading(false)
    }

    private fun onAssetLoaded(info: WelbeRenInfo) {
        assetInfo = info
        view.showAssetInfo(info)
    }

    private fun onLoadError(error: Throwable) {
        handleError(error)
    }

    /**
     * Attach first, then replay the cached asset; owner visibility follows whether users are
     * synced.
     */
    override fun onViewAttached(view: WelbeRenInfoView) {
        super.onViewAttached(view)
        assetInfo?.let { this.view.showAssetInfo(it) }
        this.view.setOwnerVisible(welbeRenInfoInteractor.isUsersSynced())
    }

    /**
     * Nothing is requested when the network is unavailable, so the view keeps any previously shown
     * asset.
     */
    fun loadAsset(assetId: Long) {
        if (welbeRenInfoInteractor.isNetworkAvailable()) {
            welbeRenInfoInteractor.getWelbeRenInfo(assetId)
                .i { showProgress(it) }
                .g { hideProgress() }
                .B(
                    { onAssetLoaded(it) },
                    { onLoadError(it) }
                ).let(::addDisposable)
        }
    }

    fun goBack() {
        router.d()
    }

    fun navigateToEditor() {
        // Does nothing until an asset has loaded.
        val assetInfo = assetInfo ?: return
        router.f(
            AssetDetailRoute(assetInfo.pk, welbeRenInfoInteractor.toCrmModel(assetInfo))
        )
    }
}
