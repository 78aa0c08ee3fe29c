/*
 * Hosts the main screen, where a bottom navigation bar with five items swaps screens into one
 * container. A user tap, or a call made in code through navigationListener, reaches
 * onNavigationItemSelected, which logs analytics and calls showError with an index and a tag.
 * showError builds that screen's fragment and commits it synchronously under the tag. The
 * navigator methods first select the tasks item, then look up the "tasksList" fragment by tag and
 * forward the request to it. The presenter is injected in onCreate and drives the TaskView
 * callbacks, which hide menu items, toggle the notification badge or restart the app.
 */
package app.details

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.constraintlayout.widget.Group
import app.account.AccountUpdateFragment
import app.constants.NotificationTabRoute
import app.constants.InvoicesRoute
import app.constants.TabNameRoute
import app.constants.CrmRoute
import app.constants.TasksTabRoute
import app.contacts.TaskListFlowFragment
import app.injection3.BaseNavigationFragment
import app.navigation.screens.MainFlowPresenter
import app.navigation.screens.TaskView
import com.google.android.material.bottomnavigation.BottomNavigationView
import extensions.showFragment
import javax.inject.Inject
import app.command.CommandSender
import app.injection3.RouterProvider
import navigation.Screen
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.start.StartActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsManager

class MainFlowFragment: BaseNavigationFragment(), TaskView, DefaultTabOpener, TaskListNavigator, ProfileTabSelector,TaskNavigator, CrmTabSelector, BacklogDetailNavigator, RouterProvider {

    override val layoutRes: Int
        get() = R.layout.fragment_flow_main

    /**
     * Each tab factory below is a Function0, so it serves directly as the lazy initializer, and
     * each route is built once, on its first use in showError.
     */
    private val tasksFragment by lazy(TasksTabFactory)
    private val profileFragment by lazy(ProfileTabFactory)
    private val notificationFragment by lazy(NotificationTabFactory)
    private val invoiceFragment by lazy(InvoiceTabFactory)
    private val crmFragment by lazy(CrmTabFactory)

    @Inject
    lateinit var presenter: MainFlowPresenter

    /** The app's router: its holder steers this screen's children (BaseNavigationFragment), where the CRM, invoice and notification tabs open theirs. */
    @Inject
    override lateinit var router: CommandSender

    /**
     * Wraps onNavigationItemSelected so code in this class can trigger the same tab switch as a
     * user tap by passing it a menu item.
     */
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { onNavigationItemSelected(it) }

    /**
     * Returns true in every case, so the bar marks the item as selected. A switch happens only
     * when the item differs from the current selection, so re-tapping the active tab does nothing
     * here.
     */
    private fun onNavigationItemSelected(item: MenuItem) : Boolean{
        if (requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId != item.itemId) {
            when (item.itemId) {
                R.id.navigation_tasks_list ->{
                    AnalyticsManager.getInstance().track(AnalyticsEvent("tasks screen opened"))
                    // The first argument picks the screen in showError and is also this item's
                    // menu position, so the two must follow the menu's order.
                    showError(0,"tasksList")}
                R.id.navigation_notification ->{
                    AnalyticsManager.getInstance().track(AnalyticsEvent("notification screen opened"))
                    showError(3,"NotificationTab")}
                // Unlike the other items, the invoice item sends no analytics event.
                R.id.navigation_invoice ->{showError(2,"InvoiceTab")}
                R.id.navigation_crm ->{
                    AnalyticsManager.getInstance().track(AnalyticsEvent("crm screen opened"))
                    showError(1,"CRMTab")}
                R.id.navigation_profile ->{
                    AnalyticsManager.getInstance().track(AnalyticsEvent("profile screen opened"))
                    showError(4,"ProfileResponse")}
            }
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and router are already set when the
        // base class's onCreate runs.
        App.instance.mainFlowComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)) {
            setOnNavigationItemSelectedListener(navigationListener)
            // A null tint list makes the bar draw each icon in its own colours instead of tinting
            // it.
            itemIconTintList = null
        }

