package app.company.edit

import app.ui.main.ResultType
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the company editor, found by these names: the view
 * state provider of the presenter and the binder of the fragment's presenter (the tree's
 * PresenterBindings). The tree's view state (EditViewProxy) keeps the commands under names
 * EditCompanyView no longer has, so the provider hands out one made for EditCompanyView (the tags
 * EditViewProxy gives the same controls, AddToEndSingle).
 */

class `EditCompanyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EditCompanyViewState()
}

class EditCompanyViewState : TaskViewState<EditCompanyView>(), EditCompanyView {

    override fun showEditMode() = command("showEditScreen") { it.showEditMode() }

    override fun showCreateMode() = command("showCreateScreen") { it.showCreateMode() }

    override fun showUpdatedName(companyName: String) = command("setEditResult") { it.showUpdatedName(companyName) }

    override fun showCompanyName(companyName: String) = command("setUpdateResult") { it.showCompanyName(companyName) }

    override fun renderCompany(companyData: CompanyData) = command("showSelectableData") { it.renderCompany(companyData) }

    override fun renderInitialCompany(companyData: CompanyData) =
        command("showInputData") { it.renderInitialCompany(companyData) }

    override fun setActiveCategory(resultType: ResultType) = command("addResultListener") { it.setActiveCategory(resultType) }

    override fun setCrmEnabled(enabled: Boolean) = command("setOwnerAvailability") { it.setCrmEnabled(enabled) }

    override fun setNotificationsEnabled(enabled: Boolean) =
        command("setCityVisibility") { it.setNotificationsEnabled(enabled) }

    override fun setLocationEnabled(visible: Boolean) = command("setRegionVisibility") { it.setLocationEnabled(visible) }

    override fun setCityVisible(visible: Boolean) = command("setSubRegionVisibility") { it.setCityVisible(visible) }

    override fun setIndustryVisible(visible: Boolean) = command("setIndustryVisibility") { it.setIndustryVisible(visible) }

    override fun setOwnerVisible(visible: Boolean) = command("setContractInfoVisibility") { it.setOwnerVisible(visible) }

    override fun setPriorityVisible(visible: Boolean) = command("setProceedsVisibility") { it.setPriorityVisible(visible) }

    override fun setProceedsVisible(visible: Boolean) = command("setStaffVisibility") { it.setProceedsVisible(visible) }

    override fun setRegionVisible(visible: Boolean) = command("setStatusVisibility") { it.setRegionVisible(visible) }

    override fun setSizeVisible(visible: Boolean) = command("setTypeVisibility") { it.setSizeVisible(visible) }

    override fun setStatusVisible(visible: Boolean) = command("setSizeVisibility") { it.setStatusVisible(visible) }

    override fun setStaffVisible(visible: Boolean) = command("setPriorityVisibility") { it.setStaffVisible(visible) }

    override fun setSaveEnabled(enabled: Boolean) = command("setEnableSaveButton") { it.setSaveEnabled(enabled) }
}

class `CompanyEditFragment$$PresentersBinder` : PresenterBindings()
