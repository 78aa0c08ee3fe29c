/*
 * Shows the backlog tasks of one CRM item in a swipe-to-refresh RecyclerView and forwards user
 * actions to BacklogPresenter. newInstance stores the CrmItem in the arguments, and onCreate reads
 * it back and combines it with the parent fragment's router to build the injection component. The
 * presenter then drives the screen through showTasks, showLoading and hideLoading. A tapped task
 * goes to the presenter, which calls openBacklogDetail, and that call is handed to the parent
 * fragment. Views are found through a cache that is emptied when the view is destroyed.
 */
package app.backlog

import app.taskdetail.getRouter
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aldalia.com.aldalia.R.id as ViewIds
import app.date.DateFormatter
import app.injection3.BaseFragment
import dg.AppSettings
import app.tasklist.BacklogTaskAdapter
import app.tasklist.TimeDrawableStyle
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.presentation.ui.main.ToBacklogDetailNavigator

class BacklogFragment : BaseFragment(), BacklogView {

    companion object {
        private const val BUNDLE_CRM_ITEM = "BUNDLE_CRM_ITEM"

        fun newInstance(crmItem: CrmItem): BacklogFragment {
            return BacklogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_CRM_ITEM, crmItem)
                }
            }
        }
    }

    override val layoutRes = R.layout.fragment_activities_company

    /**
     * Tells the presenter to send a reset through the router, then returns whatever the base class
     * answers, unchanged.
     */
    override fun isBackEnabled(): Boolean {
        presenter.navigateBack()
        return super.isBackEnabled()
    }

    @Inject
    lateinit var presenter: BacklogPresenter

    /**
     * Built lazily on first use, when a context and the injected presenter are available. The
     * click callback opens the tapped task by its pk, and the flag is true only when the
     * sending-data preference equals 1.
     */
    private val adapter by lazy {
        BacklogTaskAdapter(
            getGlideManager(),
            { presenter.openTask(it.pk) },
            DateFormatter(),
            AppSettings.getSendingDataPreference() == 1,
            TimeDrawableStyle(requireContext())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent fragment must be a RouterProvider and the arguments must hold the CRM item;
        // otherwise the cast or the !! throws before injection happens.
        App.getInstance()
            .assignedSearchComponent(
                (parentFragment as RouterProvider).getRouter(),
                arguments?.getParcelable(BUNDLE_CRM_ITEM)!!
            )
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.getInstance().clearActivitiesCompanyComponent()
    }

    /**
     * Does nothing when the parent fragment is not a ToBacklogDetailNavigator; the 0 and true are
     * passed on as they are.
     */
    override fun openBacklogDetail(id: Long) {
        if (parentFragment is ToBacklogDetailNavigator) {
            (parentFragment as ToBacklogDetailNavigator).navigateToBacklogDetail(id, 0, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigation delegate is attached before super.onViewCreated, so it is in place before
        // the base class handles the new view.
        getNavigationDelegate().attach(this)

        super.onViewCreated(view, savedInstanceState)

        (findViewCached(ViewIds.swipeRefresh) as SwipeRefreshLayout).setOnRefreshListener {
            presenter.refresh()
        }

        (findViewCached(ViewIds.recyclerView) as RecyclerView).apply {
            isNestedScrollingEnabled = false
            adapter = this@BacklogFragment.adapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Maps view ids to views already found. Only non-null lookups are stored, and onDestroyView
     * clears the map so cached views never outlive their layout.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * The JVM name differs from the property getter generated for layoutRes, which has the same
     * signature and would clash with it.
     */
    @JvmName("layoutResOf") fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Returns the cached view if there is one, otherwise searches the current root view and caches
     * a hit. It returns null when the fragment has no view or the id is absent, and such a miss is
     * retried on the next call.
     */
    fun findViewCached(@IdRes resId: Int): View? {
        val cachedView = viewCache[resId]

        if (cachedView != null) {
            return cachedView
        } else if (view != null) {
            val newlyFoundView = view!!.findViewById<View>(resId)

            if (newlyFoundView != null) {
                viewCache[resId] = newlyFoundView
                return newlyFoundView
            }
        }

        return null
    }

    override fun showTasks(tasks: List<SimpleTask>) {
        adapter.replaceItems(tasks)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * If findViewCached returns null here, casting null to SwipeRefreshLayout throws, so the
     * layout must contain the swipeRefresh id whenever the presenter toggles loading.
     */
    override fun hideLoading() {
        (findViewCached(ViewIds.swipeRefresh) as SwipeRefreshLayout).isRefreshing = false
    }

    override fun showLoading() {
        (findViewCached(ViewIds.swipeRefresh) as SwipeRefreshLayout).isRefreshing = true
    }

    fun getPresenterInstance(): BacklogPresenter {
        return presenter
    }
}
