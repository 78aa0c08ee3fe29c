/*
 * Loads profiles for the given ids through ProfilesLoader and passes them to the view, switching
 * the view's loading state on before the request and off after it.
 */
package app.performers

import app.access.BasePresenter
import app.command.CommandSender
import app.tasks.ui.ProfilesLoader
import aldalia.com.aldalia.App

class PossiblePerformersPresenter(
    private val router: CommandSender,
    private val possiblePerformersInteractor : ProfilesLoader
) : BasePresenter<PossiblePerformersView>() {

    override fun onDestroy() {
        App.instance.clearPossiblePerformers()
        super.onDestroy()
    }

    fun loadPerformers(performersIds : List<String>) {
        view.setLoading(true)
        addDisposable(
            possiblePerformersInteractor.loadProfiles(performersIds)
                .doFinally { view.setLoading(false) }
                .subscribe ( {
                    view.showPossiblePerformers(it)
                }, {
                    // Errors are only printed; the view gets no list.
                    it.printStackTrace()
                })
        )
    }

    fun goBack(){
        router.sendReset()
    }

}
