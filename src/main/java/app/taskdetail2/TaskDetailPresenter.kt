/*
 * Drives a task detail screen that is bound to one DetailSection at construction. openSection
 * loads a record by id from the repository for the requested kind. The view shows loading for the
 * length of the request, and on success the resulting CrmSelection is sent through the router as a
 * CrmModelRoute. Failures go through ErrorHandler to the view. Picking an item instead builds a
 * CrmTaskFilter for the bound section and broadcasts it. Each subscription is handed to
 * addDisposable, and permission checks run on attach and on start.
 */
package app.taskdetail2

import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.CrmModelRoute
import app.crm2.CrmTaskFilter
import app.navigation.screens.ObserverNotifier
import app.task.info.WelbeRenRepository
import app.task.info.TaskClientRepository
import app.task.info.TaskContactRepository
import app.task.info.TaskLocationMapper
import io.reactivex.disposables.Disposable
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class TaskDetailPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val detailSection: DetailSection,
    private val preferencesManager: PermissionChecker,
    private val taskContactInfoInteractor: TaskContactRepository,
    private val elveToInteractor: TaskClientRepository,
    private val taskLocationInfoInteractor: TaskLocationMapper,
    private val welbeRenInfoInteractor: WelbeRenRepository,
    private val backlogFilterManager: ObserverNotifier
) : BasePresenter<TaskDetailView>() {

    override fun attachView(view: TaskDetailView) {
        // super.attachView must run first so that view() below returns this view.
        super.attachView(view)
        // The denial is shown only when the user can neither view nor add tasks. Either permission
        // alone lets the screen proceed.
        if (!preferencesManager.canViewTask() && !preferencesManager.canAddTask()) {
            this.view().showPermissionDenied()
        }
    }

    // ============================================================
    // SECTION → DATA LOADERS
    // ============================================================

    fun openSection(detailSection: DetailSection, id: Long) {
        // The branch uses the parameter, not the constructor's detailSection, so a caller can load
        // a kind other than the one this presenter is bound to.
        when (detailSection) {
            DetailSection.COMPANY -> loadClientInfo(id)
            DetailSection.CONTACT -> loadContactInfo(id)
            DetailSection.ASSET -> loadAssetInfo(id)
            DetailSection.LOCATION -> loadLocationInfo(id)
        }
    }

    fun onCrmItemSelected(crmItem: CrmItem) {
        // The bound section decides which single named slot of the filter receives the item. For
        // example, ASSET passes crmItem only as asset.
        val filter = when (detailSection) {
            DetailSection.COMPANY -> CrmTaskFilter(client = crmItem)
            DetailSection.CONTACT -> CrmTaskFilter(contact = crmItem)
            DetailSection.ASSET -> CrmTaskFilter(asset = crmItem)
            DetailSection.LOCATION -> CrmTaskFilter(location = crmItem)
        }

        // The selection is cleared in the view before the listeners receive the filter.
        view().clearSelection()
        backlogFilterManager.notifyListeners(filter)
    }

    fun onTabSelected(position: Int) {
        // Tab position 1 is the filter tab. Any other position, including a negative one, hides
        // the filter and shows the task list.
        view().setFilterVisible(position == 1)

        if (position == 1) {
            updateFilterView()
            // Search stays enabled only for users who may add tasks.
            view().setSearchEnabled(preferencesManager.canAddTask())
        } else {
            view().showTaskList()
        }
    }

    private fun updateFilterView() {
        // Users without view permission get the empty state instead of the list.
        if (preferencesManager.canViewTask()) {
            view().showTaskList()
        } else {
            view().showEmptyState()
        }
    }

    override fun onStart() {
        super.onStart()

        // This is a when expression over an enum, so it must cover every DetailSection. Adding a
        // constant will not compile until a branch is added here.
        val permissionMissing = when (detailSection) {
            DetailSection.COMPANY -> !preferencesManager.canChangeClient()
            DetailSection.CONTACT -> !preferencesManager.canChangeContact()
            DetailSection.ASSET -> !preferencesManager.canChangeAsset()
            DetailSection.LOCATION -> !preferencesManager.canChangeLocation()
        }

        if (permissionMissing) {
            view().showRequiredInfoPrompt()
        }
    }

    // ============================================================
    // SHARED ERROR HANDLING
    // ============================================================

    private fun showError(throwable: Throwable) {
        // The stack trace is printed first. ErrorHandler then works out the message, and the view
        // displays it through the callback.
        throwable.printStackTrace()
        errorHandler.handleError(throwable) { view().showError(it) }
    }

    // ============================================================
    // ASSET
    // ============================================================


    private fun loadAssetInfo(assetId: Long) {
        // Loading turns on at subscription. doFinally turns it off after success, after an error,
        // or on disposal, so the indicator is cleared on every path.
        addDisposable(
            welbeRenInfoInteractor.getWelbeRenModel(assetId)
                .doOnSubscribe { showAssetLoading(it) }
                .doFinally { hideAssetLoading() }
                .subscribe({ handleAssetSuccess(it) }, { handleAssetError(it) })
        )
    }

    private fun showAssetLoading(d: Disposable) {
        view().setLoading(true)
    }


    private fun hideAssetLoading() {
        view().setLoading(false)
    }

    private fun handleAssetSuccess(success: CrmSelection) {
        navigateTo(success)
    }

    private fun handleAssetError(throwable: Throwable) {
        showError(throwable)
    }

    // ============================================================
    // CLIENT
    // ============================================================

    private fun loadClientInfo(clientId: Long) {
        // The same load pattern as for assets, using the client repository.
        addDisposable(
            elveToInteractor.getTaskClientModel(clientId)
                .doOnSubscribe { showClientLoading(it) }
                .doFinally { hideClientLoading() }
                .subscribe({ handleClientSuccess(it) }, { handleClientError(it) })
        )
    }

    private fun showClientLoading(d: Disposable) {
        view().setLoading(true)
    }

    private fun hideClientLoading() {
        view().setLoading(false)
    }

    private fun handleClientSuccess(success: CrmSelection) {
        navigateTo(success)
    }

    private fun handleClientError(t: Throwable) {
        showError(t)
    }

    // ============================================================
    // CONTACT
    // ============================================================

    private fun loadContactInfo(contactId: Long) {
        // The same load pattern, using the contact repository.
        addDisposable(
            taskContactInfoInteractor.getTaskContactModel(contactId)
                .doOnSubscribe { showContactLoading(it) }
                .doFinally { hideContactLoading() }
                .subscribe({ handleContactSuccess(it) }, { handleContactError(it) })
        )
    }

    private fun showContactLoading(d: Disposable) {
        view().setLoading(true)
    }

    private fun hideContactLoading() {
        view().setLoading(false)
    }

    private fun handleContactSuccess(success: CrmSelection) {
        navigateTo(success)
    }

    private fun handleContactError(t: Throwable) {
        showError(t)
    }

    // ============================================================
    // LOCATION
    // ============================================================

    private fun loadLocationInfo(locationId: Long) {
        // The same load pattern. The location mapper also produces a CrmSelection, which then goes
        // through navigateTo.
        addDisposable(
            taskLocationInfoInteractor.loadTaskListModel(locationId)
                .doOnSubscribe { showLocationLoading(it) }
                .doFinally { hideLocationLoading() }
                .subscribe({ handleLocationSuccess(it) }, { handleLocationError(it) })
        )
    }

    private fun showLocationLoading(d: Disposable) {
        view().setLoading(true)
    }

    private fun hideLocationLoading() {
        view().setLoading(false)
    }

    private fun handleLocationSuccess(crmItem: CrmSelection) {
        navigateTo(crmItem)
    }

    private fun handleLocationError(throwable: Throwable) {
        showError(throwable)
    }

    // ============================================================
    // HELPERS
    // ============================================================

    private fun navigateTo(model: CrmSelection) {
        // Every successful load, whatever its section, ends here and wraps the selection in a
        // CrmModelRoute for the router.
        router.sendProperty(CrmModelRoute(model))
    }


    fun closeDetail() {
        router.sendReset()
    }

}
