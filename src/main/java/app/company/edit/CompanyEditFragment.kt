/*
 * Editing screen for a company record, acting as the passive view of EditCompanyPresenter: it
 * forwards taps, field clears, picker requests and the save action to the presenter, and draws
 * whatever CompanyData the presenter hands back. Creation goes through newInstance, whose
 * arguments onCreate reads to build and inject a per-screen component before the base class
 * starts; onDestroy releases that component again. Picker results come back as fragment results,
 * and a listener is only registered for a category once the presenter calls setActiveCategory.
 * Views are looked up through a small cache that lives from view creation to onDestroyView.
 */
package app.company.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import app.ui.crmchips.ChipAdapter
import com.google.android.material.textfield.TextInputLayout
import app.ui.main.ResultType
import app.util3.SpaceItemDecoration
import app.taskdetail2.DetailSection
import extensions.hide
import extensions.setVisible
import extensions.show
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.injection3.BaseFragment
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.presentation.ui.view.crmselector.CrmSelectorView

class CompanyEditFragment : BaseFragment(), EditCompanyView {

    private val layoutId = R.layout.fragment_edit_company
    /**
     * Chip list of owners; tapping a chip asks the presenter to remove that owner, and each chip
     * shows the item's name. The lambda reads presenter only when clicked, so building the adapter
     * before injection does not touch the lateinit field.
     */
    private val adapter = ChipAdapter<CrmItem>(
        clickListener = { presenter.removeOwner(it) },
        nameAction = { it.name }
    )
    /**
     * View lookups keyed by view id, filled by findViewCached and emptied in onDestroyView so no
     * view from a destroyed hierarchy is reused.
     */
    private val viewCache = hashMapOf<Int, View>()

    @Inject
    lateinit var presenter: EditCompanyPresenter

    override val layoutRes get() = layoutId

    /**
     * Returns the injected presenter; calling it before onCreate has run the injection throws,
     * because presenter is lateinit.
     */
    fun providePresenter() = presenter

    /** The presenter as Moxy's binder (PresenterBindings) asks for it. */
    fun getPresenterAccessor(): EditCompanyPresenter = providePresenter()

