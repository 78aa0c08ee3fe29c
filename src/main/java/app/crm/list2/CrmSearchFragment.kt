/*
 * Hosts a multi-select CRM item search screen. It reads its filters from arguments, builds and
 * injects a search component, and wires the search field, buttons and list to the injected
 * presenter. Each text change goes to the presenter, which calls back through the view methods
 * here to fill, extend or clear the list adapter. Scrolling the list asks the presenter for the
 * next page. Confirmed selections leave as a fragment result, and the component is released when
 * the fragment is destroyed.
 */
package app.crm.list2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.crm.list.CrmFilterAdapter
import app.screen.annotation.EndlessScrollListener
import app.screen.annotation.isLoading
import utils.ViewUtils
import javax.inject.Inject
import ui.listeners.EditTextWatcher
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.injection3.BaseFragment
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.presentation.ui.main.crm.CrmTab
import app.ui.main.ResultType
import aldalia.com.aldalia.utils.WrapContentLinearLayoutManager

class CrmSearchFragment : BaseFragment(), CrmSearchView {

    @Inject
    lateinit var presenter: CrmSearchPresenter

    /**
     * Returns the injected presenter. Because the field is lateinit, calling this before onCreate
     * has injected it throws.
     */
    fun getPresenterProxy(): CrmSearchPresenter = presenter

    override val layoutRes: Int get() = layoutId

