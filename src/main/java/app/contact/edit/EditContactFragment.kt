/*
 * Runs a screen for editing or creating a CRM contact, turning every click into a presenter call
 * and drawing whatever state the presenter sends back. onCreate builds the injection component
 * from the parent's router and the fragment arguments, then injects the presenter before the base
 * class runs its own onCreate. The presenter fills the text fields through showContactData, the
 * selectors and owner chips through refreshData, and shows or hides rows through the set*Visible
 * calls. Results leave as fragment results, and showCategory waits for one picker result at a
 * time.
 */
package app.contact.edit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import extensions.setVisible
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.taskdetail2.DetailSection
import app.ui.crmchips.ChipAdapter
import app.ui.main.ResultType
import app.util3.SpaceItemDecoration
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_edit_contact.*
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class EditContactFragment : BaseFragment(), EditContactView {

    override val layoutRes = R.layout.fragment_edit_contact

    @Inject lateinit var presenter: EditContactPresenter

    // Owner chips: the remove action goes to the presenter, labels come from the item name
    private val adapter = ChipAdapter<CrmItem>(onRemoveClick = { presenter.removeOwner(it) }) { it.name }

    /**
     * The parent fragment must implement RouterProvider, or the cast throws ClassCastException.
     * requireArguments throws if no bundle was set. A missing id becomes 0L, and missing data
     * becomes an empty ContactData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.getInstance()
                .getEditContactComponent(
                        (parentFragment as RouterProvider).router,
                        arguments?.getLong("BUNDLE_CONTACT_ID") ?: 0L,
                        requireArguments().getParcelable<ContactData>("BUNDLE_CONTACT_DATA") ?: ContactData()
                )
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.getInstance().audioRecorderComponent()
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate.attach(this)

        backImageView.setOnClickListener { presenter.goBack() }
        // The four fields are read when the button is tapped, and passed in the order name, email,
        // phone, description.
        doneImageView.setOnClickListener {
            presenter.saveContact(
                    nameEditText.text.toString(),
                    emailEditText.text.toString(),
                    phoneNumberEditText.text.toString(),
                    descriptionEditText.text.toString()
            )
        }
        // These end icons clear only the on-screen text. The presenter is not told until the next
        // save.
        nameInputLayout.setEndIconOnClickListener { nameEditText.text.clear() }
        emailInputLayout.setEndIconOnClickListener { emailEditText.text.clear() }
        phoneNumberInputLayout.setEndIconOnClickListener { phoneNumberEditText.text.clear() }
        descriptionInputLayout.setEndIconOnClickListener { descriptionEditText.text.clear() }
        // On these two selectors, the clear listener opens a titled picker and the item listener
        // removes the tapped item from the presenter's data.
        clientSelectorView.setOnClearClickListener { presenter.pickClient(getString(R.string.client_title)) }
        clientSelectorView.setOnItemSelectedListener { presenter.removeClient(it) }
        locationView.setOnClearClickListener { presenter.pickLocation(getString(R.string.location_text)) }
        locationView.setOnItemSelectedListener { presenter.removeLocation(it) }
        // The first lambda opens the picker and the second clears the value. The same pattern
        // holds for the four selectors below.
        viewJobContact.setIconClickListeners(
                { presenter.pickJob(getString(R.string.crm_job)) },
                { presenter.clearJob() }
        )
        viewSpecialityContact.setIconClickListeners(
                { presenter.pickSpeciality(getString(R.string.crm_speciality)) },
                { presenter.clearSpeciality() }
        )
        viewStatusContact.setIconClickListeners(
                { presenter.pickStatus(getString(R.string.status)) },
                { presenter.clearStatus() }
        )
        viewTypeContact.setIconClickListeners(
                { presenter.pickType(getString(R.string.type_title)) },
                { presenter.clearType() }
        )
        viewPriorityContact.setIconClickListeners(
                { presenter.pickPriority(getString(R.string.priority_title)) },
                { presenter.clearPriority() }
        )
        imageViewDropOwnerEditContact.setOnClickListener {
            presenter.pickOwner(getString(R.string.crm_owner))
        }
        recyclerViewOwnersEditContact.addItemDecoration(
                SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding))
        )
        recyclerViewOwnersEditContact.adapter = adapter
    }

    /**
     * A listener elsewhere must use this exact key and the "BUNDLE_NAME" entry to receive the
     * saved name.
     */
    override fun showContactUpdated(name: String) {
        val bundle = Bundle()
        bundle.putString("BUNDLE_NAME", name)
        setFragmentResult("UPDATE_CONTACT_INFO_EVENT_1", bundle)
    }

    /**
     * The bundle is empty, so the key alone signals that a contact was created.
     */
    override fun showContactCreated(name: String) {
        setFragmentResult(DetailSection.CONTACT.name, Bundle.EMPTY)
    }

    /**
     * Toggles the status selector, as the body shows.
     */
    override fun setNameVisible(visible: Boolean) {
        viewStatusContact.setVisible(visible)
    }

    override fun setEmailVisible(visible: Boolean) {
        viewPriorityContact.setVisible(visible)
    }

    /**
     * The four owner views (icon, label, chip list and drop button) always change together.
     */
    override fun setPhoneVisible(visible: Boolean) {
        imageView12.setVisible(visible)
        textFieldOwnersEditContact.setVisible(visible)
        recyclerViewOwnersEditContact.setVisible(visible)
        imageViewDropOwnerEditContact.setVisible(visible)
    }

    override fun setAddressVisible(visible: Boolean) {
        viewSpecialityContact.setVisible(visible)
    }

    override fun setTitleVisible(visible: Boolean) {
        viewJobContact.setVisible(visible)
    }

    override fun setDescriptionVisible(visible: Boolean) {
        viewTypeContact.setVisible(visible)
    }

    /**
     * A null single value sets the text to null, which clears the selector, and null lists become
     * empty. A null owners list leaves the current chips unchanged. For example, a job of null and
     * owners of null clear the job text and keep the chips already shown.
     */
    override fun refreshData(contactData: ContactData) {
        viewJobContact.text = contactData.job?.name
        viewSpecialityContact.text = contactData.speciality?.name
        locationView.setItems(contactData.location ?: emptyList())
        clientSelectorView.setItems(contactData.client ?: emptyList())
        viewStatusContact.text = contactData.status?.name
        viewTypeContact.text = contactData.type?.name
        viewPriorityContact.text = contactData.priority?.name
        contactData.owners?.let {
            adapter.replaceItems(it)
        }
    }

    override fun showContactData(contactData: ContactData) {
        nameEditText.setText(contactData.name)
        emailEditText.setText(contactData.email)
        phoneNumberEditText.setText(contactData.phoneNumber)
        descriptionEditText.setText(contactData.description)
    }

    /**
     * Registers a listener keyed by ResultType.key. It removes itself on the first result, so each
     * opened picker delivers one result. Registering the same key again replaces the earlier
     * listener.
     */
    override fun showCategory(crmCategory: ResultType) {
        crmCategory.let { clientEvent ->
            setFragmentResultListener(clientEvent.key) { _, bundle ->
                clearFragmentResultListener(clientEvent.key)
                presenter.onFilterResult(clientEvent, bundle)
            }
        }
    }

    /**
     * Asks the presenter to handle navigation and still returns the base class's answer.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has injected the
     * presenter.
     */
    fun requirePresenter(): EditContactPresenter {
        return presenter
    }

    companion object {
        /**
         * The companyId is stored under the key that onCreate reads as the contact id.
         */
        fun newInstance(companyId: Long, contactData: ContactData): EditContactFragment {
            val fragment = EditContactFragment()
            val bundle = Bundle()
            bundle.putLong("BUNDLE_CONTACT_ID", companyId)
            bundle.putParcelable("BUNDLE_CONTACT_DATA", contactData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
