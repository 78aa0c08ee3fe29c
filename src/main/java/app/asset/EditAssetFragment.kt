/*
 * Hosts the asset editing screen and connects its widgets to an injected EditAssetPresenter, which
 * answers back through the AssetView methods. In onCreate the fragment reads the asset id and
 * AssetData from its arguments and takes a router from the parent fragment. It builds a component
 * from these and injects itself, and onStart later tells App to drop that component. Clicks on
 * icons, selectors and the save button become presenter calls. The presenter then fills fields,
 * opens date pickers, toggles visibility and posts fragment results. Category picks come back
 * through one-shot fragment result listeners keyed by ResultType.
 */
package app.asset

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.taskdetail2.DetailSection
import app.ui.crmchips.ChipAdapter
import app.ui.main.ResultType
import app.ui.pickers.AccentDatePickerDialog
import app.util3.SpaceItemDecoration
import utils.ViewUtils
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.presentation.ui.view.crmselector.CrmSelectorView

/**
 * Implements AssetView, so every override below is a callback the presenter drives.
 */
class EditAssetFragment : BaseFragment(), AssetView {

    /**
     * Set by inject() in onCreate; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: EditAssetPresenter

    @LayoutRes
    private val layoutId = R.layout.fragment_edit_asset

    override val layoutRes: Int get() = layoutId

    /**
     * The click lambda reads presenter only when a chip is tapped, so building the adapter at
     * construction, before injection, is fine.
     */
    private val optionAdapter: ChipAdapter<CrmItem> = ChipAdapter(
        clickListener = { presenter.removeOwner(it) },
        nameAction = CrmNameSelector
    )

    /**
     * A single stateless object serves as the chip label function, returning the item's name.
     */
    private object CrmNameSelector : Function1<CrmItem, String> {
        override fun invoke(item: CrmItem): String {
            return item.name
        }
    }

