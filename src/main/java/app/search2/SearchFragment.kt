/*
 * Runs the task search screen: each edit of the search field goes to the presenter, which pushes
 * back matching tasks, the empty-state group and the clear icon's visibility. onCreate injects the
 * presenter using the parent's router before the base class starts. onViewCreated attaches the
 * navigation delegate, builds the task list, wires the clear and back buttons, then focuses the
 * field and opens the keyboard. The back key and the back arrow both call the presenter's
 * onMapButtonClicked. openDefaultTab is passed up to the parent when the parent can handle it.
 */
package app.search2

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
import app.date.DateFormatter
import utils.ViewUtils
import global.BaseFragment
import global.RouterProvider
import aldalia.com.aldalia.R.id as ViewIds
import javax.inject.Inject
import ui.listeners.EditTextWatcher
import main.ToCurrentTaskNavigator
import app.form.model.TaskModel
import dg.AppSettings
import app.contacts.TaskListAdapter
import app.contacts.TimeChipStyle
import app.search.TaskSearchPresenter
import app.search.TaskSearchView
import aldalia.com.aldalia.App

class SearchFragment : BaseFragment(), ToCurrentTaskNavigator, TaskSearchView {

    fun providePresenter(): TaskSearchPresenter = searchTaskPresenter

    /** The presenter as the Moxy binder asks for it. */
    fun getSearchPresenter(): TaskSearchPresenter = providePresenter()

    @Inject
    lateinit var searchTaskPresenter: TaskSearchPresenter

    private lateinit var taskListAdapter: TaskListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        val injector = App.instance
        val router = (parentFragment as RouterProvider).router
        // The parent fragment must implement RouterProvider, or the cast throws
        // ClassCastException.
        injector.getSearchTaskComponent(router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with onScreenClosed in onDestroyView.
        delegateBottomBar.onScreenOpened()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        App.instance.backlogDetailComponent()
        super.onDestroy()
    }

    override fun onDestroyView() {
        delegateBottomBar.onScreenClosed()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Clearing goes through the text watcher registered below, so the presenter receives the
        // emptied query with length 0.
        requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText).setOnClickListener {
            requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).text?.clear()
        }
        requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).setOnClickListener {
            searchTaskPresenter.onMapButtonClicked()
        }
        // The watcher is a property initialised at construction, so it is already set here
        // although it is declared further down.
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).addTextChangedListener(searchTextWatcher)
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).requestFocus()
        // The keyboard is shown after requestFocus so it targets the search field.
        keyboardHelper.get().showKeyboard(requireView().findViewById<AppCompatEditText>(ViewIds.etSearch))
    }

    override val layoutRes: Int
        get() = aldalia.com.aldalia.R.layout.fragment_search

    override fun onBackPressed(): Boolean {
        searchTaskPresenter.onMapButtonClicked()
        return true
    }

    override fun openDefaultTab() {
        // With no parent, or one that is not a ToCurrentTaskNavigator, the call does nothing.
        if (parentFragment != null && parentFragment is ToCurrentTaskNavigator) {
            (parentFragment as ToCurrentTaskNavigator).openDefaultTab()
        }
    }

    private fun setupRecyclerView() {
        val dateFormatter = DateFormatter()
        // The adapter's date feature is on only when the stored preference equals 1.
        val hasSendingDateFeature = AppSettings.getSendingDataPreference() == 1
        val timeChipStyle = TimeChipStyle(requireContext())
        taskListAdapter = TaskListAdapter(
            glideManager,
            { task -> searchTaskPresenter.onTaskClicked(task, false) },
            dateFormatter,
            hasSendingDateFeature,
            timeChipStyle
        )
        requireView().findViewById<RecyclerView>(ViewIds.rvTasks).apply {
            // Keeps up to 20 off-screen rows without rebinding them when scrolled back.
            setItemViewCacheSize(20)
            adapter = taskListAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun showTasks(data: List<TaskModel>) {
        taskListAdapter.replaceTasks(data)
    }

    override fun hideEmptyState() {
        ViewUtils.hide(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }

    override fun showEmptyState() {
        ViewUtils.show(requireView().findViewById<Group>(ViewIds.groupNoResultSearch))
    }

    /**
     * True shows the clear icon and false hides it.
     */
    override fun setLoading4(loading: Boolean) {
        if (loading) ViewUtils.show(requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText))
        else ViewUtils.hide(requireView().findViewById<AppCompatImageView>(ViewIds.ivClearSearchText))
    }

    private val searchTextWatcher = object : EditTextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Sent on every keystroke, along with the current text length.
            searchTaskPresenter.onTextChanged(s, s.length)
        }
    }
}
