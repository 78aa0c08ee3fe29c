/*
 * Shows a paged list of contacts inside a parent fragment and forwards user actions to a
 * ContactPresenter that a Dagger subcomponent, built with the parent's router, injects. onCreate
 * injects the presenter, sets it up from the BUNDLE_IS_SEARCH argument and loads page one outside
 * search mode. It reloads whenever the parent receives a result keyed by DetailSection.CONTACT,
 * and onDestroy removes that listener and releases the component. The presenter calls back through
 * TaskListView methods, which mostly drive the lazily created ContactListAdapter, the placeholder
 * and the filter icon. ContactScrollListener reads the presenter's total and the adapter's items
 * to ask for further pages.
 */
package app.contacts.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aldalia.com.aldalia.R.id as ViewIds
import app.crm2.TaskFilterListener
import app.crm2.TaskSyncListener
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.taskdetail2.DetailSection
import app.ui.main.ResultListener
import extensions.hide
import extensions.show
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse

class ContactFragment : BaseFragment(), TaskListView, SwipeRefreshLayout.OnRefreshListener,
    ResultListener, TaskSyncListener {

    /**
     * Set in onAttach only when the parent fragment implements TaskFilterListener and cleared in
     * onDetach, so calls through it do nothing while it is unset.
     */
    private var listener: TaskFilterListener? = null

    @Inject
    lateinit var presenter: ContactPresenter

    override val layoutRes: Int get() = R.layout.fragment_crm_item

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment.let {
            if (it is TaskFilterListener) {
                listener = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate and the presenter calls below because
        // presenter is lateinit; the parent fragment must be a RouterProvider or this cast throws
        // ClassCastException.
        App.instance.getContactListComponent((parentFragment as RouterProvider).router)
            .onFragmentReady(this)
        super.onCreate(savedInstanceState)

        val isSearch = isSearchMode()

        presenter.setSearchMode(isSearch)

        // A search-mode screen stays empty until onResult supplies text.
        if (!isSearch) {
            presenter.refresh()
        }

        // Reloads page one whenever the parent receives a result under DetailSection.CONTACT.name,
        // again skipped in search mode; onDestroy clears this same key.
        parentFragment?.setFragmentResultListener(DetailSection.CONTACT.name) { _, _ ->
            if (!isSearchMode()) {
                presenter.refresh()
            }
        }

    }

    override fun showContacts(data: List<CreateTaskListContactResponse>) {
        // The placeholder is shown only for an empty result in search mode; an empty list outside
        // search mode still hides it.
        if (data.isEmpty() && isSearchMode()) {
            requireView().findViewById<View>(ViewIds.frameLayoutPlaceholderCRM).show()
        } else {
            requireView().findViewById<View>(ViewIds.frameLayoutPlaceholderCRM).hide()
        }
        adapter.replaceItems(data)
    }

    override fun showEmptyState() {
        requireView().findViewById<ImageView>(ViewIds.imageViewFilterCrm).hide()
    }

    /**
     * Built on first access; each tap on a row reaches presenter.onContactClick.
     */
    private val adapter by lazy {
        ContactListAdapter { item ->
            presenter.onContactClick(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.inject(this)
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(ViewIds.imageViewSearchCrm)
            .setOnClickListener(::onSearchClick)

        requireView().findViewById<ImageView>(ViewIds.imageViewFilterCrm)
            .setOnClickListener(::onFilterClick)

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshCrm)
            .setOnRefreshListener(this)

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerViewCrm)

        // The cast below holds because a LinearLayoutManager is assigned here first.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(
            ContactScrollListener(
                this,
                recyclerView.layoutManager as LinearLayoutManager
            )
        )

        // In search mode the placeholder stays visible until showContacts gets a non-empty result.
        if (isSearchMode()) {
            requireView().findViewById<View>(ViewIds.frameLayoutPlaceholderCRM).show()
        }
    }

    /**
     * Defaults to false when the fragment was created without arguments, for example not through
     * newInstance.
     */
    private fun isSearchMode(): Boolean = arguments?.getBoolean(BUNDLE_IS_SEARCH) ?: false

    fun providePresenter(): ContactPresenter = presenter

    /** The name the Moxy binder (ContactListPresenterModule) asks for the presenter by. */
    fun getPresenterRef(): ContactPresenter = presenter

    /**
     * Reached from presenter.updateFab when showFilterFab is true and passed to the parent
     * listener as onFilterApplied.
     */
    override fun showErrorDialog() {
        listener?.onFilterApplied()
    }

    override fun onRefresh() {
        presenter.loadFirstPage()
    }

    /**
     * Reached from presenter.updateFab when showFilterFab is false and passed to the parent
     * listener as onFilterCleared.
     */
    override fun navigateBack() {
        listener?.onFilterCleared()
    }

    private fun onFilterClick(view: View) {
        presenter.openCreateContact()
    }

    override fun onDestroy() {
        parentFragment?.clearFragmentResultListener(DetailSection.CONTACT.name)
        App.instance.clearContactListComponent()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        presenter.updateFab()
    }

    private fun onSearchClick(view: View) {
        presenter.openMainTab()
    }

    companion object {
        private const val BUNDLE_IS_SEARCH = "BUNDLE_IS_SEARCH"

        fun newInstance(isSearch: Boolean = false): ContactFragment =
            ContactFragment().apply {
                arguments = Bundle().apply { putBoolean(BUNDLE_IS_SEARCH, isSearch) }
            }

        /**
         * Lets ContactScrollListener reach the private adapter.
         */
        fun adapterOf(fragment: ContactFragment) = fragment.adapter
    }

    /**
     * An empty search clears the list and shows the placeholder without a request; any other text
     * is stored and page one is reloaded with it.
     */
    override fun onResult(search: String) {
        if (search.isEmpty()) {
            requireView().findViewById<View>(ViewIds.frameLayoutPlaceholderCRM).show()
            adapter.replaceItems(arrayListOf())
        } else {
            presenter.setSearchText(search)
            presenter.refresh()
        }
    }

    /**
     * Every back check asks the presenter to reset the router, while the returned answer still
     * comes from the base class.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    override fun hideProgress() {
        adapter.hideLoading()
    }

    /** The view state replays hiding the paging loader as hideProgress2. */
    override fun hideProgress2() = hideProgress()

    override fun showProgress() {
        adapter.showLoading()
    }

    override fun hideEmptyState() {
        // Called by presenter.refresh so the list is empty before page one arrives.
        adapter.clearItems()
    }

    override fun showSelectedContacts(data: List<CreateTaskListContactResponse>) {
        // Appends the following page instead of replacing the list, so earlier rows stay.
        adapter.addItems(data)
    }

    override fun clearSelection() {
        // Stops the swipe indicator; the presenter calls this when a swipe load ends or straight
        // away in search mode.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshCrm)
            .isRefreshing = false
    }

    override fun onSyncRequested(
    ) {
        presenter.openFilters()
    }

    override fun onSubmitSuccess() {
        // Chosen by the presenter when the filter store has items; showSubmitError sets the other
        // icon.
        requireView().findViewById<ImageView>(
            ViewIds.imageViewFilterCrm
        ).setImageResource(R.drawable.ic_filter_sort)
    }

    override fun showSubmitError() {
        requireView().findViewById<ImageView>(ViewIds.imageViewFilterCrm)
            .setImageResource(R.drawable.ic_filter)
    }

    override fun showNetworkError() {
        // Called in search mode from presenter.onStart to hide the tools bar.
        requireView().findViewById<View>(ViewIds.viewCrmTools).hide()
    }
}
