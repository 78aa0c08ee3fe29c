/*
 * Shows a task search screen with a text field, a clear icon, a back icon and a result list driven
 * by SearchPresenter. Each text change goes through searchTextWatcher to the presenter, which
 * calls back into the SearchView2 methods here to swap the shown results and toggle the empty
 * state and the clear icon. Tapping a row passes the task's pk to the presenter. Scrolling lets
 * SearchScrollListener ask the presenter for more pages.
 */
package app.backlog6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.device.KeyboardController
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.taskdetail.getRouter
import app.screen.annotation.isLoading
import app.date.DateFormatter
import app.screen.annotation.EndlessScrollListener
import app.tasklist.BacklogTaskAdapter
import app.tasklist.TimeDrawableStyle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import dg.AppSettings
import ui.listeners.EditTextWatcher
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

class SearchFragment : BaseFragment(),
    SearchView2 {

    /**
     * Filled by Dagger in onCreate and returned by providePresenter, so Moxy uses this injected
     * instance rather than building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SearchPresenter

    @ProvidePresenter
    fun providePresenter(): SearchPresenter = presenter

    /** The presenter under the name the tree's binder (BacklogPresenterProvider) reads it. */
    fun getCurrentPresenter(): SearchPresenter = providePresenter()

    private var adapter: BacklogTaskAdapter? = null

    override val layoutRes: Int
        get() = R.layout.fragment_search

    /**
     * Back is always reported as handled, and the presenter picks the navigation through the
     * router.
     */
    override fun isBackEnabled(): Boolean {
            presenter.onBackClicked()
            return true
        }

    /**
     * The component is built from the parent fragment's router, so the parent must implement
     * RouterProvider or the cast fails. Injection runs before super.onCreate so the presenter is
     * set before it is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.instance
            .getSearchBacklogComponent((parentFragment as RouterProvider).getRouter())
            .inject(this)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        delegateBottomBar.hide()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        App.instance.backlogDetailComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.bind(this)
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // Clearing fires searchTextWatcher with empty text, so the presenter takes its length-0
        // path: it hides this icon, empties the list and shows the no-results group.
        requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText).setOnClickListener {
            requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).text?.clear()
        }
        requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).setOnClickListener {
            presenter.onBackClicked()
        }
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).addTextChangedListener(
            searchTextWatcher
        )

        // Focus and keyboard are requested as soon as the view exists. The keyboardHelper value is
        // cast to KeyboardController, and the cast fails if it holds another type.
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).requestFocus()
        (keyboardHelper.get() as KeyboardController).showKeyboard(requireView().findViewById(ViewIds.etSearch))
    }


    private val searchTextWatcher = object : EditTextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onSearchTextChanged(s, s.length)
        }
    }


    /**
     * The adapter lives in a field and is built only once, so a rebuilt view reattaches the same
     * adapter and its items.
     */
    private fun setupRecyclerView() {
        if (adapter == null) {
            // The boolean flag is true only when the sending-data preference equals 1.
            adapter = BacklogTaskAdapter(
                glideManager,
                { presenter.openTask(it.pk) },
                DateFormatter(), AppSettings.getSendingDataPreference() == 1,
                TimeDrawableStyle(requireContext())
            )
        }
        val recycler = requireView().findViewById<RecyclerView>(ViewIds.rvSearchResults)
        recycler.isNestedScrollingEnabled = false
        recycler.adapter = adapter
        recycler.itemAnimator = DefaultItemAnimator()
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.addOnScrollListener(SearchScrollListener(recycler.layoutManager))
    }

    override fun showSearchResults(result: List<SimpleTask>) {
        adapter?.replaceItems(result)
    }

    override fun hideNoResults() {
        ViewUtils.hide(requireView().findViewById(ViewIds.groupNoResultSearch))
    }

    override fun showNoResults() {
        ViewUtils.show(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }

    override fun setClearIconVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.show(requireView().findViewById(ViewIds.ivClearSearchText))
        } else {
            ViewUtils.hide(requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText))
        }
    }

    /**
     * Links list scrolling to paging: loadNextPage asks the presenter for the page after the last
     * one received.
     */
    inner class SearchScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun isLoading(): Boolean {
            // True once the presenter's total count is no larger than the number of items shown. A
            // count of 40 with 40 items gives true, and 40 with 20 gives false. Before any page
            // arrives, resultCount is 0, so this is true.
            return presenter.resultCount <= (adapter?.items?.size ?: 0)
        }
        override fun isLastPage(): Boolean {
            // Reads the adapter's isLoading flag, or false when there is no adapter.
            return adapter?.isLoading ?: false
        }
        override fun loadNextPage() {
            presenter.loadNextPage();
        }
    }

}
