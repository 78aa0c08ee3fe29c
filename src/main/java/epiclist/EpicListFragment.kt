/*
 * Hosts the epic list screen and forwards its user actions to EpicListPresenter, which calls back
 * through the EpicListView methods. The presenter is injected in onCreate from a component built
 * with the parent fragment's router. onViewCreated then sets up the list, scroll tracking,
 * pull-to-refresh and the notification subscription. An optional parent ItemActionListener is told
 * onRetry while the first row is visible and onDismiss otherwise.
 */
package epiclist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aldalia.com.aldalia.R.id as ViewIds
import app.contacts.ItemActionListener
import app.contacts.LifecycleCallbacks
import app.form.model.EpicModel
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import utils.ViewUtils
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class EpicListFragment : BaseFragment(), EpicListView, LifecycleCallbacks,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {

        fun newInstance(): EpicListFragment {
            val fragment = EpicListFragment()

            return fragment
        }
    }

    @Inject
    lateinit var presenter: EpicListPresenter

    fun providePresenter() = presenter

    private var containerAction: ItemActionListener? = null

    /**
     * containerAction stays null unless the parent fragment implements ItemActionListener, so
     * every later call on it is skipped in that case.
     */
    override fun onAttach(context: Context) {
        (parentFragment as? ItemActionListener)?.let {
            containerAction = it
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        containerAction = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is already set when the base class's
        // onCreate runs; the cast throws if the parent fragment is not a RouterProvider.
        App.instance
            .getEpicListComponent((parentFragment as RouterProvider).router)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override val layoutRes: Int = R.layout.fragment_epic
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            ViewUtils.show(requireView().findViewById(ViewIds.frameLayoutProgressEpics))
            ViewUtils.show(requireView().findViewById(ViewIds.progressBarViewEpics))
        } else {
            ViewUtils.hide(requireView().findViewById(ViewIds.frameLayoutProgressEpics))
            ViewUtils.hide(requireView().findViewById(ViewIds.progressBarViewEpics))
        }
    }

    private var epicListAdapter: EpicAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter lives with the fragment, not its view, so a recreated view reuses it with
        // its current list instead of starting empty.
        if (epicListAdapter == null) {
            epicListAdapter =
                EpicAdapter(glideManager, emptyList(), { presenter.openEpicDetails(it) })
        }
        val recyclerView: RecyclerView = requireView().findViewById(ViewIds.recyclerViewEpics)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = epicListAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: while row 0 is still partly shown each scroll callback calls onRetry;
                // once row 3 is the first visible one, onDismiss is called instead.
                if ((requireView().findViewById<RecyclerView>(ViewIds.recyclerViewEpics).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                    containerAction?.onRetry()
                } else {
                    containerAction?.onDismiss()
                }
            }
        })
        // Reports the at-top state right away, before any scroll callback has run.
        containerAction?.onRetry()
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayoutEpics)
            .setOnRefreshListener(this)

        presenter.subscribeToNotifications()
    }

    /**
     * Hands the list to the adapter set in onViewCreated; the cast assumes that adapter is still
     * attached to the list.
     */
    override fun showEpics(epics: List<EpicModel>) {
        val epicRecyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerViewEpics)
        (epicRecyclerView.adapter as EpicAdapter).setEpics(epics)
    }

    override fun hideRefreshing() {
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayoutEpics)
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onFilterClicked() {
        presenter.openFilter()
    }

    /**
     * Pull-to-refresh reloads without the full-screen progress overlay; the spinner is stopped
     * later through hideRefreshing.
     */
    override fun onRefresh() {
        presenter.reloadEpics()
    }

    override fun onSearchClicked() {presenter.openEpicCreation()    }

    override fun onCreateTaskClicked() {   presenter.onAddTaskClicked() }

    override fun isEnabled() = presenter.isFilterActive()

}
