/*
 * Hosts the four CRM tabs in a TabLayout, and each selection swaps one of four child fragments
 * into frameLayoutCRM. The injected CrmPresenter pushes tab hiding, network state and sync-button
 * visibility back through the TaskListView methods. Navigation requests go on to the parent
 * fragment, which must also supply the router. onCreate injects the fragment from App's CRM
 * component, built with that router, and onDestroy clears that component again.
 */
package app.crm2

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.tabs.TabLayout
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import analytics.ValueLabels
import aldalia.com.aldalia.R.id as ViewIds
import app.details.ToCurrentTaskNavigator
import app.details.TaskListNavigator as ToTaskListNavigator
import app.details.TaskNavigator as ToTaskNavigator
import app.welberen.AssetListFragment
import app.contacts.list.ContactFragment
import app.crm.CrmLocationFragment
import app.crm3.CrmFragment as CompanyFragment
import extensions.hide as hideView
import extensions.show as showView
import app.command.CommandSender
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import extensions.showFragment as replaceFragment
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.savedtablayout.SavedStateTabLayout

class CrmFragment : BaseFragment(), TaskListView,
    TabLayout.OnTabSelectedListener, RouterProvider, ToCurrentTaskNavigator,
    ToTaskListNavigator, ToTaskNavigator,
    TaskFilterListener {
    override val layoutRes: Int = R.layout.fragment_crm_tab

    /**
     * Read from the parent on each access; the cast throws ClassCastException if the parent does
     * not implement RouterProvider.
     */
    override val router: CommandSender
        get() = (parentFragment as RouterProvider).router

    @Inject
    lateinit var presenter: CrmPresenter

    fun providePresenter() = presenter

    /** The name the Moxy binder (MainScreenModule) asks for the presenter by. */
    fun getPresenterForUi() = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation, because after recreation the child fragment manager
        // restores the child that was showing, so tab 0 is not added again.
        if (savedInstanceState == null) {
            showTabFragment(0)
        }
        requireView().findViewById<SavedStateTabLayout>(ViewIds.tabLayoutCRM)
            .addOnTabSelectedListener(this)
        requireView().findViewById<AppCompatTextView>(ViewIds.textViewOpenSettings).let { view ->
            view.setOnClickListener { startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
        }

        requireView().findViewById<AppCompatButton>(ViewIds.buttonCreateCRM).setOnClickListener {
            refreshActiveFragment()
        }
    }

    /**
     * Maps a tab position to its child fragment, e.g. 2 gives AssetListFragment, tagged with its
     * class name. A null position skips the analytics event but still reaches the when and throws,
     * as does any position outside 0..3.
     */
    private fun showTabFragment(tab: Int?) {
        if (tab != null) {
            AnalyticsManager
                .getInstance()
                .track(
                    AnalyticsEvent(
                        "crm screen opened",
                        listOf(EventProperty("tab", ValueLabels.entityTypeName(tab)))
                    )
                )
        }
        val fragment = when (tab) {
            0 -> CompanyFragment.newInstance()
            1 -> CrmLocationFragment.newInstance()
            2 -> AssetListFragment.newInstance()
            3 -> ContactFragment.newInstance()
            else -> throw IllegalArgumentException("Error")
        }
        childFragmentManager.beginTransaction().replaceFragment(
            childFragmentManager,
            R.id.frameLayoutCRM,
            fragment,
            fragment::class.java.name
        ).commit()
    }

    /**
     * Injection comes before super.onCreate so presenter is already set during the base class's
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.instance.getCrmComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Does nothing unless the parent implements ToCurrentTaskNavigator; the other navigate methods
     * forward to the parent in the same way.
     */
    override fun navigateToCurrentTask() {
        if (parentFragment == null || parentFragment !is ToCurrentTaskNavigator) {
            return
        }
        (parentFragment as ToCurrentTaskNavigator).navigateToCurrentTask()
    }

    /**
     * Hides and disables the sync button, while showProgress shows and enables it. CrmPresenter
     * picks this for network state -1 and showProgress for any other value, and clearing or
     * applying a filter does the same.
     */
    override fun showEmptyState() {
        requireView().findViewById<AppCompatButton>(ViewIds.buttonCreateCRM).let {
            it.isEnabled = false
            it.hideView()
        }
    }

    override fun showProgress() {
        requireView().findViewById<AppCompatButton>(ViewIds.buttonCreateCRM).let {
            it.isEnabled = true
            it.showView()
        }
    }

    override fun onFilterApplied() {
        showProgress()
    }

    override fun onFilterCleared() {
        showEmptyState()
    }

    /**
     * Only a visible child that implements TaskSyncListener is told to sync; otherwise the button
     * click does nothing.
     */
    private fun refreshActiveFragment() {
        val fragment = childFragmentManager.fragments.firstOrNull { it.isVisible }
        if (fragment is TaskSyncListener) {
            fragment.onSyncRequested()
        }
    }

    override fun onDestroy() {
        App.instance.clearCrmComponent()
        super.onDestroy()
    }

    override fun onResume() {
        delegateBottomBar.show()
        super.onResume()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * A selection, whether by the user or through selectTab, swaps the child fragment; reselecting
     * the current tab reaches the empty onTabReselected and changes nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        showTabFragment(tab?.position)
    }

    /**
     * TabLayout keeps tab views in the ViewGroup that is its first child, so this hides only the
     * tab's view. The tab stays in place, and positions 0..3 still match showTabFragment.
     */
    override fun hideTab(tabIndex: Int) {
        val tabLayout = requireView().findViewById<SavedStateTabLayout>(ViewIds.tabLayoutCRM)
        (tabLayout.getChildAt(0) as ViewGroup).getChildAt(tabIndex).hideView()
    }

    override fun navigateToTaskList(position: Int, filterChanged: Boolean) {
        if (parentFragment == null || parentFragment !is ToTaskListNavigator) {
            return
        }
        (parentFragment as ToTaskListNavigator).navigateToTaskList(position, filterChanged)
    }

    override fun navigateToTask(taskId: Long, openCrm: Int) {
        if (parentFragment !is ToTaskNavigator) {
            return
        }
        (parentFragment as ToTaskNavigator).navigateToTask(taskId, openCrm)
    }

    /**
     * getTabAt returns null for an index outside the tabs, which makes the call a no-op; select()
     * on a real tab fires onTabSelected when that tab was not already selected.
     */
    override fun selectTab(tabIndex: Int) {
        requireView().findViewById<SavedStateTabLayout>(ViewIds.tabLayoutCRM).getTabAt(tabIndex)?.select()
    }

    override fun showOfflineState() {
        requireView().findViewById<View>(ViewIds.includeInternetCRM).hideView()
    }

    override fun showOnlineState() {
        requireView().findViewById<View>(ViewIds.includeInternetCRM).showView()
    }

    /** The view state replays hideTab as showPage. */
    override fun showPage(page: Int) = hideTab(page)

    /** The view state replays selectTab as showTaskCount. */
    override fun showTaskCount(count: Int) = selectTab(count)
}
