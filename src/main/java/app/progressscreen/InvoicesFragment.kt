/*
 * Hosts the invoices tab by showing the order list in a child container and wiring the add, filter
 * and floating-action buttons to presenter navigation. When the presenter reports connectivity
 * changes, it swaps an offline banner for the floating menu. Its dependencies come from an
 * application-level invoices component, which is obtained in onCreate with the parent fragment's
 * router and released in onDestroy. Task and tab navigation requests go to the parent fragment
 * when it implements the matching navigator. Views are found through a cache that fills lazily and
 * empties when the view is destroyed.
 */
package app.progressscreen

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.command.CommandSender
import app.constants.InvoiceFilterRoute
import app.constants.SlRoute
import app.constants.UlRoute
import app.details.DefaultTabOpener as ToCurrentTaskNavigator
import app.details.TaskListNavigator as ToTaskListNavigator
import app.details.TaskNavigator as ToTaskNavigator
import extensions.hide
import extensions.show
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.orders.OrdersFragment
import app.ui.fab.FabClickListener
import app.ui.fab.FabItem
import com.google.android.material.tabs.TabLayout
import java.util.LinkedHashMap
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.main.invoice.createorder.fabview.FabItemsView

class InvoicesFragment : BaseFragment(), InvoicesView, TabLayout.OnTabSelectedListener,
    RouterProvider, ToCurrentTaskNavigator,
    ToTaskListNavigator, ToTaskNavigator {
    private val layoutId: Int = R.layout.fragment_invoice_tab
    @Inject
    lateinit var presenter: InvoicesPresenter

    /**
     * Replace, not add, keeps a single child in frameLayoutInvoices; commit() is asynchronous, so
     * the child is not attached when this returns.
     */
    private fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.frameLayoutInvoices, fragment)
            .commit()
    }


    /**
     * Does nothing unless the parent fragment implements the navigator.
     */
    override fun openDefaultTab() {
        if (parentFragment != null && parentFragment is ToCurrentTaskNavigator) {
            (parentFragment as ToCurrentTaskNavigator).openDefaultTab()
        }
    }

    //region Fragment hooks
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter is set first; the parent must
        // implement RouterProvider or the cast throws.
        App.instance.getInvoicesTabComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Counterpart of getInvoicesTabComponent in onCreate.
        App.instance.releaseInvoicesTabComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the order list itself, so it is
        // added only on first creation rather than replaced with a new instance.
        if (savedInstanceState == null) {
            showFragment(OrdersFragment.create())
        }
        (findCachedView(aldalia.com.aldalia.R.id.imageNoInternet) as AppCompatTextView)
            .setOnClickListener { onWirelessSettingsClick() }
        (findCachedView(aldalia.com.aldalia.R.id.imgOrderAdd) as AppCompatImageView).setOnClickListener {
            onCreateOrderClick()
        }
        (findCachedView(aldalia.com.aldalia.R.id.imgOrderFilter) as AppCompatImageView).setOnClickListener {
            presenter.navigateTo(InvoiceFilterRoute())
        }
        (findCachedView(aldalia.com.aldalia.R.id.fabInvoices) as FabItemsView)
            .setItems(
                listOf(
                    FabItem(
                        1,
                        getString(aldalia.com.aldalia.R.string.invoices_tab_order),
                        aldalia.com.aldalia.R.drawable.ic_order
                    )
                )
            )
        (findCachedView(aldalia.com.aldalia.R.id.fabInvoices) as FabItemsView)
            .setOnClickListener(object : FabClickListener {
                override fun onItemClick(fabItem: FabItem) {
                    // Id 1 matches the single FabItem registered above; any other id is ignored.
                    when (fabItem.id) {
                        1 -> presenter.navigateTo(SlRoute())
                    }
                }
            })
    }

    //endregion
    //region Listeners
    private fun onWirelessSettingsClick() {
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    private fun onCreateOrderClick() {
        presenter.navigateTo(UlRoute())
    }

    override val layoutRes: Int
        get() = layoutId

    //endregion
    //region Tabs state List
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Only the tab at position 1 reloads the order list; other positions change nothing.
        if (tab?.position == 1) {
            showFragment(OrdersFragment.create())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // ignore
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // ignore
    }

    override fun showOfflineState() {
        // Offline shows the no-internet banner and hides the floating menu; the !! throws if the
        // banner is missing from the layout.
        findCachedView(R.id.includeInternetInvoices)!!.show()
        (findCachedView(R.id.fabInvoices) as FabItemsView).hide()
    }

    override fun showOnlineState() {
        findCachedView(R.id.includeInternetInvoices)!!.hide()
        (findCachedView(R.id.fabInvoices) as FabItemsView).show()
    }

    //endregion
    override fun onResume() {
        itemList.dispose()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so clearing forces fresh lookups once a
        // new view exists.
        clearViews()
    }

    private val itemList = CompositeDisposable()

    //region View cache
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, or else looks it up in getView() and caches it; it returns null
     * before the view exists, after it is destroyed, or for an absent id, and such misses are not
     * cached.
     */
    fun findCachedView(resId: Int): View? {
        var view: View? = viewCache[resId]
        if (view == null) {
            val rootView: View? = getView()
            if (rootView != null) {
                view = rootView.findViewById<View?>(resId)
                if (view != null) {
                    viewCache[resId] = view
                }
            }
        }
        return view
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate injects the presenter.
     */
    fun peekPresenter(): InvoicesPresenter {
        return presenter
    }

    /**
     * Read from the parent on each access, with the same RouterProvider requirement as onCreate.
     */
    override val router: CommandSender
        get() = (parentFragment as RouterProvider).router

    /**
     * Forwarded only when the parent implements the navigator; otherwise the request is dropped.
     */
    override fun navigateToTaskList(taskId: Int, tasksCount: Boolean) {
        if (parentFragment != null && parentFragment is ToTaskListNavigator) {
            (parentFragment as ToTaskListNavigator).navigateToTaskList(taskId, tasksCount)
        }
    }

    override fun navigateToTask(taskId: Long, position: Int) {
        if (parentFragment is ToTaskNavigator) {
            (parentFragment as ToTaskNavigator).navigateToTask(taskId, position)
        }
    }
}
