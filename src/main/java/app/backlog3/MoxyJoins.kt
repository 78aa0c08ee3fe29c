package app.backlog3

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskContacts
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.WelbeRen
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the backlog task's info, found by these names: the
 * view state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of
 * the fragment's presenter (the tree's TaskPresenterProvider).
 */

class `BacklogInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = BacklogInfoViewState()
}

class BacklogInfoViewState : TaskViewState<BacklogInfoView>(), BacklogInfoView {

	override fun showInfo(assetType: String?, location: String?, address: String?, plannedStartAt: String?, body: String?) =
		command("showInfo") { it.showInfo(assetType, location, address, plannedStartAt, body) }

	override fun showPhotos(paths: List<String>) = command("showPhotos") { it.showPhotos(paths) }

	override fun showContact(contact: TaskContacts) = command("showContact") { it.showContact(contact) }

	override fun hideContact() = command("hideContact") { it.hideContact() }

	override fun showAsset(asset: WelbeRen) = command("showAsset") { it.showAsset(asset) }

	override fun hideAsset() = command("hideAsset") { it.hideAsset() }

}

class `BacklogInfoFragment$$PresentersBinder` : TaskPresenterProvider()