    /**
     * The two keys pair newInstance with onCreate; both sides must use the same constants.
     */
    companion object Factory {
        private const val BUNDLE_ASSET_ID: String = "BUNDLE_ASSET_ID"
        private const val BUNDLE_ASSET_DATA: String = "BUNDLE_ASSET_DATA"

        /**
         * Packs the id and parcelable data into the arguments bundle so they are restored with the
         * fragment.
         */
        fun newInstance(assetId: Long, assetData: AssetData): EditAssetFragment {
            val args = Bundle()
            args.putLong(BUNDLE_ASSET_ID, assetId)
            args.putParcelable(BUNDLE_ASSET_DATA, assetData)
            val fragment = EditAssetFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = App.getInstance()
        // Throws if there is no parent fragment or the parent does not implement RouterProvider.
        val router = (parentFragment as RouterProvider).router
        // Bundle.getLong yields 0 when the key is absent.
        val assetId = arguments?.getLong(BUNDLE_ASSET_ID) ?: 0L
        // A missing parcelable falls back to a default AssetData().
        val assetData = requireArguments().getParcelable<AssetData>(BUNDLE_ASSET_DATA) ?: AssetData()
        val editAssetComponent = appComponent.getEditAssetComponent(router, assetId, assetData)
        (editAssetComponent)
            .inject(this)
        // Injection happens before super.onCreate, so the presenter is set before the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
       // Runs on every start; the presenter stays held by this fragment's field after App drops
       // the component.
       App.getInstance().clearEditAssetComponent()
    }

    override fun onResume() {
        super.onResume()
        // Shows the bottom bar again on each resume.
        delegateBottomBar.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate.register(this)

        requireView().findViewById<ImageView>(ViewIds.imageViewBackEditAsset).setOnClickListener {
            presenter.goBack()
        }

        requireView().findViewById<ImageView>(ViewIds.imageViewSaveEditAsset).setOnClickListener {
            // Text is read from the six fields at click time and passed in order: name, internal
            // address, description, serial number, contract, inventory number.
            presenter.saveAsset(
                requireView().findViewById<EditText>(ViewIds.editTextNameEditAsset).text.toString(),
                requireView().findViewById<EditText>(ViewIds.editTextInternalAddressEditAsset).text.toString(),
                requireView().findViewById<EditText>(ViewIds.editTextDescriptionEditAsset).text.toString(),
                requireView().findViewById<EditText>(ViewIds.editTextSerialNumberEditAsset).text.toString(),
                requireView().findViewById<EditText>(ViewIds.editTextContractEditAsset).text.toString(),
                requireView().findViewById<EditText>(ViewIds.editTextInventoryNumberEditAsset).text.toString(),
            )
        }

        // The first lambda runs on the pick icon and the trailing one on the clear icon; the title
        // string is resolved when tapped.
        requireView().findViewById<CrmSelectorView>(ViewIds.viewLocationAsset).setIconClickListeners({ presenter.pickClient(getString(R.string.location_text)) }) {
            presenter.clearLocation()
        }

        requireView().findViewById<CrmSelectorView>(ViewIds.viewStatusAsset).setIconClickListeners({ presenter.pickStatus(getString(R.string.status_title)) }) {
            presenter.clearStatus()
        }

        requireView().findViewById<CrmSelectorView>(ViewIds.viewTypeAsset).setIconClickListeners({ presenter.pickType(getString(R.string.type_title)) }) {
            presenter.clearType()
        }

        requireView().findViewById<CrmSelectorView>(ViewIds.viewModelAsset).setIconClickListeners({ presenter.pickModel(getString(R.string.model_title)) }) {
            presenter.clearModel()
        }

        requireView().findViewById<CrmSelectorView>(ViewIds.viewProductionDateAsset).setIconClickListeners({ presenter.showPurchaseDatePicker() }) {
            presenter.clearPurchaseDate()
        }

        requireView().findViewById<CrmSelectorView>(ViewIds.viewInstallationDateAsset).setIconClickListeners({ presenter.showDatePicker() }) {
            presenter.clearClient()
        }

        requireView().findViewById<CrmSelectorView>(ViewIds.viewWarrantyEndDateAsset).setIconClickListeners({ presenter.showWarrantyDatePicker() }) {
            presenter.clearWarrantyDate()
        }

        requireView().findViewById<CrmSelectorView>(ViewIds.viewCompanyAsset).setIconClickListeners({ presenter.pickOwner(getString(R.string.company_text)) }) {
            presenter.clearLocationIfSame()
        }

        // These end icons clear their paired EditText directly, without going through the
        // presenter.
        requireView().findViewById<TextInputLayout>(ViewIds.textFieldNameEditAsset).setEndIconOnClickListener {
            requireView().findViewById<EditText>(ViewIds.editTextNameEditAsset).text.clear()
        }

        requireView().findViewById<TextInputLayout>(ViewIds.textFieldInternalAddressEditAsset).setEndIconOnClickListener {
            requireView().findViewById<EditText>(ViewIds.editTextInternalAddressEditAsset).text.clear()
        }

        requireView().findViewById<TextInputLayout>(ViewIds.textFieldDescriptionEditAsset).setEndIconOnClickListener {
            requireView().findViewById<EditText>(ViewIds.editTextDescriptionEditAsset).text.clear()
        }

        requireView().findViewById<TextInputLayout>(ViewIds.textFieldSerialNumberEditAsset).setEndIconOnClickListener {
            requireView().findViewById<EditText>(ViewIds.editTextSerialNumberEditAsset).text.clear()
        }

        requireView().findViewById<TextInputLayout>(ViewIds.textFieldContractEditAsset).setEndIconOnClickListener {
            requireView().findViewById<EditText>(ViewIds.editTextContractEditAsset).text.clear()
        }

        requireView().findViewById<TextInputLayout>(ViewIds.textFieldInventoryNumberEditAsset).setEndIconOnClickListener {
            requireView().findViewById<EditText>(ViewIds.editTextInventoryNumberEditAsset).text.clear()
        }

        // Opens the owner list picker; picked owners are shown through optionAdapter.
        requireView().findViewById<ImageView>(ViewIds.imageViewDropOwnerEditAsset).setOnClickListener { presenter.pickOwnerList(getString(R.string.crm_owner)) }

        // Adds spacing between owner chips; each new view gets its own RecyclerView, so the
        // decoration is not stacked.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewOwnersEditAsset).addItemDecoration(
            SpaceItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.vertical_decoration_padding
                )
            )
        )
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewOwnersEditAsset).adapter = optionAdapter
    }

    /**
     * Back first goes through the presenter, then returns whatever the base class decides.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    /**
     * The picker starts at the given date, and the chosen year, month and day pass unchanged to
     * setPurchaseDate.
     */
    override fun showDate(startYear: Int, startMonth: Int, startDay: Int) {
        val datePickerDialog =
            createDatePicker(startYear, startMonth, startDay) { _, year: Int, month: Int, dayOfMonth: Int ->
                presenter.setPurchaseDate(year, month, dayOfMonth)

            }
        // All three date pickers share this tag in the parent fragment manager.
        datePickerDialog.show(parentFragmentManager, EditAssetFragment::class.java.name)
    }

    /**
     * Registers a listener under the category's key and removes it on the first result, so each
     * showItem call serves exactly one pick.
     */
    override fun showItem(crmCategory: ResultType) = setFragmentResultListener(crmCategory.key) { _, bundle ->
        clearFragmentResultListener(crmCategory.key)
        presenter.onCategoryResult(crmCategory, bundle)
    }

    /**
     * The four owner section views are shown or hidden together.
     */
    override fun setEditable(editable: Boolean) {
        ViewUtils.setVisible(requireView().findViewById<ImageView>(ViewIds.imageView11), editable)
        ViewUtils.setVisible(requireView().findViewById<TextView>(ViewIds.textFieldOwnersEditAsset), editable)
        ViewUtils.setVisible(requireView().findViewById<RecyclerView>(ViewIds.recyclerViewOwnersEditAsset), editable)
        ViewUtils.setVisible(requireView().findViewById<ImageView>(ViewIds.imageViewDropOwnerEditAsset), editable)
    }

    override fun showRefreshing(refreshing: Boolean) {
       ViewUtils.setVisible(requireView().findViewById<CrmSelectorView>(ViewIds.viewTypeAsset), refreshing)
    }

    /**
     * Same picker as showDate, but the chosen date goes to setStartDate.
     */
    override fun showTime(startYear: Int, startMonth: Int, startDay: Int) {
        val datePickerDialog =
            createDatePicker(startYear, startMonth, startDay) { _, year: Int, month: Int, dayOfMonth: Int ->
                presenter.setStartDate(year, month, dayOfMonth)
            }

        datePickerDialog.show(parentFragmentManager, EditAssetFragment::class.java.name)
    }

    /**
     * Same picker again; the chosen date goes to setWarrantyDate.
     */
    override fun showWarrantyDate(startYear: Int, startMonth: Int, startDay: Int) {
        val datePickerDialog =
            createDatePicker(startYear, startMonth, startDay) { _, year: Int, month: Int, dayOfMonth: Int ->
                presenter.setWarrantyDate(year, month, dayOfMonth)
            }

        datePickerDialog.show(parentFragmentManager, EditAssetFragment::class.java.name)
    }

    override fun showName(name: String) {
        // Posts an empty bundle under the ASSET section's enum name, so a listener registered on
        // that key is notified.
        setFragmentResult(DetailSection.ASSET.name, Bundle.EMPTY)
    }

    /**
     * The receiver must read the same "BUNDLE_NAME" key and listen on "UPDATE_ASSET_INFO_EVENT_1".
     */
    override fun sendAssetUpdated(name: String) {
        val arguments = Bundle()
        with(arguments) {
            putString("BUNDLE_NAME", name)
        }
        val key1 = "UPDATE_ASSET_INFO_EVENT_1"
        setFragmentResult(key1, arguments)
    }

    override fun showEmptyState(empty: Boolean) {
        ViewUtils.setVisible(requireView().findViewById<CrmSelectorView>(ViewIds.viewStatusAsset), empty)
    }

    override fun setModelVisible(visible: Boolean) {
        ViewUtils.setVisible(requireView().findViewById<CrmSelectorView>(ViewIds.viewModelAsset), visible)
    }

    /**
     * Returns the injected instance itself, not a new presenter.
     */
    fun providePresenter(): EditAssetPresenter = presenter

    /** The presenter as Moxy's binder (PresenterBindings) asks for it. */
    fun getPresenterCopy(): EditAssetPresenter = providePresenter()

    /** The presenter's names for the warranty picker, the model selector and the update notice. */
    override fun showPeriod(years: Int, months: Int, days: Int) = showWarrantyDate(years, months, days)

    override fun setLoading5(loading: Boolean) = setModelVisible(loading)

    override fun showError3(error: String) = sendAssetUpdated(error)

    /**
     * Fills the selector texts from the nested entities; a null entity passes null text to its
     * selector.
     */
    override fun showAsset(assetData: AssetData): Unit = with(requireView()) {
        findViewById<CrmSelectorView>(ViewIds.viewLocationAsset).setText(assetData.location?.name)
        findViewById<CrmSelectorView>(ViewIds.viewCompanyAsset).setText(assetData.client?.name)
        findViewById<CrmSelectorView>(ViewIds.viewStatusAsset).setText(assetData.status?.name)
        findViewById<CrmSelectorView>(ViewIds.viewTypeAsset).setText(assetData.type?.name)
        findViewById<CrmSelectorView>(ViewIds.viewModelAsset).setText(assetData.model?.name)
        findViewById<CrmSelectorView>(ViewIds.viewProductionDateAsset).setText(assetData.productionDate)
        findViewById<CrmSelectorView>(ViewIds.viewInstallationDateAsset).setText(assetData.installationDate)
        findViewById<CrmSelectorView>(ViewIds.viewWarrantyEndDateAsset).setText(assetData.warrantyEndDate)
        // Owner chips are replaced only when owners is non-null; a null list leaves the current
        // chips in place.
        assetData.owners?.let { owners ->
            optionAdapter.replaceItems(owners)
        }
    }

    /**
     * Overwrites the six text inputs, discarding anything typed into them.
     */
    override fun updateAsset(assetData: AssetData)  = with(requireView()) {
        findViewById<EditText>(ViewIds.editTextNameEditAsset).setText(assetData.name)
        findViewById<EditText>(ViewIds.editTextInternalAddressEditAsset).setText(assetData.internalAddress)
        findViewById<EditText>(ViewIds.editTextDescriptionEditAsset).setText(assetData.description)
        findViewById<EditText>(ViewIds.editTextSerialNumberEditAsset).setText(assetData.serialNumber)
        findViewById<EditText>(ViewIds.editTextContractEditAsset).setText(assetData.contract)
        findViewById<EditText>(ViewIds.editTextInventoryNumberEditAsset).setText(assetData.inventoryNumber)
    }

    /**
     * Wraps AccentDatePickerDialog.newInstance, which takes the listener first and then the start
     * year, month and day.
     */
    private fun createDatePicker(
        year: Int,
        month: Int,
        day: Int,
        callback: DatePickerDialog.OnDateSetListener
    ): AccentDatePickerDialog {
        return AccentDatePickerDialog.newInstance(
            callback,
            year,
            month,
            day
        )
    }
}
