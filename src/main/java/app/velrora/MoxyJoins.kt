package app.velrora

import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the epic description, found by these names: the view
 * state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's injected presenter.
 */

class `EpicDescriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = EpicDescriptionViewState()
}

class EpicDescriptionViewState : TaskViewState<EpicDescriptionView>(), EpicDescriptionView

class `EpicDescriptionFragment$$PresentersBinder` : PresenterBinder<EpicDescriptionFragment>() {

	override fun getPresenterFields(): List<PresenterField<in EpicDescriptionFragment>> = listOf(
		object : PresenterField<EpicDescriptionFragment>("epicDescriptionPresenter", null, EpicDescriptionPresenter::class.java) {
			override fun bind(target: EpicDescriptionFragment, presenter: MvpPresenter<*>) {
				target.epicDescriptionPresenter = presenter as EpicDescriptionPresenter
			}

			override fun providePresenter(target: EpicDescriptionFragment): MvpPresenter<*> = target.providePresenter()
		}
	)
}