    /**
     * Resets the router through the presenter, then still lets the base class decide whether back
     * is handled.
     */
    override fun isBackEnabled(): Boolean {
        presenter.navigateBack()
        return super.isBackEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The argument keys here must match those written by newInstance. A missing category fails
        // on the non-null assertion, and the parent fragment must implement RouterProvider or the
        // cast throws. Bundle.getBoolean yields false for an absent key, so a null fromCache
        // reaches the component as false.
        val crmTab = arguments?.getSerializable("BUNDLE_SCREEN") as CrmTab?
        App.instance.getCrmMultiSearchComponent(
            (parentFragment as RouterProvider).router,
            arguments?.getParcelable<ResultType>("BUNDLE_CRM_CATEGORY")!!,
            crmTab,
            arguments?.getIntegerArrayList("BUNDLE_LOCATIONS"),
            arguments?.getIntegerArrayList("BUNDLE_CLIENT"),
            arguments?.getIntegerArrayList("BUNDLE_CONTACT"),
            arguments?.getIntegerArrayList("BUNDLE_ASSET"),
            arguments?.getBoolean("BUNDLE_FROM_CACHE")
        ).inject(this)
        // Injection runs before super.onCreate, so the presenter is already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    // Releases the search component created in onCreate
    override fun onDestroy() {
        // The component is dropped here rather than in onDestroyView, so the same injected
        // presenter stays in place while the view is re-created.
        super.onDestroy()
        App.instance.clearCrmMultiSearchComponent()
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.reset()
    }

    /**
     * The list is copied into an ArrayList because the bundle accepts only that type. A listener
     * must register under the same result key to receive it.
     */
    override fun returnSelectedItems(items: List<CrmItem>) {
        val result = Bundle().apply {
            putParcelableArrayList(
                "BUNDLE_RESULT",
                ArrayList(items)
            )
        }
        setFragmentResult("SEARCH_LISTENER_KEY", result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationDelegate.attach(this)

        requireView().findViewById<AppCompatImageView>(ViewIds.ivBack)
            .setOnClickListener { onBackClick(it) }

        // The confirm button is shown explicitly, and it returns whatever the presenter has
        // selected.
        requireView().findViewById<AppCompatImageButton>(ViewIds.btnConfirm).apply {
            setOnClickListener { onConfirmClick(it) }
            ViewUtils.show(this)
        }

        // The no-results group starts visible, and stays so until a non-empty query hides it.
        requireView().findViewById<Group>(ViewIds.groupNoResultSearch).apply { ViewUtils.show(this) }

        // Every text change is forwarded to the presenter, including the one caused by clearing
        // the field.
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch)
            .addTextChangedListener(textWatcher)

        requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText)
            .setOnClickListener { onClearClick(it) }

        // The layout manager is assigned before the scroll listener is built, because the listener
        // receives it and casts it to LinearLayoutManager. A null or non-linear manager would
        // throw there.
        requireView().findViewById<RecyclerView>(ViewIds.rvSearch).apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            adapter = this@CrmSearchFragment.adapter
            addOnScrollListener(PagingScrollListener(layoutManager))
        }
    }

    private fun onBackClick(view: View) = presenter.navigateBack()

    private fun onConfirmClick(view: View) = presenter.confirmSelection()

    private fun onClearClick(view: View) {
        // Clearing fires the text watcher with an empty string. The presenter then empties the
        // list and shows the no-results group.
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).text?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces the whole list with the first page of a new query, while appendItems below adds
     * later pages.
     */
    override fun showItems(items: List<CrmItem>) = adapter.replaceItems(items)

    override fun showLoadingFooter() = adapter.hideLoading()

    override fun hideLoadingFooter() = adapter.showLoading()

    /**
     * Called by the presenter when the query becomes empty, so it empties the adapter.
     */
    override fun showNoMoreItems() = adapter.clearItems()

    override fun appendItems(items: List<CrmItem>) = adapter.addItems(items)

    override fun setClearButtonVisible(visible: Boolean) =
        ViewUtils.setVisible(requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText), visible)

    override fun setNoResultsVisible(visible: Boolean) =
        ViewUtils.setVisible(requireView().findViewById<Group>(ViewIds.groupNoResultSearch), visible)

    /**
     * Receives the presenter's whole selected list after each toggle, not just the item that
     * changed.
     */
    override fun updateSelection(items: List<CrmItem>) = adapter.setItems(items)

    private val layoutId = R.layout.fragment_search

    /**
     * Row clicks toggle selection in the presenter. The lambda reads the lateinit presenter only
     * when a row is clicked, after onCreate has injected it.
     */
    private val adapter =
        CrmFilterAdapter { item -> presenter.toggleItemSelection(item) }

    /**
     * Forwards the full current text on each change. The presenter debounces it, so rapid typing
     * leads to one search.
     */
    private val textWatcher = object : EditTextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onQueryTextChanged(s.toString())
        }
    }

    /**
     * Ties the list's scroll position to paging, with loadNextPage asking the presenter for the
     * next page of the current query.
     */
    inner class PagingScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {

        // True once every result of the query is in the adapter
        override fun isLoading(): Boolean = presenter.totalCount <= adapter.items.size

        // True while the adapter shows its loading footer
        override fun isLastPage(): Boolean = adapter.isLoading

        override fun loadNextPage() = presenter.loadNextPage()
    }

    companion object {
        /**
         * Only the category is required. Null values are left out of the bundle, so onCreate reads
         * them back as null. The lists are copied into ArrayLists because the bundle needs that
         * type.
         */
        fun newInstance(
            crmCategory: ResultType,
            crmTab: CrmTab?,
            locations: List<Int>?,
            client: List<Int>?,
            contact: List<Int>?,
            asset: List<Int>?,
            fromCache: Boolean?
        ) = CrmSearchFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("BUNDLE_CRM_CATEGORY", crmCategory)
            crmTab?.let { bundle.putSerializable("BUNDLE_SCREEN", crmTab) }
            locations?.let { bundle.putIntegerArrayList("BUNDLE_LOCATIONS", ArrayList(locations)) }
            client?.let { bundle.putIntegerArrayList("BUNDLE_CLIENT", ArrayList(client)) }
            contact?.let { bundle.putIntegerArrayList("BUNDLE_CONTACT", ArrayList(contact)) }
            asset?.let { bundle.putIntegerArrayList("BUNDLE_ASSET", ArrayList(asset)) }
            fromCache?.let { bundle.putBoolean("BUNDLE_FROM_CACHE", fromCache) }
            arguments = bundle
        }
    }
}
