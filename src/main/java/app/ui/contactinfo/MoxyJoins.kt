package app.ui.contactinfo

import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskContactInfo
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the contact card, found by these names: the view
 * state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's presenter (the tree's TaskPresenterBinder). The tree's TaskViewState records an older
 * form of the view (showProgress, showErrorMessage); its tags are kept.
 */

class `ContactInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ContactInfoViewState()
}

class ContactInfoViewState : TaskViewState<ContactInfoView>(), ContactInfoView {

    override fun setOwnerVisible(isVisible: Boolean) = command("setOwnerAvailability") { it.setOwnerVisible(isVisible) }

    override fun showContactInfo(contactInfo: TaskContactInfo) =
        command("showTaskContactInfo") { it.showContactInfo(contactInfo) }
}

class `ContactInfoFragment$$PresentersBinder` : TaskPresenterBinder()