        delegateFilterFragment.attachGroup(requireView().findViewById<Group>(R.id.fragmentFilterGroup))

        // Runs only on first creation. After a restore, the fragment manager brings the child
        // fragments back itself.
        if (savedInstanceState == null) {
            presenter.showMainTab()
        }

        val dayMode = delegateBottomBar
        dayMode.attachTopBar(requireView().findViewById(R.id.virtual_day_mode_top_bar))
        dayMode.attachBottomBar(requireView().findViewById(R.id.bottomNavigationView))
    }

    /**
     * Selects the tasks item (menu position 0), then tells its fragment which inner tab to show.
     * Because showError uses commitNow, the lookup by "tasksList" finds the new fragment within
     * this same call. If the tasks tab is already selected, no fragment is created and the
     * existing one is reused.
     */
    override fun navigateToTaskList(tabIndex: Int, addToBackStack: Boolean) {

            navigationListener.onNavigationItemSelected(requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(0))
            val tasksListFragment = childFragmentManager.findFragmentByTag("tasksList")
            if (tasksListFragment is TaskListFlowFragment) {
                tasksListFragment.showTab(tabIndex, addToBackStack)
            }

    }

    /**
     * Follows the same path as navigateToTaskList, but forwards the request only when the fragment
     * implements TaskNavigator; otherwise the request is dropped without notice.
     */
    override fun navigateToTask(taskId: Long, tabIndex: Int) {
        navigationListener.onNavigationItemSelected(requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(0))
        val tasksListFragment = childFragmentManager.findFragmentByTag("tasksList")
        if (tasksListFragment is TaskNavigator) {
                tasksListFragment.navigateToTask(taskId, tabIndex)
            }

    }

    /**
     * Uses the same selection step, and forwards only when the task list fragment also implements
     * BacklogDetailNavigator.
     */
    override fun navigateToBacklogDetail(taskId: Long, tabIndex: Int, addToBackStack: Boolean) {
            navigationListener.onNavigationItemSelected(requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(0))
            val tasksListFragment = childFragmentManager.findFragmentByTag("tasksList")
            if (tasksListFragment is BacklogDetailNavigator) {
                tasksListFragment.navigateToBacklogDetail(taskId, tabIndex, addToBackStack)
            }
        }



    /**
     * Menu position 1 maps to showError(1, "CRMTab") in onNavigationItemSelected.
     */
    override fun selectCrmTab() {

        navigationListener.onNavigationItemSelected(requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(1))


    }

    /**
     * Opens task list tab 0 with the default of not adding to the back stack.
     */
    override fun openDefaultTab() {
        navigateToTaskList(0)
    }

    /**
     * Menu position 4 leads to showError(4, "ProfileResponse").
     */
    override fun selectProfileTab() {
        navigationListener.onNavigationItemSelected(requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(4))
    }

    /**
     * Maps 1 to 4 to the CRM, invoice, notification and profile screens, and any other value to
     * tasks. It checks the menu item at the same index, then shows the screen's fragment under the
     * given tag. commitNow applies the transaction before returning, so callers can find the
     * fragment by tag right away.
     */
    override fun showError(i1: Int, tag: String){
        lateinit var tab : Screen
        when(i1){
             1 -> tab = crmFragment
             2 -> tab = invoiceFragment
             3 -> tab = notificationFragment
             4 -> tab = profileFragment
             else -> tab = tasksFragment
        }

        navigationDelegate.attachFragment(tab.createFragment()!!)
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(i1).setChecked(true)
        childFragmentManager.beginTransaction().showFragment(
                childFragmentManager,
                R.id.mainFlowContainerBody,
                tab.createFragment()!!,tag
        ).commitNow()
    }

    /**
     * Several TaskView callbacks only hide a bottom bar item by menu position: this one hides 2,
     * onRetry hides 1, showContent hides 3 and onSyncFinished hides 0.
     */
    override fun hideLoading() {
        hideMenuItem(2)
    }

    override fun onRetry() {
        hideMenuItem(1)
    }

    /**
     * Forwards only when a fragment tagged "tasksList" exists and is a TaskListFlowFragment;
     * otherwise nothing happens.
     */
    override fun hideDialog() {
        val fragment = childFragmentManager.findFragmentByTag("tasksList")
        if (fragment is TaskListFlowFragment){
            fragment.showHomeState()
        }
    }

    /**
     * Adds the badge to the notification item, or reuses an existing one, and offsets it by 6 dp
     * vertically and 5 dp horizontally. The dp values are scaled by screen density, so at density
     * 2.0 the offsets are 12 and 10 pixels. When the view is null, nothing happens.
     */
    override fun showDialog() {
        val bottomNavigationView = view?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        if(bottomNavigationView!= null){
            bottomNavigationView.invalidate()
        }

        val notificationBadge =  view?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val itemId = R.id.navigation_notification
        if (notificationBadge != null) {
            val badge = notificationBadge.getOrCreateBadge(itemId)
            badge.setVerticalOffset((6 * notificationBadge.resources.displayMetrics.density).toInt())
            badge.setHorizontalOffset((5 * notificationBadge.resources.displayMetrics.density).toInt())
        }


    }

    /**
     * Despite the name, this asks the task list fragment for its empty state, and does so only
     * when that fragment is present.
     */
    override fun showLoading() {
        val fragment = childFragmentManager.findFragmentByTag("tasksList")
        if (fragment is TaskListFlowFragment){
            fragment.showEmptyState()
        }
    }

    /**
     * Replaces whatever the body container shows with AccountUpdateFragment. Unlike showError,
     * this commit is asynchronous and sets no tag.
     */
    override fun showEmptyState() {
        childFragmentManager.beginTransaction().replace(
                R.id.mainFlowContainerBody,
                AccountUpdateFragment()
        ).commit()
    }

    override fun showContent() {
        hideMenuItem(3)
    }

    private fun hideMenuItem(any: Int){
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(any).setVisible(false)
    }

    /**
     * Starts StartActivity with CLEAR_TOP and NEW_TASK, then finishes the hosting activity so this
     * flow does not stay behind it.
     */
    override fun onRefresh() {
        startActivity(Intent(context, StartActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        activity?.finish()
    }

    /**
     * Removes the badge that showDialog adds; it does nothing if the view is null.
     */
    override fun onSyncStarted() {
        view?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.removeBadge(R.id.navigation_notification)
    }

    override fun onSyncFinished() {
        hideMenuItem(0)
    }

    override fun clearViews() {

    }

    /**
     * Always reports the back press as handled, after switching to task list tab 0, so back is
     * consumed here every time.
     */
    override fun onBackPressed(): Boolean = true.also {
        navigateToTaskList(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onDestroy() {
        // Clears the filter component on App before the base class's onDestroy runs.
        App.instance.clearNewFilterComponent()
        super.onDestroy()
    }

    /**
     * Exposes the injected presenter to code outside this fragment.
     */
    fun presenterAccessor() = presenter

    companion object {

    }

}

/**
 * These are the lazy initializers for the tab fields. The tasks, profile and notification routes
 * are built with a name, while the invoice and CRM routes are returned as the same single
 * instance.
 */
private object TasksTabFactory : Function0<TasksTabRoute> {
    override fun invoke(): TasksTabRoute {
        return TasksTabRoute("taskList")
    }
}

private object ProfileTabFactory : Function0<TabNameRoute> {
    override fun invoke(): TabNameRoute {
        return TabNameRoute("ProfileResponse")
    }
}

private object NotificationTabFactory : Function0<NotificationTabRoute> {
    override fun invoke(): NotificationTabRoute {
        return NotificationTabRoute("NotificationTab")
    }
}

private object InvoiceTabFactory : Function0<InvoicesRoute> {
    override fun invoke(): InvoicesRoute {
        return InvoicesRoute
    }
}

private object CrmTabFactory : Function0<CrmRoute> {
    override fun invoke(): CrmRoute {
        return CrmRoute
    }
}
