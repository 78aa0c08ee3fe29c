package app.contact.edit

import app.ui.main.ResultType
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the contact editor, found by these names: the view
 * state provider of the presenter and the binder of the fragment's presenter (the tree's
 * PresenterModule). The tree's view state (FormView) keeps some commands under names
 * EditContactView no longer has, so the provider hands out one made for EditContactView (same
 * tags, AddToEndSingle, as FormView uses).
 */

class `EditContactPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EditContactViewState()
}

class EditContactViewState : TaskViewState<EditContactView>(), EditContactView {

    override fun showContactData(contactData: ContactData) = command("showInputData") { it.showContactData(contactData) }

    override fun setNameVisible(canViewContactName: Boolean) =
        command("setStatusVisibility") { it.setNameVisible(canViewContactName) }

    override fun setPhoneVisible(isLoggedIn: Boolean) = command("setOwnerAvailability") { it.setPhoneVisible(isLoggedIn) }

    override fun setDescriptionVisible(canViewContactDescription: Boolean) =
        command("setTypeVisibility") { it.setDescriptionVisible(canViewContactDescription) }

    override fun setTitleVisible(canViewContactTitle: Boolean) =
        command("setJobVisibility") { it.setTitleVisible(canViewContactTitle) }

    override fun setAddressVisible(canViewContactAddress: Boolean) =
        command("setSpecialityVisibility") { it.setAddressVisible(canViewContactAddress) }

    override fun setEmailVisible(canViewContactEmail: Boolean) =
        command("setPriorityVisibility") { it.setEmailVisible(canViewContactEmail) }

    override fun refreshData(contactData: ContactData) = command("showSelectableData") { it.refreshData(contactData) }

    override fun showCategory(category: ResultType) = command("addResultListener") { it.showCategory(category) }

    override fun showContactCreated(name: String) = command("setUpdateResult") { it.showContactCreated(name) }

    override fun showContactUpdated(name: String) = command("setEditResult") { it.showContactUpdated(name) }
}

class `EditContactFragment$$PresentersBinder` : PresenterModule()
