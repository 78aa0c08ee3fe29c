/*
 * Displays one client's details and forwards user actions to an injected presenter. onCreate
 * builds a component from App with the parent's router and injects this fragment. It then asks the
 * presenter to load the client whose id was stored by newInstance. It also listens on the parent
 * for an update event, reloads, and passes that result on as a detail update. Nested mode hides
 * the close button and name and skips navigation and bottom-bar setup. onDestroy removes the
 * listener and clears the component.
 */
package elveto

import app.taskdetail.getRouter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.injection3.BaseFragment
import global.RouterProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_task_client_info.*
import app.command.CommandSender
import app.remark.callback.RemarkCallback
import utils.ViewUtils.hide
import utils.ViewUtils.setVisible
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.task.info.ElveTo

class ElveToFragment : BaseFragment(),
        ElveToView,
        RouterProvider,
        RemarkCallback {

    companion object Factory {
        /**
         * The keys written here must match the ones read in onCreate, in the result listener and
         * in isNestedMode.
         */
        fun newInstance(clientId: Long, isNestedMode: Boolean = false): ElveToFragment {
            return ElveToFragment().apply {
                arguments = Bundle().apply {
                    putLong("BUNDLE_CLIENT_ID", clientId)
                    putBoolean("BUNDLE_NESTED_MODE", isNestedMode)
                }
            }
        }
    }

    @Inject
    lateinit var presenter: ElveToPresenter

    override val layoutRes: Int = R.layout.fragment_task_client_info

    fun requirePresenter(): ElveToPresenter = presenter

    override fun showClientInfo(clientInfo: ElveTo) {
        setTextOrDash(tvNameClient, clientInfo.name)
        setTextOrDash(tvTypeName, clientInfo.type?.name)
        setTextOrDash(tvStatusName, clientInfo.status?.name)
        setTextOrDash(tvSizeName, clientInfo.size?.name)
        setTextOrDash(tvMainLocationAddress, clientInfo.mainLocation?.rawAddress)
        setTextOrDash(tvPhone, clientInfo.phoneNumber)
        setTextOrDash(tvEmail, clientInfo.email)
        setTextOrDash(tvPriorityName, clientInfo.priority?.name)
        setTextOrDash(tvRegion, clientInfo.region?.name)
        setTextOrDash(tvSubregion, clientInfo.subregion?.name)
        setTextOrDash(tvIndustry, clientInfo.industry?.name)
        setTextOrDash(tvContact, clientInfo.billingInfo?.name)
        setTextOrDash(tvAnnualRevenue, clientInfo.annualRevenue?.name)
        setTextOrDash(tvNumberOfEmployees, clientInfo.employeesNumber?.name)
        setTextOrDash(tvCity, clientInfo.city?.name)
        setTextOrDash(tvDescription, clientInfo.description)
        // Owners are shown one per line, each line but the last ending in a comma, for example
        // "Ann Lee,\nBo Kim". A null list shows "-", and an empty list joins to "" and also shows
        // "-".
        setTextOrDash(tvOwner, clientInfo.owners?.joinToString(
                separator = "," + (System.getProperty("line.separator") ?: "\n"),
                transform = ProfileNameFormatter
        ))
    }

    /**
     * Back also makes the presenter send a reset through the router before the base class decides.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent must implement RouterProvider or this cast throws. Injection runs before
        // super.onCreate, so presenter is set from then on.
        val component = App.getInstance().getElveToComponent((parentFragment as RouterProvider).getRouter())
        component.inject(this)
        super.onCreate(savedInstanceState)

        val bundle = arguments
        bundle?.also {
            // getLong yields 0 when the key is absent.
            val clientId = it.getLong("BUNDLE_CLIENT_ID")
            presenter.loadClientInfo(clientId)
        }
        // The listener is bound to the parent's lifecycle, not this fragment's, so onDestroy
        // clears it by key.
        parentFragment?.setFragmentResultListener("UPDATE_COMPANY_INFO_EVENT_1") { _, result ->
            // client info
            val clientInfoBundle = arguments
            clientInfoBundle?.also {
                val clientId = it.getLong("BUNDLE_CLIENT_ID")
                presenter.loadClientInfo(clientId)
            }
            // details
            parentFragment?.setFragmentResult("UPDATE_DETAIL_EVENT", result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Navigation and the bottom bar are touched only when this fragment stands alone.
        if (!isNestedMode()) {
            navigationDelegate.sendProperty(this)
            delegateBottomBar.show()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        parentFragment?.clearFragmentResultListener("UPDATE_COMPANY_INFO_EVENT_1")
        App.getInstance().clearElveToComponent()
        super.onDestroy()
    }

    override fun setOwnerVisibility(visible: Boolean) {
        setVisible(tvOwner, visible)
        setVisible(ivOwner, visible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivClientInfoClose.setOnClickListener { onCloseClick(it) }

        if (isNestedMode()) {
            hide(ivClientInfoClose)
            hide(tvNameClient)
        }
    }

    /**
     * Resolved from the parent on every access rather than stored.
     */
    override val router: CommandSender get() = (parentFragment as RouterProvider).getRouter()

    /**
     * When a remark finishes, the company details screen opens.
     */
    override fun onDone() {
        presenter.openDetails()
    }

    private fun onCloseClick(view: View) {
        presenter.goBack()
    }

    /**
     * Missing arguments count as standalone mode.
     */
    private fun isNestedMode() = arguments?.getBoolean("BUNDLE_NESTED_MODE") ?: false

    private fun setTextOrDash(view: TextView, text: String?) {
        // Null or empty text becomes a dash; for example, an email of "" shows "-".
        view.text = if (text.isNullOrEmpty()) "-" else text
    }
}
