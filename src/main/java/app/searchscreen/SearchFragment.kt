/*
 * Hosts the epic search screen as a SearchView2. It gets its presenter from an App-held search
 * component built with the parent fragment's router, and it forwards every edit of the search
 * field and every list click to that presenter. The presenter answers through the view methods,
 * which update the adapter, the no-results group and the clear button. The bottom bar is hidden
 * while the view exists and restored when the view is destroyed. Once the view is built, the
 * keyboard opens on the focused search field.
 */
package app.searchscreen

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
import epiclist.EpicAdapter
import app.form.model.EpicModel
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import javax.inject.Inject
import ui.listeners.EditTextWatcher
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class SearchFragment : BaseFragment(), SearchView2 {

    @Inject
    lateinit var searchEpicPresenter:  SearchEpicPresenter

    private lateinit var epicAdapter: EpicAdapter

    override val layoutRes: Int = R.layout.fragment_search

    fun getPresenter(): SearchEpicPresenter = searchEpicPresenter

    /**
     * The parent fragment must implement RouterProvider, or the cast throws ClassCastException.
     * Injection completes before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.instance.getSearchEpicComponent(
            (parentFragment as RouterProvider).router
        ).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        delegateBottomBar.hide()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Releases the search component held by App; the presenter's own onDestroy clears it as well.
     */
    override fun onDestroy() {
        App.instance.clearSearchEpicComponent()
        super.onDestroy()
    }

    override fun onDestroyView() {
        delegateBottomBar.restore()
        super.onDestroyView()
    }

    /**
     * Back is always reported as handled, and navigation goes through the presenter's reset
     * command instead.
     */
    override fun isBackEnabled(): Boolean {
        searchEpicPresenter.goBack()

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.withSlidingPane(this)

        super.onViewCreated(view, savedInstanceState)

        setupEpicList()

        requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText).setOnClickListener(::clearSearchText)

        requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).setOnClickListener(::onBackClicked)

        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).addTextChangedListener(textWatcher)

        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).requestFocus()
        (keyboardHelper.get() as KeyboardController).showKeyboard(requireView().findViewById<AppCompatEditText>(ViewIds.etSearch))
    }

    override fun clearViews() {  }

    /**
     * Clearing the text fires the watcher with length 0, so the presenter hides the clear button
     * and empties the list.
     */
    private fun clearSearchText(view: View) = requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).text?.clear()

    private fun onBackClicked(view: View) = searchEpicPresenter.goBack()

    private fun setupEpicList() {
        epicAdapter = EpicAdapter(
            glideManager,
            clickListener = { epicId -> searchEpicPresenter.onEpicClicked(epicId) }
        )

        // Keeps up to 20 off-screen item views cached so they can be reattached without rebinding.
        requireView().findViewById<RecyclerView>(ViewIds.rvSearchResults).let {
            it.setItemViewCacheSize(20)
            it.adapter = epicAdapter
            it.itemAnimator = DefaultItemAnimator()
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    /**
     * Every change passes the whole current text and its length, so the presenter sees the field's
     * full state rather than the edited range.
     */
    private val textWatcher: EditTextWatcher = object : EditTextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            searchEpicPresenter.onTextChanged(s, s.length)
        }
    }

    override fun showEpics(data: List<EpicModel>) = epicAdapter.setEpics(data)

    override fun showNoResults() {
        ViewUtils.hide(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }

    override fun hideNoResults() {
        ViewUtils.show(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }

    override fun setClearButtonVisible(visible: Boolean) {
        if (visible) ViewUtils.show(requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText))
        else ViewUtils.hide(requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText))
    }
}

/**
 * The presenter binder under the name Moxy looks it up by (the name its annotation processor gives it).
 */
class `SearchFragment$$PresentersBinder` : SearchScreenModule()
