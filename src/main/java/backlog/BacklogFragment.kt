/*
 * Shows the tasks belonging to one CrmItem in a pull-to-refresh list. newInstance stores the item
 * in the arguments. onCreate uses that item and the parent's router to obtain a component that
 * injects the presenter, and onDetach clears that component. The presenter pushes tasks and
 * refresh-indicator changes back through the BacklogListView methods. A tap on a task goes to
 * presenter.openTaskDetail, which calls back into openTaskDetail here, which hands the id to the
 * parent navigator.
 */
package backlog

import app.taskdetail.getRouter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aldalia.com.aldalia.R.id as ViewIds
import app.date.DateFormatter
import app.tasklist.BacklogTaskAdapter
import app.tasklist.TimeDrawableStyle
import javax.inject.Inject
import dg.AppSettings
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import app.injection3.BaseFragment
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.presentation.ui.main.ToBacklogDetailNavigator

class BacklogFragment : BaseFragment(), BacklogListView {

    @Inject
    lateinit var presenter: BacklogListPresenter
    val presenterInstance: BacklogListPresenter
        get() = presenter

    override val layoutRes: Int = R.layout.fragment_activities_asset
    /**
     * Built lazily on its first use in onViewCreated, because it needs a context. The upload
     * preference is read once at that moment; only the value 1 counts as true.
     */
    private val adapter: BacklogTaskAdapter by lazy {
        val dateFormatter = DateFormatter()
        val wifiOnlyUpload = AppSettings.getSendingDataPreference() == 1
        val glideManager = getGlideManager()
        val stateResource = TimeDrawableStyle(requireContext())
        BacklogTaskAdapter(
            glideManager,
            { presenter.openTaskDetail(it.pk) },
            dateFormatter,
            wifiOnlyUpload,
            stateResource
        )
    }

    /**
     * Sends a reset through the presenter's router, then returns whatever the base class decides.
     */
    override fun isBackEnabled(): Boolean {
        presenter.navigateBack()
        return super.isBackEnabled()

    }

    /**
     * Injection runs before super.onCreate, so the presenter already exists for the base class's
     * lifecycle. A parent that is not a RouterProvider fails the cast, and missing arguments fail
     * the !! check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.getInstance()
            .getActivitiesAssetComponent(
                (parentFragment as RouterProvider).getRouter(),
                arguments?.getParcelable<CrmItem>("BUNDLE_CRM_ITEM")!!
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Clearing the component means the next onCreate builds a new one from that fragment's own
     * router and item.
     */
    override fun onDetach() {
        super.onDetach()
        App.getInstance().clearActivitiesAssetComponent()
    }

    /**
     * Does nothing when the parent is not a ToBacklogDetailNavigator.
     */
    override fun openTaskDetail(id: Long) {
        if (parentFragment is ToBacklogDetailNavigator) {
            (parentFragment as ToBacklogDetailNavigator).navigateToBacklogDetail(id, 0, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)

        super.onViewCreated(view, savedInstanceState)
        val swipeView = view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
        swipeView.setOnRefreshListener { onSwipeRefresh() }

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        // Nested scrolling is turned off on the list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter

        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    private fun onSwipeRefresh() {
        presenter.reload()
    }

    override fun showTasks(data: List<SimpleTask>) {
        adapter.replaceItems(data)
    }

    override fun hideRefreshing() {
        // The refresh layout is looked up again on each call; requireView throws if no view
        // exists.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
            .isRefreshing = false
    }

    override fun showRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
            .isRefreshing = true
    }

    /**
     * Puts the item under the same key that onCreate reads back.
     */
    companion object BacklogFragmentFactory {
        fun newInstance(crmItem: CrmItem): BacklogFragment {
            val fragment = BacklogFragment()
            val arguments = Bundle()
            arguments.putParcelable("BUNDLE_CRM_ITEM", crmItem)
            fragment.arguments = arguments
            return fragment
        }
    }
}
