/*
 * Loads contact pages using the current search text and the filters held in CrmItemStore, keeps
 * the last PagingResult for paging, and tells TaskListView what to show. refresh and loadFirstPage
 * fetch page one and replace the list, while loadNextPage appends the page named by the stored
 * result's next. All three go through loadContacts, whose isRefresh flag picks how progress is
 * shown. setSearchMode must run before onStart, since outside search mode onStart registers for
 * filter and network changes, and each of those calls refresh. attachView sets the filter icon,
 * hides the filter button when permissions require it and sets the showFilterFab flag that
 * updateFab reads.
 */
package app.contacts.list

import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.CompanyContactRoute
import app.constants.CrmDetailRoute
import app.constants.CrmTabPlRoute
import app.constants.CrmTabRoute
import app.contact.edit.ContactData
import app.ui.main.EntityType
import app.taskdetail2.DetailSection
import app.filter.FilterChangeListener
import java.util.concurrent.TimeUnit
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContactPresenter constructor(
    private val router: CommandSender,
    private val contactInteractor: ContactInteractor,
    private val errorHandler: ErrorHandler,
    private val filterContactData: CrmItemStore,
    private val preferencesManager: PermissionChecker
) : BasePresenter<TaskListView>() {

    /**
     * Stays 0 until the first page arrives; ContactScrollListener compares it with the adapter's
     * item count.
     */
    val totalCount: Int
        get() = pagingResult?.count ?: 0

    private var pagingResult: PagingResult<List<CreateTaskListContactResponse>>? = null

    private var isSearch = false

    private var searchText = ""

    private var showFilterFab = true

    /**
     * Lazy, so the same instance is added in onStart and removed in onDestroy.
     */
    private val refreshCallback by lazy { PresenterRefreshCallback() }

    private inner class PresenterRefreshCallback : FilterChangeListener {

        override fun onRefresh() {
            refresh()
        }
    }

    private fun updateFilterIcon() {
        if (filterContactData.hasItems()) {
            view().onSubmitSuccess()
        } else {
            view().showSubmitError()
        }
    }

    fun refresh() {
        // Clears the list first, so the old rows disappear while page one loads.
        view().hideEmptyState()

        loadContacts(page = 1) { result ->
            storeResult(result)
            view().showContacts(result.result)
        }
    }

    private fun loadContacts(
        page: Int,
        isRefresh: Boolean = false,
        onResult: (PagingResult<List<CreateTaskListContactResponse>>) -> Unit
    ) {
        // The search text and filters are read at call time; owner ids are sent as they are and
        // the other filter ids go through toInt.
        val search = searchText
        val location = filterContactData.getLocations().map { it.id.toInt() }
        val speciality = filterContactData.getSpecialities().map { it.id.toInt() }
        val jobs = filterContactData.getJobs().map { it.id.toInt() }
        val difficulties = filterContactData.getClients().map { it.id.toInt() }
        val technicians = filterContactData.getOwners().map { it.id }

        // Pages hold 20 items; errors go to ErrorHandler, whose message reaches view().showError,
        // and the subscription is registered through addDisposable.
        contactInteractor.fetchContacts(
            size = 20,
            page = page,
            search = search,
            locations = location,
            speciality = speciality,
            job = jobs,
            client = difficulties,
            owners = technicians
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d ->
                if (!isRefresh) view().showProgress()
            }
            .doFinally {
                // A swipe load (isRefresh) shows no paging loader and only stops the swipe
                // indicator when it ends; any other load shows the loader on subscribe and hides
                // it on success or error.
                if (isRefresh) view().clearSelection()
                else view().hideProgress()
            }
            .subscribe(
                { result ->
                    onResult(result)
                },
                { e ->
                    errorHandler.handleError(e) { message ->
                        view().showError(message)
                    }
                }
            ).let(::addDisposable)
    }

    fun onContactClick(item: CreateTaskListContactResponse) {
        // Navigation happens only while isNetworkAvailable, which is SyncController.isSyncing,
        // returns true; otherwise the tap does nothing.
        if (contactInteractor.isNetworkAvailable()) {
            router.sendProperty(
                CrmDetailRoute(
                    DetailSection.CONTACT,
                    CrmItem(item.pk.toString(), item.fullName)
                )
            )
        }
    }

    private fun subscribeNetwork() {
        // Takes connectivity changes at most once per second and reloads page one for any status
        // other than -1, including null.
        contactInteractor.observeConnectivity()
            .sample(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                if (status == null || status != -1) {
                    refresh()
                }
            }
            .let(::addDisposable)
    }

    fun loadFirstPage() {
        // Swipe refresh only stops its indicator in search mode.
        if (!isSearch) {
            loadContacts(page = 1, isRefresh = true) { result ->
                storeResult(result)
                view().showContacts(result.result)
            }
        } else view().clearSelection()
    }

    override fun onDestroy() {
        // Pairs with addListener in onStart, so filter changes stop calling refresh once the
        // presenter is destroyed.
        filterContactData.removeListener(refreshCallback)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Search mode instead hides the tools bar and never reloads on filter or network changes.
        if (!isSearch) {
            filterContactData.addListener(refreshCallback)
            subscribeNetwork()
        } else {
            view().showNetworkError()
        }
    }

    override fun attachView(taskView: TaskListView) {
        super.attachView(taskView)
        updateFilterIcon()

        val hasAccess = preferencesManager.canViewLocation()

        // Hide the filter button when none of the filter categories is available
        if (!preferencesManager.canViewClient() && !hasAccess &&
            !preferencesManager.canViewContactJob() && !preferencesManager.canViewContactSpeciality()
        ) {
            view().showEmptyState()
        }

        // The fab flag needs both the add-contact and the location permission; updateFab reads it
        // from the fragment's onResume.
        showFilterFab = preferencesManager.canAddContact() && hasAccess
    }

    fun updateFab() {
        if (showFilterFab) {
            view().showErrorDialog()
        } else {
            view().navigateBack()
        }
    }

    fun openFilters() {
        val formData = ContactData()
        router.sendProperty(CompanyContactRoute(0L, formData))
    }

    fun goBack() {
        // Called from the fragment's back check each time it runs.
        router.sendReset()
    }

    fun openCreateContact() {
        router.sendProperty(CrmTabRoute(EntityType.CONTACT))
    }

    fun openMainTab() {
        router.sendProperty(CrmTabPlRoute(EntityType.CONTACT))
    }

    private fun storeResult(result: PagingResult<List<CreateTaskListContactResponse>>) {
        pagingResult = result
    }

    fun setSearchMode(search: Boolean) {
        isSearch = search
    }

    fun setSearchText(search: String) {
        searchText = search
    }

    fun loadNextPage() {
        // Falls back to page 1 when no result is stored yet or next is null; for example, after a
        // result with next = 3, page 3 is fetched and appended.
        val nextPage = pagingResult?.next ?: 1
        loadContacts(page = nextPage) { result ->
            storeResult(result)
            view().showSelectedContacts(result.result)
        }
    }
}
