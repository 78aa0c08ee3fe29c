/*
 * Hosts a three-page ViewPager of task lists (individual, epic, backlog) and acts as the view for
 * TaskListPresenter. The presenter is injected in onCreate from a component built with the
 * parent's router, so the parent must be a RouterProvider. Pages are not held by reference but
 * looked up among the child fragments by class, because the state pager adapter can destroy and
 * recreate them. Tab and navigation requests from the flow container become tab selections or
 * presenter calls. The pendingReload flag carries the withFilter value from onCheckedChanged to
 * the next page change.
 */
package app.contacts

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import analytics.ValueLabels
import app.details.BacklogDetailNavigator
import app.details.DefaultTabOpener
import app.details.TaskNavigator
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.main.MainView
import app.main.TaskListPresenter
import app.navigation.screens.SettingListener
import app.tasklist.BacklogListFragment
import app.tasklist.VisibilityListener
import app.taskscreen.TimeSheetStatus
import app.ui.pickers.ConfirmDialog
import app.ui.pickers.PauseDialog
import app.ui.pickers.PauseDialogListener
import app.ui.pickers.UpdateDialog
import app.util3.LogUtils
import com.google.firebase.messaging.FirebaseMessaging
import epiclist.EpicListFragment
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_task_list.*
import tasklist.ui.IndividualTaskListFragment
import utils.ViewUtils
import app.command.CommandSender
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity
import androidx.core.content.ContextCompat

