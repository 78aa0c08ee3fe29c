/*
 * Shows one contact's details inside a parent fragment and sends navigation to the parent's
 * router. onCreate injects the presenter through an app-held component built with that router,
 * then loads the contact whose id came from newInstance. The presenter answers through
 * showContactInfo and setOwnerVisible. A result listener on the parent reloads the contact on
 * updates, and onDestroy removes it and the app's component.
 */
package app.ui.contactinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import javax.inject.Inject
import app.command.CommandSender
import aldalia.com.aldalia.R.id as ViewIds
import extensions.hide as gone
import extensions.setVisible as visible
import app.remark.callback.RemarkCallback
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskContactInfo
import app.injection3.BaseFragment
import aldalia.com.aldalia.presentation.ui.global.RouterProvider

class ContactInfoFragment : BaseFragment(), ContactInfoView, RouterProvider, RemarkCallback {

    companion object {

        /**
         * The id and nested flag travel in the arguments bundle, so they survive fragment
         * re-creation.
         */
        fun newInstance(contactId: Long, isNestedMode: Boolean = false): ContactInfoFragment {
            return ContactInfoFragment().apply {
                arguments = Bundle().apply {
                    putLong("BUNDLE_CONTACT_ID", contactId)
                    putBoolean("BUNDLE_NESTED_MODE", isNestedMode)
                }
            }
        }
    }

    @LayoutRes
    override val layoutRes = R.layout.fragment_task_contact_info

    @Inject
    lateinit var presenter: ContactInfoPresenter

    fun providePresenter(): ContactInfoPresenter = presenter

    /** The presenter under the name the tree's binder asks for it. */
    fun requirePresenter(): ContactInfoPresenter = providePresenter()

    /**
     * Read from the parent on each access; a parent that is absent or not a RouterProvider makes
     * the cast throw.
     */
    override val router: CommandSender
        get() = (parentFragment as RouterProvider).router

    /**
     * Always sends the reset command first, then returns the base class's answer.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    /**
     * Injection runs first because the load below and the result listener use the lateinit
     * presenter, which throws if read before being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (App.getInstance().getTaskContactInfoComponent((parentFragment as RouterProvider).router))
            .inject(this)
        super.onCreate(savedInstanceState)

        arguments?.let {
            presenter.loadContactInfo(it.getLong("BUNDLE_CONTACT_ID"))
        }

        // Registered on the parent with the parent as lifecycle owner, so it outlives this
        // fragment unless onDestroy clears it. Each event reloads the same contact id and re-sends
        // the result under the detail event key.
        parentFragment?.setFragmentResultListener("UPDATE_CONTACT_INFO_EVENT_1") { _, result ->
            arguments?.let {
                presenter.loadContactInfo(it.getLong("BUNDLE_CONTACT_ID"))
            }
            parentFragment?.setFragmentResult("UPDATE_DETAIL_EVENT", result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only a standalone screen registers with the navigation delegate and refreshes the bottom
        // bar.
        if (!isNestedMode()) {
            navigationDelegate.attach(this)
            delegateBottomBar.update()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(ViewIds.ivContactInfoClose).setOnClickListener {
            presenter.goBack()
        }

        if (isNestedMode()) {
            view.findViewById<ImageView>(ViewIds.ivContactInfoClose).gone()
        }
    }

    override fun onDestroy() {
        parentFragment?.clearFragmentResultListener("UPDATE_CONTACT_INFO_EVENT_1")
        App.getInstance().clearTaskContactInfoComponent()
        super.onDestroy()
    }

    private fun isNestedMode(): Boolean {
        return arguments?.getBoolean("BUNDLE_NESTED_MODE") == true
    }

    override fun setOwnerVisible(isVisible: Boolean) {
        requireView().findViewById<TextView>(ViewIds.tvOwner).visible(isVisible)
        requireView().findViewById<ImageView>(ViewIds.ivOwner).visible(isVisible)
    }

    override fun showContactInfo(contactInfo: TaskContactInfo) {
        val view = requireView()
        view.findViewById<TextView>(ViewIds.tvContractName).setTextOrDash(contactInfo.fullName)
        view.findViewById<TextView>(ViewIds.tvTypeName).setTextOrDash(contactInfo.type?.name)
        view.findViewById<TextView>(ViewIds.tvStatusName).setTextOrDash(contactInfo.status?.name)
        view.findViewById<TextView>(ViewIds.tvPriorityName).setTextOrDash(contactInfo.priority?.name)
        view.findViewById<TextView>(ViewIds.tvPhone).setTextOrDash(contactInfo.phoneNumber)
        view.findViewById<TextView>(ViewIds.tvEmail).setTextOrDash(contactInfo.email)
        view.findViewById<TextView>(ViewIds.tvRole).setTextOrDash(contactInfo.speciality?.name)
        view.findViewById<TextView>(ViewIds.tvPosition).setTextOrDash(contactInfo.job?.name)
        view.findViewById<TextView>(ViewIds.tvDescription).setTextOrDash(contactInfo.description)
        // The platform line separator joins address lines, with a plain newline when the property
        // is unset.
        val eol = System.getProperty("line.separator")
        view.findViewById<TextView>(ViewIds.tvLocationAddress)
            .setTextOrDash(contactInfo.locations?.joinToString(separator = eol ?: "\n") {
                it.rawAddress
            })
        view.findViewById<TextView>(ViewIds.tvClientName)
            .setTextOrDash(contactInfo.locations?.firstOrNull()?.client?.name)
        // For example owners Ann Lee and Bo Kim become two lines, the first ending in a comma; a
        // null or empty list shows a dash.
        view.findViewById<TextView>(ViewIds.tvOwner)
            .setTextOrDash(contactInfo.owners?.joinToString(separator = "," + (eol ?: "\n")) {
                "${it.firstName} ${it.lastName}"
            })
    }

    /**
     * Null or empty text becomes a single dash; whitespace-only text is shown as is.
     */
    private fun TextView.setTextOrDash(text: String?) {
        setText(if (text.isNullOrEmpty()) "-" else text)
    }

    /**
     * Remark completion opens the edit screen, which does nothing until a contact has loaded.
     */
    override fun onDone() {
        presenter.openEditScreen()
    }
}
