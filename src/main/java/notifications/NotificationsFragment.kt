/*
 * Android screen that lists notifications page by page, shows an offline banner and opens the task
 * or backlog entry behind a tapped notification. onCreate injects the presenter before anything
 * else runs, using the router of the parent fragment. onViewCreated starts the first refresh, then
 * wires the adapter and a paging scroll listener. After that the presenter pushes results back
 * through the NotificationsView methods, and those hand them to the adapter. Navigation goes
 * through whichever navigator interfaces the parent fragment implements.
 */
package notifications

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.EndlessScrollListener
import utils.ViewUtils.hide
import utils.ViewUtils.show
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.notification.Notification
import app.injection3.BaseFragment
import javax.inject.Inject
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.presentation.ui.main.ToBacklogDetailNavigator
import aldalia.com.aldalia.presentation.ui.main.ToTaskListNavigator
import aldalia.com.aldalia.presentation.ui.main.ToTaskNavigator

class NotificationsFragment : BaseFragment(), NotificationsView {

    /**
     * Always returns false after handling back itself: a parent that is a ToTaskListNavigator is
     * sent to the task list with argument 0, and otherwise the presenter resets the router.
     */
    override fun isBackEnabled(): Boolean
        {

            if (parentFragment is ToTaskListNavigator) {
                (parentFragment as ToTaskListNavigator).navigateToTaskList(0)
            } else {
                presenter.navigateBack()
            }

            return false
        }

    @get:LayoutRes
    override val layoutRes: Int = R.layout.fragment_notification

    @Inject
    lateinit var presenter: NotificationsPresenter

    /**
     * The adapter is created lazily on first use in onViewCreated, after injection, and the click
     * lambda reads presenter only when a row is tapped.
     */
    private val adapter by lazy {
        NotificationListAdapter(getGlideManager()) {
            presenter.openNotification(it)
        }
    }

    /**
     * The cast throws if the parent fragment is null or not a RouterProvider; injection comes
     * before super.onCreate, so presenter is already set when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (parentFragment as RouterProvider).router.let {
            App.getInstance().getNotificationsComponent(it).inject(this)
        }

        super.onCreate(savedInstanceState)
    }


    override fun navigateToBacklogDetail(id: Long, type: Int) {
        if (parentFragment is ToBacklogDetailNavigator) {
            (parentFragment as ToBacklogDetailNavigator)
                .navigateToBacklogDetail(id, type)
        }
    }

    override fun onDestroy() {
        App.getInstance().releaseSearchEpicComponent()
        super.onDestroy()
    }

    /**
     * Opens the task through the parent with argument 2; nothing happens if the parent is not a
     * ToTaskNavigator.
     */
    override fun openTask(id: Long) {
        if (parentFragment is ToTaskNavigator) {
            (parentFragment as ToTaskNavigator).navigateToTask(id, 2)
        }
    }

    override fun onStop() {
        delegateBottomBar.detach()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        // Each time the view is created the list is cleared and page 1 is requested again.
        presenter.refresh()
        requireView()
            .findViewById<AppCompatTextView>(ViewIds.textViewOpenSettings)
            .setOnClickListener { openWirelessSettings(it) }

        val recycler = requireView().findViewById<RecyclerView>(ViewIds.recyclerViewNotifications)
        val layoutManager = LinearLayoutManager(context)
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        recycler.addOnScrollListener(PagingScrollListener(layoutManager))
    }

    private fun openWirelessSettings(it: View) {
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    fun providePresenter(): NotificationsPresenter = presenter

    /** The presenter, in the form the screen's presenter binder asks for it. */
    fun getPresenterRef() = providePresenter()

    /**
     * The cast in the constructor throws if the recycler does not use a LinearLayoutManager.
     * Paging stops once the presenter's total count is no greater than the loaded item count: with
     * a count of 45 and 40 items loaded, the next page is requested, and with 45 loaded it is not.
     * Before the first page arrives the count is 0, so it reports the last page.
     */
    inner class PagingScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun isLoading(): Boolean =
            adapterFrom.isLoading()
        override fun isLastPage(): Boolean =
            presenter.getTotalCount() <= adapterFrom.items.size

        protected override fun loadNextPage() {
            presenter.loadNextPage()
        }
    }

    private val adapterFrom: NotificationListAdapter
        private get() = adapter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Used by refresh to replace the whole list; appendNotifications adds later pages to the end
     * instead.
     */
    override fun showNotifications(models: List<Notification>) {
        adapterFrom.replaceItems(models)
    }

    override fun showLoading() {
        adapterFrom.showLoading()
    }

    override fun hideLoading() {
        adapterFrom.hideLoading()
    }

    override fun clearNotifications() {
        adapterFrom.clearItems()
    }

    override fun appendNotifications(models: List<Notification>) {
        adapterFrom.addItems(models)
    }

    override fun showNoInternet() {
        val view = requireView().findViewById<View>(ViewIds.includeInternetNotification)
        show(view)
    }

    override fun hideNoInternet() {
        val view = requireView().findViewById<View>(ViewIds.includeInternetNotification)
        hide(view)
    }
}
