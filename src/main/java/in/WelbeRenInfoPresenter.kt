/*
 * Loads one asset record from the repository, caches it, and drives the view and the router.
 * loadAsset fetches only when the network is available, sets the loading state around the request,
 * and stores the result. onViewAttached replays that stored result to a newly attached view, and
 * navigateToEditor turns it into an AssetDetailRoute.
 */
package `in`

import app.constants.AssetDetailRoute
import app.task.info.WelbeRenRepository
import app.access.BasePresenter
import app.access.ErrorHandler
import io.reactivex.disposables.Disposable
import app.command.CommandSender
import aldalia.com.aldalia.data.model.entities.remote.task.info.WelbeRenInfo

class WelbeRenInfoPresenter(
    private val router: CommandSender,
    private val welbeRenInfoInteractor: WelbeRenRepository,
    private val errorHandler: ErrorHandler
) : BasePresenter<WelbeRenInfoView>() {

    private var assetInfo: WelbeRenInfo? = null

    private fun handleError(error: Throwable) {
        error.printStackTrace()
        errorHandler.handleError(error) { view.showError(it) }
    }

    private fun showProgress(disposable: Disposable) {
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
     * Shows the cached record again after a view reattaches, and sets owner visibility from the
     * repository's user sync state.
     */
    override fun onViewAttached(view: WelbeRenInfoView) {
        super.onViewAttached(view)
        assetInfo?.let { this.view.showAssetInfo(it) }
        this.view.setOwnerVisible(welbeRenInfoInteractor.isUsersSynced())
    }

    fun loadAsset(assetId: Long) {
        // When offline, nothing is fetched and no error or progress is shown.
        if (welbeRenInfoInteractor.isNetworkAvailable()) {
            welbeRenInfoInteractor.getWelbeRenInfo(assetId)
                .doOnSubscribe { showProgress(it) }
                .doFinally { hideProgress() }
                .subscribe(
                    { onAssetLoaded(it) },
                    { onLoadError(it) }
                ).let(::addDisposable)
        }
    }

    fun goBack() {
        router.sendReset()
    }

    fun navigateToEditor() {
        // Does nothing until a record has loaded.
        val assetInfo = assetInfo ?: return
        router.sendProperty(
            AssetDetailRoute(assetInfo.pk, welbeRenInfoInteractor.toCrmModel(assetInfo))
        )
    }
}