    /**
     * Injection happens before super.onCreate, so presenter is already set when the base class's
     * onCreate runs. The parent fragment must implement RouterProvider, otherwise the cast throws;
     * requireArguments throws when the fragment was not built with arguments, while a missing id
     * falls back to 0L and missing data to an empty CompanyData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val app = App.getInstance()
        val router = (parentFragment as RouterProvider).router
        val companyId = arguments?.getLong(BUNDLE_COMPANY_ID) ?: 0L
        val companyData: CompanyData = requireArguments().getParcelable(BUNDLE_COMPANY_DATA) ?: CompanyData()
        app.getEditCompanyComponent(router, companyId, companyData).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate.attach(this)
        // Every selector below gets two callbacks: the first opens a picker titled with a
        // localized string, the second clears that value in the presenter.
        findViewCached<ImageView>(R.id.imageViewBackEditCompany).setOnClickListener(::onCompanyIconClick)
        findViewCached<ImageView>(R.id.imageViewSaveEditCompany).setOnClickListener(::onSaveClick)
        // company name
        findViewCached<TextInputLayout>(R.id.textFieldNameCompany).setEndIconOnClickListener(::clearCompanyName)
        // company code
        findViewCached<TextInputLayout>(R.id.textFieldCodeCompany).setEndIconOnClickListener(::clearCompanyCode)
        // company phone
        findViewCached<TextInputLayout>(R.id.textFieldPhoneCompany).setEndIconOnClickListener(::clearCompanyPhone)
        // company email
        findViewCached<TextInputLayout>(R.id.textFieldEmailCompany).setEndIconOnClickListener(::clearCompanyEmail)
        // company location
        findViewCached<CrmSelectorView>(R.id.viewLocationCompany).setIconClickListeners(
            { presenter.openLocationPicker() },
            { presenter.clearLocation() }
        )
        // contragent city
        findViewCached<CrmSelectorView>(R.id.viewCityCompany).setIconClickListeners(
            { presenter.openCityPicker(getString(R.string.crm_city)) },
            { presenter.clearCity() }
        )
        // contragent region
        findViewCached<CrmSelectorView>(R.id.viewRegionCompany).setIconClickListeners(
            { presenter.openRegionPicker(getString(R.string.crm_region)) },
            { presenter.clearRegion() }
        )
        // contragent subregion
        findViewCached<CrmSelectorView>(R.id.viewSubRegionCompany).setIconClickListeners(
            { presenter.openSubregionPicker(getString(R.string.crm_subregion)) },
            { presenter.clearSubregion() }
        )
        // contragent industry
        findViewCached<CrmSelectorView>(R.id.viewIndustryCompany).setIconClickListeners(
            { presenter.openIndustryPicker(getString(R.string.crm_industry)) },
            { presenter.clearIndustry() }
        )
        // contragent contract
        findViewCached<CrmSelectorView>(R.id.viewContractCompany).setIconClickListeners(
            { presenter.openContractPicker(getString(R.string.contract_title)) },
            { presenter.clearContract() }
        )
        // contragent proceeds
        findViewCached<CrmSelectorView>(R.id.viewProceedsCompany).setIconClickListeners(
            { presenter.openProceedsPicker(getString(R.string.crm_proceeds)) },
            { presenter.clearProceeds() }
        )
        // contragent staff
        findViewCached<CrmSelectorView>(R.id.viewStaffCompany).setIconClickListeners(
            { presenter.openStaffPicker(getString(R.string.crm_staff_count)) },
            { presenter.clearStaff() }
        )
        // contragent status
        findViewCached<CrmSelectorView>(R.id.viewStatusCompany).setIconClickListeners(
            { presenter.openStatusPicker(getString(R.string.status_title)) },
            { presenter.clearStatus() }
        )
        // contragent type
        findViewCached<CrmSelectorView>(R.id.viewTypeCompany).setIconClickListeners(
            { presenter.openTypePicker(getString(R.string.type_title)) },
            { presenter.clearType() }
        )
        // contragent size
        findViewCached<CrmSelectorView>(R.id.viewSizeCompany).setIconClickListeners(
            { presenter.openSizePicker(getString(R.string.size_title)) },
            { presenter.clearSize() }
        )
        // contragent priority
        findViewCached<CrmSelectorView>(R.id.viewPriorityCompany).setIconClickListeners(
            { presenter.openPriorityPicker(getString(R.string.priority_title)) },
            { presenter.clearPriority() }
        )
        // company owner
        findViewCached<ImageView>(R.id.imageViewDropOwnerEditCompany).setOnClickListener(::onOwnerPickClick)
        // Owners list gets vertical spacing from the vertical_decoration_padding dimension and
        // uses the shared chip adapter.
        val owners = findViewCached<RecyclerView>(R.id.recyclerViewOwnersEditCompany)
        owners.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding), false))
        owners.adapter = adapter
    }

    /**
     * Publishes the new name to the fragment result key EVENT_UPDATE_COMPANY_INFO, stored under
     * BUNDLE_NAME, for whichever fragment listens for that key.
     */
    override fun showUpdatedName(name: String) {
        setFragmentResult(EVENT_UPDATE_COMPANY_INFO, bundleOf(BUNDLE_NAME to name))
    }

    private fun onCompanyIconClick(v: View) {
        presenter.closeScreen()
    }

    /**
     * Each clear handler empties its EditText in place; the click View parameter is only there to
     * match the listener signature.
     */
    private fun clearCompanyName(v: View) {
        findViewCached<EditText>(R.id.editTextNameCompany).text.clear()
    }

    private fun clearCompanyCode(v: View) {
        findViewCached<EditText>(R.id.editTextCodeCompany).text.clear()
    }

    private fun clearCompanyPhone(v: View) {
        findViewCached<EditText>(R.id.editTextPhoneCompany).text.clear()
    }

    private fun clearCompanyEmail(v: View) {
        findViewCached<EditText>(R.id.editTextEmailCompany).text.clear()
    }

