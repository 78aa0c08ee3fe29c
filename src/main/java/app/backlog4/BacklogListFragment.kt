/*
 * Shows the backlog tasks tied to one CrmItem in a swipe-to-refresh list and forwards user actions
 * to an injected BacklogListPresenter. onCreate builds a component from App using the parent
 * fragment's router and the CrmItem argument, and it injects the presenter before super.onCreate.
 * onDestroy clears that component. The presenter calls back through BacklogListView to fill the
 * adapter, toggle the refresh spinner and open a task, and opening a task is handed to the parent
 * fragment.
 */
package app.backlog4

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aldalia.com.aldalia.R.id as ViewIds
import app.date.DateFormatter
import app.injection3.BaseFragment
import global.RouterProvider
import main.ToBacklogDetailNavigator
import dg.AppSettings
import app.tasklist.BacklogTaskAdapter
import app.tasklist.TimeDrawableStyle
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

class BacklogListFragment : BaseFragment(), BacklogListView {

    private val layoutId = R.layout.fragment_activities_contact

    /**
     * Lazy because it needs requireContext() and the injected presenter; the first read is in
     * onViewCreated, after injection. A row click goes to the presenter, which calls back
     * openTaskDetail here. The settings flag is read once, when the adapter is built.
     */
    private val adapterLazy: Lazy<BacklogTaskAdapter> = lazy {
        BacklogTaskAdapter(
            getGlideManager(),
            { presenter.openTaskDetail(it.pk) },
            DateFormatter(),
            AppSettings.getSendingDataPreference() == 1,
            TimeDrawableStyle(requireContext())
        )
    }

    @Inject
    lateinit var presenter: BacklogListPresenter

    val presenterAlias
        get() = presenter

    companion object {

        /**
         * onCreate reads the CrmItem back under this same key, so instances are meant to be
         * created here.
         */
        fun newInstance(crmItem: CrmItem): BacklogListFragment {
            val f = BacklogListFragment()
            val args = Bundle()
            args.putParcelable("BUNDLE_CRM_ITEM", crmItem)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent must implement RouterProvider; its router goes into the component.
        val deps = (parentFragment as RouterProvider)
        val activitiesContactComponent = App.instance
            .getActivitiesContactComponent(
                deps.router,
                arguments?.getParcelable("BUNDLE_CRM_ITEM")!!
            )
        activitiesContactComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.clearActivitiesContactComponent()
    }

    override fun openTaskDetail(id: Long) {
        // If the parent is not a ToBacklogDetailNavigator, the click has no effect.
        if (parentFragment is ToBacklogDetailNavigator) {
            (parentFragment as ToBacklogDetailNavigator)
                .navigateToBacklogDetail(id, 0, true)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getNavigationDelegate().attach(this)
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener {
            presenter.refresh()
        }
        view.findViewById<RecyclerView>(ViewIds.tasksList).apply {
            isNestedScrollingEnabled = false
            adapter = this@BacklogListFragment.getAdapter()
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun getAdapter(): BacklogTaskAdapter = adapterLazy.value

    override fun isBackEnabled(): Boolean {
        // Sends a reset through the router before letting the base class decide the result.
        presenter.goBack()
        return super.isBackEnabled()
    }

    override val layoutRes: Int
        get() = layoutId

    override fun showTasks(data: List<SimpleTask>) =
        getAdapter().replaceItems(data)

    override fun hideRefreshing() {
        // Uses requireView, so this must only run while the fragment's view exists.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
    }

    override fun showRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = true
    }
}
