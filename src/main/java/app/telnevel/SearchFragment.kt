/*
 * Runs a screen for searching CRM items of one category and tab. The search field feeds text to
 * SearchPresenter, and the presenter calls back through SearchView to fill, page and mark the
 * list. The fragment must find its router in the parent fragment and its category and tab in the
 * arguments set by newInstance. A chosen item goes back to the caller as a fragment result.
 */
package app.telnevel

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
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.screen.annotation.EndlessScrollListener
import app.ui.main.CrmTab
import app.ui.main.ResultType
import crm.CrmRadioAdapter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ui.listeners.EditTextWatcher
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import utils.ViewUtils
import aldalia.com.aldalia.utils.WrapContentLinearLayoutManager

class SearchFragment : BaseFragment(), SearchView {

    companion object {
        private const val BUNDLE_CRM_CATEGORY = "BUNDLE_CRM_CATEGORY"
        private const val BUNDLE_CRM_TAB = "BUNDLE_CRM_TAB"
        private const val BUNDLE_RESULT = "BUNDLE_RESULT"

        /**
         * Category and tab go into the arguments so that onCreate can rebuild the injection graph
         * from them after the fragment is recreated.
         */
        fun newInstance(
            crmCategory: ResultType,
            crmTab: CrmTab
        ): SearchFragment = SearchFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_CRM_CATEGORY, crmCategory)
                putSerializable(BUNDLE_CRM_TAB, crmTab)
            }
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: SearchPresenter

    private val layoutId = R.layout.fragment_search

    /**
     * Every text change, empty text included, goes to the presenter, which handles debouncing and
     * the empty case.
     */
    private val textWatcher = object : EditTextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onQueryChanged(s.toString())
        }
    }

    /**
     * A tap on a row only records the selection in the presenter, which then calls onItemSelected
     * to mark it.
     */
    private val adapter = CrmRadioAdapter {
        presenter.selectItem(it)
    }

    // Hands the injected presenter over to Moxy
    @ProvidePresenter
    fun getPresenterRef(): SearchPresenter = presenter

    /** The presenter in the form the tree's binder (TelneVelModule) asks for it. */
    fun presenterRef(): SearchPresenter = presenter

    /**
     * The parent fragment must implement RouterProvider and the arguments must hold a category, or
     * this throws. Injection runs before super.onCreate, so the lateinit presenter is set by the
     * time the base class asks for it through getPresenterRef; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val router = (parentFragment as RouterProvider).router
        val crmCategory = arguments?.getParcelable<ResultType>(BUNDLE_CRM_CATEGORY)!!
        val crmTab = (arguments?.getSerializable(BUNDLE_CRM_TAB)) as CrmTab

        App.instance.getCrmSingleSearchComponent(router, crmCategory, crmTab).attachTo(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Drops the search component built in onCreate, so the next search screen gets a new graph
     * with its own category and tab.
     */
    override fun onDetach() {
        App.instance.clearCrmSingleSearchComponent()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.update()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Back first resets navigation through the presenter, then lets the base class decide.
     */
    override fun isBackEnabled(): Boolean {
        presenter.closeSearch()
        return super.isBackEnabled()
    }

    override val layoutRes: Int get() = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.bind(this)

        super.onViewCreated(view, savedInstanceState)

        // The close icon and the back press reach the same presenter call.
        requireView().findViewById<AppCompatImageView>(ViewIds.ivCloseSearch).setOnClickListener {
            presenter.closeSearch()
        }
        requireView().findViewById<AppCompatImageButton>(ViewIds.ibConfirm).apply {
            setOnClickListener { presenter.confirmSelection() }
            ViewUtils.show(this)
        }
        // The no-result group starts visible, which matches the empty query, where onQueryChanged
        // also shows it.
        requireView().findViewById<Group>(ViewIds.groupNoResultSearch).apply {
            ViewUtils.show(this)
        }
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).addTextChangedListener(textWatcher)
        // Clearing the text fires the watcher with an empty string, so the presenter hides the
        // clear button and empties the list.
        requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText).setOnClickListener {
            requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).text?.clear()
        }

        requireView().findViewById<RecyclerView>(ViewIds.rvSearchResult).apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            adapter = this@SearchFragment.adapter
            // PagingScrollListener casts the layout manager to LinearLayoutManager, so the manager
            // set on the line above has to be one.
            addOnScrollListener(PagingScrollListener(layoutManager))
        }
    }

    override fun showItems(items: List<CrmItem>) = adapter.replaceItems(items)

    override fun showLoading() = adapter.showLoading()

    override fun hideLoading() = adapter.hideLoading()

    override fun clearResults() = adapter.clearItems()

    override fun appendItems(items: List<CrmItem>) = adapter.addItems(items)

    override fun setClearButtonVisible(visible: Boolean) {
        requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText).apply {
            ViewUtils.setVisible(this, visible)
        }
    }

    // The result is always delivered under the search listener key
    override fun setFragmentResult(key: String, result: CrmItem) {
        val bundle = Bundle()
        bundle.putParcelable(BUNDLE_RESULT, result)
        setFragmentResult("SEARCH_LISTENER_KEY", bundle)
    }

    override fun setNoResultVisible(visible: Boolean) {
        requireView().findViewById<Group>(ViewIds.groupNoResultSearch).apply {
            ViewUtils.setVisible(this, visible)
        }
    }

    override fun onItemSelected(item: CrmItem) {
        adapter.setSelectedItem(item)
    }

    inner class PagingScrollListener(layoutManager: RecyclerView.LayoutManager?
    ) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        /**
         * Paging stops once the adapter holds as many items as the server reported. Before the
         * first result the count is 0, so no page is asked for. With a count of 45, 40 loaded
         * items give false and 45 give true.
         */
        override fun isLastPage(): Boolean = presenter.getTotalCount() <= adapter.items.size

        /**
         * While the adapter's loading state is on, scrolling asks for no further page.
         */
        override fun isLoading(): Boolean = adapter.isLoading()

        override fun loadNextPage() = presenter.loadNextPage()
    }
}
