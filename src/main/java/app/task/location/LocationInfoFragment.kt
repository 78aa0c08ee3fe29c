/*
 * Shows the details of one task location, either as a standalone screen or nested inside a parent
 * fragment. In onCreate it gets a subcomponent from App using the parent's router, injects the
 * presenter and asks it to load the location id stored in the arguments. The presenter then fills
 * the text fields through showLocationInfo and setOwnerVisible. An update result from the parent
 * triggers a reload and is re-sent through the parent under UPDATE_DETAIL_EVENT. The listener and
 * the subcomponent are released in onDestroy, and router access needs the parent to be a
 * RouterProvider.
 */
package app.task.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.remark.callback.RemarkCallback
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_task_location_info.*
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import extensions.hide
import extensions.setVisible
import app.command.CommandSender
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskLocationInfo

class LocationInfoFragment : BaseFragment(), LocationInfoView, RouterProvider, RemarkCallback {

    companion object {

        private const val BUNDLE_LOCATION_ID = "BUNDLE_LOCATION_ID"
        private const val BUNDLE_NESTED_MODE = "BUNDLE_NESTED_MODE"
        private const val UPDATE_LOCATION_INFO_EVENT_1 = "UPDATE_LOCATION_INFO_EVENT_1"
        private const val UPDATE_DETAIL_EVENT = "UPDATE_DETAIL_EVENT"

        /**
         * Keeps the id and nested flag in the arguments, so they are read again after the fragment
         * is recreated; nested mode defaults to false.
         */
        fun newInstance(locationId: Long, isNestedMode: Boolean = false): LocationInfoFragment =
            LocationInfoFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_LOCATION_ID, locationId)
                    putBoolean(BUNDLE_NESTED_MODE, isNestedMode)
                }
            }
    }

    @Inject
    lateinit var presenter: LocationInfoPresenter

    override val layoutRes = R.layout.fragment_task_location_info

    /**
     * Reading this before onCreate injects the presenter throws, because the property is lateinit.
     */
    val presenterAlias get() = presenter

    /**
     * Throws if there is no parent fragment or the parent is not a RouterProvider.
     */
    override val router: CommandSender
        get() = (parentFragment as RouterProvider).router

    /**
     * Back navigation first resets the router through the presenter, then returns the base class's
     * answer.
     */
    override fun isBackEnabled(): Boolean {
        presenter.close()
        return super.isBackEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before the loadLocation call and the listener below, which both use
        // the presenter.
        App.instance
            .getTaskLocationInfoComponent(
                (parentFragment as RouterProvider).router
            )
            .onFragmentReady(this)
        super.onCreate(savedInstanceState)

        // getLong gives 0 for a missing key, so loading is skipped only when there are no
        // arguments at all.
        val locationId = arguments?.getLong(BUNDLE_LOCATION_ID)
        if (locationId != null) {
            presenter.loadLocation(locationId)
        }
        // Reload on update from the parent and pass the event further up
        parentFragment?.setFragmentResultListener(UPDATE_LOCATION_INFO_EVENT_1) { _, result ->
            arguments?.getLong(BUNDLE_LOCATION_ID)?.also { presenter.loadLocation(it) }
            parentFragment?.setFragmentResult(UPDATE_DETAIL_EVENT, result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the standalone screen registers navigation and sets up the bottom bar.
        if (!isNestedMode()) {
            navigationDelegate.register(this)
            delegateBottomBar.setup()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Clearing the listener stops later update results from reaching this destroyed fragment's
        // presenter.
        parentFragment?.clearFragmentResultListener(UPDATE_LOCATION_INFO_EVENT_1)
        App.instance.releaseTaskLocationInfoComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivLocationInfoClose.setOnClickListener { presenter.close() }
        // In nested mode the close button and title stay hidden.
        if (isNestedMode()) {
            ivLocationInfoClose.hide()
            tvNameLocation.hide()
        }
    }

    /**
     * A missing flag means standalone mode.
     */
    private fun isNestedMode(): Boolean = arguments?.getBoolean(BUNDLE_NESTED_MODE) ?: false

    /**
     * Opens the task only once a location has been loaded; before that the presenter does nothing.
     */
    override fun onDone() {
        presenter.openTask()
    }

    override fun setOwnerVisible(visible: Boolean) {
        tvOwner.setVisible(visible)
        ivOwner.setVisible(visible)
    }

    override fun showLocationInfo(locationInfo: TaskLocationInfo) {
        // The title and tvRawAddress both show rawAddress.
        tvNameLocation
            .setTextOrDash(locationInfo.rawAddress)

        tvPriorityName
            .setTextOrDash(locationInfo.priority?.name)

        tvStatusName
            .setTextOrDash(locationInfo.status?.name)

        tvName
            .setTextOrDash(locationInfo.name)

        tvRawAddress
            .setTextOrDash(locationInfo.rawAddress)

        tvCompany
            .setTextOrDash(locationInfo.client?.name)

        tvRegion
            .setTextOrDash(locationInfo.region?.name)

        tvType
            .setTextOrDash(locationInfo.type?.name)

        tvGroup
            .setTextOrDash(locationInfo.group?.name)

        // Owners are joined with a comma plus the line separator; owners ("A","B") and ("C","D")
        // give "A B," and "C D" on two lines, while a null or empty list shows a dash.
        tvOwner
            .setTextOrDash(
                locationInfo.owners?.joinToString(separator = "," + (System.getProperty("line.separator") ?: "\n")) {
                    "${it.firstName} ${it.lastName}"
                }
            )
    }

    /**
     * Null or empty text becomes "-", but whitespace-only text is shown as it is.
     */
    private fun TextView.setTextOrDash(str: String?) {
        text = if (str.isNullOrEmpty()) "-" else str
    }
}