class TaskListFragment : BaseFragment(), DefaultTabOpener, View.OnClickListener,
    MainView, ItemActionListener, RouterProvider, CheckedChangeListener, TaskNavigator,
    PauseDialogListener, ToggleListener, BacklogDetailNavigator {

    companion object

    /**
     * Lazy because requireContext works only once the fragment is attached; the title order must
     * match the page positions the adapter builds.
     */
    private val pagerAdapter by lazy {
        TaskListPagerAdapter(
            childFragmentManager,
            listOf(
                requireContext().getString(R.string.tab_individual),
                requireContext().getString(R.string.tab_epic),
                requireContext().getString(R.string.tab_backlog)
            )
        )
    }

    /**
     * Maps a tab position to the exact page class for syncSelectedTab. Any other position,
     * including -1 when no tab is selected, gives null, which matches no fragment.
     */
    private fun tabFragmentClass(position: Int) = when (position) {
        0 -> IndividualTaskListFragment::class.java
        1 -> EpicListFragment::class.java
        2 -> BacklogListFragment::class.java
        else -> null
    }

    private val tabFragmentTypes = hashMapOf(
        0 to IndividualTaskListFragment::class,
        1 to EpicListFragment::class,
        2 to BacklogListFragment::class
    )

    /**
     * Matches the exact class among all child fragments, so it returns null for a page the pager
     * has not created or has already destroyed. For example, position 2 finds a
     * BacklogListFragment only while it is within one page of the current item.
     */
    private fun findPageFragment(position: Int): Fragment? {
        val targetClass = tabFragmentTypes[position]
        return childFragmentManager.fragments.find { it::class == targetClass }
    }

    /**
     * The offline layout is reached through a safe call because the synthetic view reference is
     * null when no view exists.
     */
    override fun setOfflineVisible(isVisible: Boolean) {
        if(isVisible) {
            layoutOffline?.let {
                ViewUtils.show(it)
            }
        } else {
            layoutOffline?.let {
                ViewUtils.hide(it)
            }
        }
    }

    override fun showOffline() {
        ViewUtils.hide(bCreateTask)
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.show()
    }

    private fun setCountLabelVisible(isVisible: Boolean) {
        ViewUtils.setVisible(textViewCountTask, isVisible)
    }

    /**
     * The count is passed as a format argument to the task_for_today string.
     */
    override fun showBadgeCount(count: Int) {
        textViewCountTask.text =
            getString(R.string.task_for_today, count)
    }

    override fun showContent() {
        imageViewFilter.setImageResource(R.drawable.ic_filter)
    }

    override fun showPauseDialogInfo(deadline: Long, taskName: String, stringRes: Int) {
        PauseDialog.newInstance(deadline, taskName, getString(stringRes))
            .show(childFragmentManager, TaskListFragment::class.simpleName)
    }

    /**
     * When the current page implements LifecycleCallbacks, onCreateTaskClicked runs on it; any
     * other page, or a missing one, is ignored.
     */
    override fun showLoader() {
        when(val currentFragment = findPageFragment(viewPager.currentItem) ) {
            is LifecycleCallbacks -> currentFragment.onCreateTaskClicked()
            else -> return
        }
    }

    override fun showEpicEnabled() {
        tabLayout.getTabAt(1)?.view?.let {
            ViewUtils.show(it)
        }
    }

    /**
     * The confirm dialog is shown only when no fragment tagged with UpdateDialog's class name is
     * present in the child manager.
     */
    override fun showGenericError() {
        (childFragmentManager.findFragmentByTag(
            UpdateDialog::class.java.name
        ) == null).let {
            if (!it) return@let
            ConfirmDialog.newInstance(
                    getString(R.string.task_not_found_title),
                    getString(R.string.task_not_found_message)
            ).show(childFragmentManager, ConfirmDialog::class.java.name)
        }
    }

    /**
     * view may already be null here, so the keyboard is hidden only if it still exists.
     */
    override fun onDestroy() {
        view?.let {
            keyboardHelper.get().hideKeyboard(it)
        }
        // Drops the task-list component so that the next onCreate builds a new one with the router
        // it gets then.
        App.instance.clearTaskListComponent()
        super.onDestroy()
    }

    val presenterAccess get() = presenter

    override fun requestLocationPermission() {
        ViewUtils.hide(workView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter is set before any base-class
        // setup; a parent that is null or not a RouterProvider makes the cast throw.
        App.instance.getTaskListComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
        // Reports the label for tab 0 as the opening tab; later tab changes are reported from
        // onPageSelected.
        AnalyticsManager.getInstance().track(AnalyticsEvent("tasks screen opened", listOf(EventProperty("tab", ValueLabels.workItemTypeName(0)))))
    }

    override fun hideLoader() {
        when(val currentFragment = findPageFragment(viewPager.currentItem) ) {
            is LifecycleCallbacks -> currentFragment.onSearchClicked()
            else -> return
        }
    }

    override fun onPauseConfirmed() {
        openDefaultTab()
    }

    override fun openDefaultTab() {
        if (parentFragment == null || parentFragment !is DefaultTabOpener) return
        (parentFragment as DefaultTabOpener).openDefaultTab()
    }

    /**
     * Only a click on the create button starts presenter.showLoading; other views fall through.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            bCreateTask?.id ->
                presenter.showLoading()
        }
    }

    private var pendingReload = false
    /**
     * pendingReload is sticky: once true it stays true until a selected page that implements
     * VisibilityListener consumes it. For example, calls (2, true) then (2, false) still leave it
     * true.
     */
    override fun onCheckedChanged(selectedTabId: Int, withFilter: Boolean) {
        if (!pendingReload)
            pendingReload = withFilter
        tabLayout.getTabAt(selectedTabId)?.select()
    }

    private val layoutId = R.layout.fragment_task_list
    override val layoutRes = layoutId

    @Inject
    lateinit var presenter: TaskListPresenter

    /**
     * Puts the create button in its wide form: white label, add icon, rounded background,
     * wrap-content width with a minimum, and a fixed 48dp-resource height. The padding of 8 is in
     * raw pixels.
     */
    override fun onRetry() {
        bCreateTask.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            background = ContextCompat.getDrawable(context, R.drawable.btn_enabled_rounded_corners)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add,  0, 0, 0)
            compoundDrawablePadding = 8
            text = getString(R.string.create_text)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            minWidth = context.resources.getDimensionPixelSize(R.dimen.dp_110_fab_btn)
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_48_fab_btn)
            minHeight = context.resources.getDimensionPixelSize(R.dimen.dp_48_fab_btn)
        }
    }

    /**
     * Reverses onRetry into a square icon-only button, with width and height both taken from the
     * same resource and the text cleared.
     */
    override fun onDismiss() {
        bCreateTask.apply {
            background = ContextCompat.getDrawable(context, R.drawable.ic_fab_add)
            setCompoundDrawablesWithIntrinsicBounds(0,  0, 0, 0)
            val width = context.resources.getDimensionPixelSize(R.dimen.dp_48_fab_btn)
            layoutParams.width = width
            minWidth = width
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_48_fab_btn)
            minHeight = context.resources.getDimensionPixelSize(R.dimen.dp_48_fab_btn)
            text = ""
        }
    }

    /**
     * Called through the flow container's onSelected; it sets the loaded flag.
     */
    fun setLoaded(taskId: String) {
        isTasksLoaded.set(true)
    }

    private var isTasksLoaded = AtomicBoolean(false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        imageViewAction.setOnClickListener {
            presenter.hideLoading()
        }
        // Forwards the filter click to the current page when it implements LifecycleCallbacks; the
        // let result is not used.
        imageViewFilter.setOnClickListener {
            (findPageFragment(viewPager.currentItem).let<Fragment?, Fragment?> {
                when(it) {
                    is LifecycleCallbacks -> {
                        it.onFilterClicked()
                        return@let it
                    }
                    else -> return@let it
                }
            })
        }

        bCreateTask
            .setOnClickListener(this)

        // Opens the system wireless settings screen from the offline banner.
        textViewNetworkSettings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
        // The FCM token is fetched asynchronously; on failure a warning is logged and nothing is
        // registered, and on success the token goes to the presenter.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            LogUtils.logVerbose(MainActivity::class.java.simpleName, "FirebaseInstanceId token: $token")
            presenter.registerDeviceToken(token)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches to the navigation delegate only while the fragment is not hidden.
        if(!isHidden) {
            navigationDelegate.attachFragment(this)
        }
        super.onViewCreated(view, savedInstanceState)
        // The adapter and tab wiring are installed only when the pager has none, so TabLayout is
        // not set up twice over the same pager. A page limit of 1 keeps the pages on each side of
        // the current one alive for findPageFragment.
        if (viewPager.adapter == null) {
            with(viewPager) {
                adapter = pagerAdapter
                offscreenPageLimit = 1
            }
            with(tabLayout) {
                this.setupWithViewPager(viewPager)
            }
        }
        // Sets the presenter's progress state from the page that is selected when the view is
        // created.
        syncSelectedTab()
        workView.setCallback(object : SettingListener {
            override fun onSettingChanged(startHour: Int, endHour: Int) {
                presenter.onDayTimeChanged(startHour, endHour)
            }
        })
        // This listener, added on each onViewCreated, tracks the tab and shows the count label
        // only on tab 0. It also mirrors the page's isEnabled into the presenter and applies
        // pendingReload.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                AnalyticsManager.getInstance().track(
                    AnalyticsEvent("tasks screen opened", listOf(EventProperty("tab", ValueLabels.workItemTypeName(position))))
                )

                setCountLabelVisible(position == 0)

                // Can be null for a page that was just requested, in which case both when blocks
                // do nothing.
                val currentFragment = findPageFragment(position)
                when(currentFragment) {
                    is LifecycleCallbacks -> if(currentFragment.isEnabled()) presenter.toggleProgress(true) else presenter.toggleProgress(false)
                    else -> {}
                }

                // Page 2 always receives setVisible, and other pages only when a reload is
                // pending. For example, pendingReload false on position 2 gives setVisible(false),
                // while true on position 1 gives setVisible(true), and the flag is cleared either
                // way.
                when(currentFragment) {
                    is VisibilityListener -> {
                        if (pendingReload || position == 2) {
                            currentFragment.setVisible(pendingReload)
                            pendingReload = false
                        }
                    }
                    else -> return
                }
            }
        })

        // The button starts in its wide labelled form each time the view is created.
        onRetry()
    }

    override fun showOnline() {
        ViewUtils.show(bCreateTask)
    }

    override fun showEpicDisabled() {
        tabLayout.getTabAt(1)?.view?.let {
            ViewUtils.hide(it)
        }
    }

    override fun hideContent() {
        imageViewFilter.setImageResource(R.drawable.ic_filter_sort)
    }

    /**
     * Always returns false after asking the presenter to navigate back.
     */
    override fun isBackEnabled(): Boolean {
        presenter.navigateBack()
        return false
    }

    override fun onToggled(isEnabled: Boolean) {
        presenter.toggleProgress(isEnabled)
    }

    /**
     * Matches by Java class against the tab layout's selected position rather than through
     * findPageFragment; a page that is not found leaves the presenter untouched.
     */
    private fun syncSelectedTab() {
        val selectedTab = tabFragmentClass(tabLayout.selectedTabPosition)
        val currentFragment = childFragmentManager.fragments.find { it::class.java ==  selectedTab}
        when(currentFragment) {
            is LifecycleCallbacks -> if(currentFragment.isEnabled()) presenter.toggleProgress(true) else presenter.toggleProgress(false)
            else -> return
        }
    }

    override fun navigateToTask(id: Long, toCommunication: Int) {
        presenter.openTask(id, toCommunication)
    }

    override fun navigateToBacklogDetail(contactId: Long, toCommunication: Int, lastNoteCreationTimelineDate: Boolean) {
        presenter.openTaskDetailPage(contactId, toCommunication, lastNoteCreationTimelineDate)
    }

    override fun showWorkStatus(status: TimeSheetStatus) {
        workView.setCurrentState(status)
    }

    /**
     * Read from the parent on every access, with the same RouterProvider requirement as onCreate.
     */
    override val router: CommandSender get() {
        return (parentFragment as RouterProvider).router
    }
}
