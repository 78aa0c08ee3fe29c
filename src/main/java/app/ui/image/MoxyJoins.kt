package app.ui.image

import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for this screen, found by these names: the view state
 * that keeps ImageView2 calls (AddToEndSingle, as the view declares) for the views to come, and
 * the binder of the fragment's presenter.
 */

class `ImagePresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = ImageViewState()
}

class ImageViewState : TaskViewState<ImageView2>(), ImageView2

class `ImageFragment$$PresentersBinder` : PresenterBinder<ImageFragment>() {

	override fun getPresenterFields(): List<PresenterField<in ImageFragment>> = listOf(
		object : PresenterField<ImageFragment>("presenter", null, ImagePresenter::class.java) {
			override fun bind(target: ImageFragment, presenter: MvpPresenter<*>) {
				target.presenter = presenter as ImagePresenter
			}

			override fun providePresenter(target: ImageFragment): MvpPresenter<*> = target.providePresenter()
		}
	)
}