    private fun onOwnerPickClick(v: View) {
        val title = getString(R.string.crm_owner)
        presenter.openOwnerPicker(title)
    }

    /**
     * Reads the four text fields as plain strings, so a blank field arrives as an empty string,
     * and hands them to the presenter in the order name, code, phone, email.
     */
    private fun onSaveClick(v: View) {
        val name = findViewCached<EditText>(R.id.editTextNameCompany).text.toString()
        val code = findViewCached<EditText>(R.id.editTextCodeCompany).text.toString()
        val phone = findViewCached<EditText>(R.id.editTextPhoneCompany).text.toString()
        val email = findViewCached<EditText>(R.id.editTextEmailCompany).text.toString()
        presenter.onSaveClicked(name, code, phone, email)
    }

    override fun showCompanyName(name: String) {
        // Sends an empty result under the key named by DetailSection.COMPANY, so a listener there
        // learns that something happened but receives no values in the bundle.
        setFragmentResult(DetailSection.COMPANY.name, Bundle.EMPTY)
    }

    /**
     * Shows or hides, as one block, the icon, label, list and drop button of the owners section.
     */
    override fun setCrmEnabled(isEnabled: Boolean) {
        findViewCached<ImageView>(R.id.imageView11).setVisible(isEnabled)
        findViewCached<TextView>(R.id.textFieldOwnersEditCompany).setVisible(isEnabled)
        findViewCached<RecyclerView>(R.id.recyclerViewOwnersEditCompany).setVisible(isEnabled)
        findViewCached<ImageView>(R.id.imageViewDropOwnerEditCompany).setVisible(isEnabled)
    }

    /**
     * Listens for a picker result under the category's key. Registering again for the same key
     * replaces the earlier listener. The stored result is cleared before the presenter sees the
     * bundle, so the same selection is not delivered a second time.
     */
    override fun setActiveCategory(crmCategory: ResultType) {
        setFragmentResultListener(crmCategory.key) { _, bundle ->
            clearFragmentResult(crmCategory.key)
            presenter.onCrmItemSelected(crmCategory, bundle)
        }
    }

