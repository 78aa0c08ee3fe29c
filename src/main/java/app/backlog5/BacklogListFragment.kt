/*
 * Lists the tasks without dates that belong to one CRM location, which arrives as a CrmItem in the
 * arguments bundle. onCreate takes the parent's router and that item, asks App for the component
 * and injects the presenter. View setup then wires swipe-to-refresh and the recycler to a lazily
 * built adapter. The presenter pushes tasks and the refresh state back through the BacklogListView
 * methods. A row click goes to presenter.onTaskClicked, then back to openBacklogDetail, which
 * hands the id to the parent navigator.
 */
package app.backlog5

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.date.DateFormatter
import app.details.BacklogDetailNavigator
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.tasklist.BacklogTaskAdapter
import app.tasklist.TimeDrawableStyle
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_activities_location.*
import dg.AppSettings
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

class BacklogListFragment : BaseFragment(), BacklogListView {

    companion object {

        fun newInstance(crmItem: CrmItem): BacklogListFragment {
            val bundle = Bundle()
            // onCreate reads the item back under this same key, so the two strings must match.
            bundle.putParcelable("BUNDLE_CRM_ITEM", crmItem)
            return BacklogListFragment().apply {
                arguments = bundle
            }
        }

    }

    override val layoutRes: Int = R.layout.fragment_activities_location

    @Inject
    lateinit var presenter: BacklogListPresenter

    /**
     * The adapter is lazy, so it is first built in onViewCreated, once a context exists. wifiOnly
     * is true only when the sending-data preference equals 1.
     */
    private val taskAdapter by lazy {
        val dateFormatter = DateFormatter()
        val wifiOnly = AppSettings.getSendingDataPreference() == 1
        BacklogTaskAdapter(glideManager, { presenter.onTaskClicked(it.pk) }, dateFormatter, wifiOnly, TimeDrawableStyle(requireContext()))
    }

    fun providePresenter(): BacklogListPresenter = presenter

    /** The presenter under the name the tree's presenter binder (BacklogPresenterModule) asks for. */
    fun requirePresenter(): BacklogListPresenter = providePresenter()

    override fun onBackPressed(): Boolean {
        presenter.navigateBack()
        // The router is reset through the presenter before the base class decides whether the
        // press was consumed.
        return  super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Preconditions: the parent fragment must implement RouterProvider and the arguments must
        // hold the CrmItem. Otherwise the cast or the !! throws before injection happens.
        App.instance.getActivitiesLocationComponent((parentFragment as RouterProvider).router,
                arguments?.getParcelable<CrmItem>("BUNDLE_CRM_ITEM")!!
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying this fragment releases its component in App.
        App.instance.clearActivitiesLocationComponent()
    }


    override fun openBacklogDetail(taskId: Long) {
        // If the parent is not a BacklogDetailNavigator, a task click does nothing. The 0 and true
        // are passed unchanged on every call.
        if (parentFragment is BacklogDetailNavigator) {
            (parentFragment as BacklogDetailNavigator).navigateToBacklogDetail(taskId, 0, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
        with(recyclerView) {
            isNestedScrollingEnabled = false
            adapter = taskAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun onRefreshRequested() {
        presenter.refresh()
    }

    override fun showTasks(tasks: List<SimpleTask>) {
        // The adapter's contents are replaced with each result the presenter delivers.
        taskAdapter.replaceItems(tasks)
    }

    override fun hideRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showRefreshing() {
        swipeRefreshLayout.isRefreshing = true
    }

}
