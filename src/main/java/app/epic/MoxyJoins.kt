package app.epic

import androidx.fragment.app.Fragment
import app.form.model.EpicModel
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the epic screen, found by these names: the view state
 * that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's injected presenter. The tree's EpicViewDispatcher records an older form of the view,
 * and its VelroRaPresenterProvider sets a field the fragment doesn't have.
 */

class `EpicPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = EpicViewState()
}

class EpicViewState : TaskViewState<EpicView>(), EpicView {

	override fun showEpic(epic: EpicModel) = command("showEpic") { it.showEpic(epic) }

	override fun showFragment(fragment: Fragment) = command("showFragment") { it.showFragment(fragment) }

}

class `VelroRaFragment$$PresentersBinder` : PresenterBinder<VelroRaFragment>() {

	override fun getPresenterFields(): List<PresenterField<in VelroRaFragment>> = listOf(
		object : PresenterField<VelroRaFragment>("velroRaPresenter", null, EpicPresenter::class.java) {
			override fun bind(target: VelroRaFragment, presenter: MvpPresenter<*>) {
				target.velroRaPresenter = presenter as EpicPresenter
			}

			override fun providePresenter(target: VelroRaFragment): MvpPresenter<*> = target.getPresenter()
		}
	)
}
