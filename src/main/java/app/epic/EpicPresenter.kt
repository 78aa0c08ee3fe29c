/*
 * Loads one epic through the loader, caches it and drives the epic screen. The loaded epic fills
 * the header and opens the description tab, and tab switches rebuild the child fragment from the
 * cached epic. Because the epic is cached, a view that reattaches is refilled without reloading.
 * Back resets the router.
 */
package app.epic

import app.access.BasePresenter
import app.command.CommandSender
import app.velrora.EpicDescriptionFragment
import app.form.model.EpicModel
import app.tasks2.EpicLoader
import epics.EpicListFragment
import aldalia.com.aldalia.App
import android.util.Log

class EpicPresenter(
    private val router: CommandSender,
    private val epicInteractor: EpicLoader
) : BasePresenter<EpicView>() {

    /**
     * Null until loadEpic succeeds, and showTab and attachView do nothing while it stays null.
     */
    private var epic: EpicModel? = null

    override fun onDestroy() {
        App.getInstance().clearVelroRaComponent()
        super.onDestroy()
    }

    override fun attachView(mvpView: EpicView) {
        super.attachView(mvpView)
        epic?.run { view().showEpic(this) }
    }

    fun loadEpic(epicId: Long) {
        epicInteractor
            .getEpic(epicId)
            .doOnSubscribe { view().setLoading(true) }
            .doFinally { viewState.setLoading(false) }
            .subscribe({
                epic = it
                view().showEpic(it)
                view().showFragment(EpicDescriptionFragment.newInstance(it))
            }, {
                // Errors are only logged, so the screen keeps whatever it showed.
                Log.e("EpicPresenter", "Failed to load epic", it)
            })
            .addToDisposables()
    }

    fun showTab(index: Int) {
        epic?.run {
            when (index) {
                0 -> view().showFragment(EpicDescriptionFragment.newInstance(this))
                1 -> view().showFragment(
                    EpicListFragment.factory.newInstance(this.epicId)
                )
            }
        }
    }

    fun onBackClick() {
        router.sendReset()
    }
}
