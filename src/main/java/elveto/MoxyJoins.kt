package elveto

import aldalia.com.aldalia.data.model.entities.remote.task.info.ElveTo
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the company card, found by these names: the view
 * state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's injected presenter.
 */

class `ElveToPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ElveToViewState()
}

class ElveToViewState : TaskViewState<ElveToView>(), ElveToView {

    override fun showClientInfo(clientInfo: ElveTo) = command("showClientInfo") { it.showClientInfo(clientInfo) }

    override fun setOwnerVisibility(visible: Boolean) = command("setOwnerVisibility") { it.setOwnerVisibility(visible) }
}

class `ElveToFragment$$PresentersBinder` : PresenterBinder<ElveToFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ElveToFragment>> = listOf(
        object : PresenterField<ElveToFragment>("presenter", null, ElveToPresenter::class.java) {
            override fun bind(target: ElveToFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as ElveToPresenter
            }

            override fun providePresenter(target: ElveToFragment): MvpPresenter<*> = target.requirePresenter()
        }
    )
}