    override fun setStaffVisible(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewPriorityCompany).setVisible(isVisible)
    }

    override fun setIndustryVisible(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewIndustryCompany).setVisible(isVisible)
    }

    override fun setNotificationsEnabled(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewCityCompany).setVisible(isVisible)
    }

    override fun setLocationEnabled(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewRegionCompany).setVisible(isVisible)
    }

    override fun setCityVisible(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewSubRegionCompany).setVisible(isVisible)
    }

    override fun setStatusVisible(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewSizeCompany).setVisible(isVisible)
    }

    override fun setOwnerVisible(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewContractCompany).setVisible(isVisible)
    }

    override fun setPriorityVisible(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewProceedsCompany).setVisible(isVisible)
    }

    override fun setProceedsVisible(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewStaffCompany).setVisible(isVisible)
    }

    override fun setRegionVisible(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewStatusCompany).setVisible(isVisible)
    }

    override fun setSizeVisible(isVisible: Boolean) {
        findViewCached<CrmSelectorView>(R.id.viewTypeCompany).setVisible(isVisible)
    }

    /**
     * Besides blocking clicks, a disabled save icon is drawn at 40% opacity, and it returns to
     * full opacity when enabled again.
     */
    override fun setSaveEnabled(isEnabled: Boolean) {
        findViewCached<ImageView>(R.id.imageViewSaveEditCompany).isEnabled = isEnabled
        findViewCached<ImageView>(R.id.imageViewSaveEditCompany).alpha = if (isEnabled) 1f else 0.4f
    }

    override fun showEditMode() {
        findViewCached<Group>(R.id.saveGroupCompany).show()
    }

    /**
     * Create mode hides the save group and pushes every change of the name field to
     * presenter.setName as it is typed, while edit mode only shows the save group.
     */
    override fun showCreateMode() {
        findViewCached<CrmSelectorView>(R.id.viewCityCompany).hideLocationPlaceholder()
        findViewCached<Group>(R.id.saveGroupCompany).hide()
        findViewCached<EditText>(R.id.editTextNameCompany).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setName(s.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * Fills only the four free-text fields; the selectors and owners are drawn separately by
     * renderCompany.
     */
    override fun renderInitialCompany(company: CompanyData) {
        findViewCached<EditText>(R.id.editTextNameCompany).setText(company.name)
        findViewCached<EditText>(R.id.editTextCodeCompany).setText(company.code)
        findViewCached<EditText>(R.id.editTextPhoneCompany).setText(company.phone)
        findViewCached<EditText>(R.id.editTextEmailCompany).setText(company.email)
    }

    /**
     * Each selector shows the name of its chosen item, or the location's address; a null anywhere
     * in a chain gives setText a null. When owners is null the chip list keeps its current items
     * rather than being emptied.
     */
    override fun renderCompany(company: CompanyData) {
        findViewCached<CrmSelectorView>(R.id.viewLocationCompany).setText(company.location?.locationInfo?.address)
        findViewCached<CrmSelectorView>(R.id.viewCityCompany).setText(company.city?.name)
        findViewCached<CrmSelectorView>(R.id.viewRegionCompany).setText(company.region?.name)
        findViewCached<CrmSelectorView>(R.id.viewSubRegionCompany).setText(company.subregion?.name)
        findViewCached<CrmSelectorView>(R.id.viewIndustryCompany).setText(company.industry?.name)
        findViewCached<CrmSelectorView>(R.id.viewContractCompany).setText(company.contract?.name)
        findViewCached<CrmSelectorView>(R.id.viewProceedsCompany).setText(company.proceeds?.name)
        findViewCached<CrmSelectorView>(R.id.viewStaffCompany).setText(company.staff?.name)
        findViewCached<CrmSelectorView>(R.id.viewStatusCompany).setText(company.status?.name)
        findViewCached<CrmSelectorView>(R.id.viewTypeCompany).setText(company.type?.name)
        findViewCached<CrmSelectorView>(R.id.viewSizeCompany).setText(company.size?.name)
        findViewCached<CrmSelectorView>(R.id.viewPriorityCompany).setText(company.priority?.name)
        company.owners?.let { adapter.replaceItems(it) }
    }

    /**
     * Pressing back always asks the presenter to close the screen first, then returns whatever the
     * base class decides.
     */
    override fun isBackEnabled(): Boolean {
        presenter.closeScreen()
        return super.isBackEnabled()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the component built by getEditCompanyComponent in onCreate, which keeps the two
        // calls paired over the fragment's life.
        App.getInstance().clearEditCompanyComponent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the hierarchy just destroyed; without this, a recreated view
        // would be served stale instances.
        viewCache.clear()
    }

    override fun onPause() {
        super.onPause()
        // Resets the bottom bar delegate each time the fragment pauses.
        delegateBottomBar.reset()
    }

    // Looks a view up once and keeps it until the view hierarchy is destroyed
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        // A miss is cached only when findViewById found something. A lookup made while view is
        // null stores nothing, so a later call can still find the view once it exists.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached as T
    }

    companion object {

        /**
         * Argument and result keys; EVENT_UPDATE_COMPANY_INFO and BUNDLE_NAME form the contract
         * read by the listener of showUpdatedName.
         */
        private const val BUNDLE_COMPANY_ID = "BUNDLE_COMPANY_ID"
        private const val BUNDLE_COMPANY_DATA = "BUNDLE_COMPANY_DATA"
        private const val BUNDLE_NAME = "BUNDLE_NAME"
        private const val EVENT_UPDATE_COMPANY_INFO = "UPDATE_COMPANY_INFO_EVENT_1"

        /**
         * Only supported way to build the screen: onCreate expects both the id and the
         * CompanyData, which is read back with getParcelable, so it travels as a Parcelable.
         */
        fun newInstance(companyId: Long, company: CompanyData) =
            CompanyEditFragment().apply {
                arguments = bundleOf(
                    BUNDLE_COMPANY_ID to companyId,
                    BUNDLE_COMPANY_DATA to company
                )
            }
    }
}
