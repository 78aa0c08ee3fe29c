/*
 * Shows the reports screen: a list of daily report rows with expandable details, a create button,
 * a date-range dialog and an offline banner. User actions go to the injected ReportPresenter,
 * which calls back through the ReportView methods to fill, extend or clear the list and toggle
 * loading. The create button's enabled state records whether reports are loaded, and showOnline
 * reads it to pick between the create button and the toolbar's right button. Further pages are
 * requested by ReportsPaginationListener, which reaches the adapter through adapterOf.
 */
package app.filter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.clearFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider

import javax.inject.Inject

import landelor.LandeLorDialog

import utils.ViewUtils

import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar

class ReportsFragment : BaseFragment(), ReportView {

    @Inject
    lateinit var presenter: ReportPresenter

    /**
     * The callback runs when a row is expanded; posting defers the scroll to a later message-loop
     * turn, after the row's details have been made visible, so the list scrolls to the expanded
     * row.
     */
    private val reportsAdapter : ReportsListAdapter by lazy { ReportsListAdapter { position ->
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewReports).let { recyclerView ->
            recyclerView.post {
                recyclerView.layoutManager?.scrollToPosition(position)
            }
        }
    } }

    override val layoutRes: Int = R.layout.fragment_reports

    fun providePresenter(): ReportPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets presenter before any base-class code runs. The
        // parent fragment must implement RouterProvider or the cast throws; onDestroy releases
        // this component.
        App.instance.getReportsComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.setFragment(this)
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(ViewIds.buttonCreateReports)
            .setOnClickListener {
                this@ReportsFragment.presenter.refreshDateRange()
        }
        val toolbar = view.findViewById<CustomToolbar>(ViewIds.toolbarReports)
        toolbar.setOnLeftClickListener {
            this@ReportsFragment.presenter.onBackPressed()
        }
        toolbar.setOnRightClickListener {
            this@ReportsFragment.presenter.updateDateRange()
        }
        // The right toolbar button and the offline text start hidden; showReports and showOnline
        // bring the right button back once reports exist.
        val refresh2 = toolbar.findViewById<ImageView>(ViewIds.rightButton)
        ViewUtils.hide(refresh2)
        val connectionLost = view.findViewById<AppCompatTextView>(ViewIds.tvOfflineMode)
        ViewUtils.hide(connectionLost)
        view.findViewById<AppCompatTextView>(ViewIds.tvOpenSettings).setOnClickListener {
            // Opens the system wireless settings screen through its intent action string.
            startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
        }

        view.findViewById<RecyclerView>(ViewIds.recyclerViewReports).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = reportsAdapter

            // Paging state is read back from this fragment's presenter and adapter.
            addOnScrollListener(ReportsPaginationListener(
                this@ReportsFragment, layoutManager as LinearLayoutManager
            ))
        }
    }

    override fun showReports(data: List<ReportRow>) {
        ViewUtils.hide(requireView().findViewById<View>(ViewIds.layoutReportPlaceholder))

        // Disabling the now hidden create button marks reports as loaded; showOnline reads this
        // and clearReports undoes it.
        val create = requireView().findViewById<Button>(ViewIds.buttonCreateReports)
        ViewUtils.hide(create)
        create.isEnabled = false

        ViewUtils.show(requireView().findViewById<CustomToolbar>(ViewIds.toolbarReports).findViewById<ImageView>(ViewIds.rightButton))

        // Replaces the whole list, whereas appendReports adds a page after the existing rows.
        reportsAdapter.replaceItems(data)
    }

    override fun appendReports(data: List<ReportRow>) {
        reportsAdapter.addItems(data)
    }

    override fun clearReports() {
        // Only re-enables the button without showing it; its visibility changes on the next
        // showOnline call.
        requireView().findViewById<Button>(ViewIds.buttonCreateReports).isEnabled = true
        reportsAdapter.clearItems()
    }

    override fun setTitle(text: String) {
        requireView().findViewById<CustomToolbar>(ViewIds.toolbarReports)
            .setSubtitle(text)
    }

    override fun showOnline() {
        ViewUtils.hide(requireView().findViewById<View>(ViewIds.includeInternetReports))
        val create = requireView().findViewById<Button>(ViewIds.buttonCreateReports)
        // After showReports the button is disabled, so it stays hidden and the right button shows;
        // after clearReports it is enabled, so the button shows and the right button hides.
        ViewUtils.setVisible(create, create.isEnabled)
        val refresh2 = requireView().findViewById<CustomToolbar>(ViewIds.toolbarReports).findViewById<ImageView>(ViewIds.rightButton)
        ViewUtils.setVisible(refresh2, !create.isEnabled)
    }

    override fun showOffline() {
        // Offline hides both the create button and the right button regardless of loaded state.
        ViewUtils.show(requireView().findViewById<View>(ViewIds.includeInternetReports))
        ViewUtils.hide(requireView().findViewById<Button>(ViewIds.buttonCreateReports))
        ViewUtils.hide(requireView().findViewById<CustomToolbar>(ViewIds.toolbarReports).findViewById<ImageView>(ViewIds.rightButton))
    }

    override fun showDateRange(start: String, end: String) {
        LandeLorDialog.newInstance(start, end).apply {
            show(this@ReportsFragment.childFragmentManager, LandeLorDialog::class.java.name)
        }
        // Registering again under the same key replaces the earlier listener, so repeated dialogs
        // don't stack callbacks; the chosen range goes to the presenter.
        childFragmentManager.setFragmentResultListener("BUNDLE_REPORTS_DATE", this) { requestKey, bundle ->
            val start = bundle.getString("BUNDLE_START_DATE", "")
            val end = bundle.getString("BUNDLE_END_DATE", "")
            clearFragmentResultListener("BUNDLE_REPORTS_DATE")
            this@ReportsFragment.presenter.setDateRange(start, end)
        }
    }

    override fun isBackEnabled(): Boolean {
        // The presenter is told on every back check, before the base class decides.
        presenter.onBackPressed()
        return super.isBackEnabled()
    }

    override fun onDestroy() {
        // Pairs with getReportsComponent in onCreate.
        App.instance.clearReportsComponent()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Shown on every resume and hidden in onDestroyView, so the bottom bar follows this
        // screen's visible lifetime.
        delegateBottomBar.show()
    }

    override fun onDestroyView() {
        delegateBottomBar.hide()
        super.onDestroyView()
    }

    override fun showLoading() {
        reportsAdapter.showLoading()
    }

    override fun hideLoading() {
        reportsAdapter.hideLoading()
    }

    companion object {

        /**
         * Lets ReportsPaginationListener reach the private lazy adapter.
         */
        fun adapterOf(fragment: ReportsFragment) = fragment.reportsAdapter
    }
}
