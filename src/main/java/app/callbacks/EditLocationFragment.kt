/*
 * Edit screen for a location: it reads an id, the location data and a company flag from its
 * arguments and builds an injection component from them. User actions go to the injected
 * presenter: toolbar buttons, the name and radius fields, the CRM picker fields and the owner
 * chips. The presenter calls back through LocationEditView to fill fields, toggle visibility and
 * publish results. Results go out as fragment results under fixed keys, and values picked
 * elsewhere come back through fragment result listeners. Injection must happen before any
 * presenter use, and the component is released in onDestroy.
 */
package app.callbacks

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.map.LocationInfo
import app.taskdetail2.DetailSection
import app.ui.crmchips.ChipAdapter
import app.ui.main.ResultType
import utils.ViewUtils
import app.util3.SpaceItemDecoration
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_edit_location.*
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class EditLocationFragment : BaseFragment(), LocationEditView {

    companion object {
        /**
         * The three values are stored under the same keys that onCreate reads back.
         */
        fun newInstance(locationId: Long, locationData: LocationData, isFromCompany: Boolean): EditLocationFragment {
            val fragment = EditLocationFragment()
            val args = Bundle().apply {
                putLong("BUNDLE_LOCATION_ID", locationId)
                putParcelable("BUNDLE_LOCATION_DATA", locationData)
                putBoolean("BUNDLE_IS_FROM_COMPANY", isFromCompany)
            }
            fragment.arguments = args

            return fragment
        }
    }

    @Inject
    lateinit var presenter: LocationEditPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing values fall back to id 0, an empty LocationData and false, but requireArguments
        // on the next line throws if no arguments were set at all.
        val locationId = arguments?.getLong("BUNDLE_LOCATION_ID") ?: 0L
        val locationData = requireArguments().getParcelable<LocationData>("BUNDLE_LOCATION_DATA") ?: LocationData()
        val isFromCompany = arguments?.getBoolean("BUNDLE_IS_FROM_COMPANY", false) ?: false
        // The parent fragment must implement RouterProvider, or this cast throws
        // ClassCastException; injection runs before super.onCreate, so presenter is set before the
        // base class's onCreate runs.
        App.getInstance().getEditLocationComponent((parentFragment as RouterProvider).router,
            locationId, locationData, isFromCompany).inject(this)
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so a location chosen on another screen reaches the presenter;
        // the parcelable is read under the same key as the request key.
        registerResultListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any undelivered location result for this key and then releases the injection
        // component built in onCreate.
        clearFragmentResult("LOCATION_INFO_RESULT")
        App.getInstance().clearEditLocationComponent()
    }

    override val layoutRes = R.layout.fragment_edit_location

    /**
     * Tapping a chip asks the presenter to remove that owner, and the chip label is the item's
     * name; presenter is only touched on click, after injection.
     */
    private val crmItemAdapter = ChipAdapter<CrmItem>(
        clickListener = { presenter.removeOwner(it) },
        nameAction = { it.name }
    )

    private fun registerResultListener() {
        setFragmentResultListener("LOCATION_INFO_RESULT") { _, bundle ->
            presenter.setLocationInfo(bundle.getParcelable<LocationInfo>("LOCATION_INFO_RESULT"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate.attach(this)

        customToolbar.setOnLeftClickListener { onBackClicked() }
        customToolbar.setOnRightClickListener { onSaveClicked() }

        radiusId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Empty text sets the radius to null, and anything else is parsed as an Int, so
                // "250" gives 250.
                presenter.setRadius(if (text.isNullOrEmpty()) null else text.toString().toInt())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Clearing the radius text fires the watcher above, so the presenter receives
        // setRadius(null).
        radiusLayout.setEndIconOnClickListener { _ ->
            onClearIdClicked()
        }
        locationLayout.setEndIconOnClickListener { _ ->
            onClearSelectionClicked()
        }
        layoutName.setEndIconOnClickListener {
            onClearNameClicked()
        }
        // Each picker field follows the same pattern: the open icon asks the presenter to pick
        // with a localized title, and the close icon clears that value.
        client.setIconClickListeners(
            onClick = {
                presenter.pickClient(getString(R.string.client_title))
            }, onClose = {
                presenter.clearClient()
            }
        )

        viewRegionLocation.setIconClickListeners(
            onClick = {
                presenter.pickRegion(getString(R.string.crm_region))
            }, onClose = {
                presenter.clearRegion()
            }
        )

        viewGroupLocation.setIconClickListeners(
            onClick = {
                presenter.pickGroup(getString(R.string.crm_group))
            }, onClose = {
                presenter.clearGroup()
            }
        )

        viewStatusLocation.setIconClickListeners(
            onClick = {
                presenter.pickStatus(getString(R.string.status_title))
            }, onClose = {
                presenter.clearStatus()
            }
        )

        viewPriorityLocation.setIconClickListeners(
            onClick = {
                presenter.pickPriority(getString(R.string.priority_title))
            }, onClose = {
                presenter.clearPriority()
            }
        )

        viewTypeLocation.setIconClickListeners(
            onClick = {
                presenter.pickType(getString(R.string.type_title))
            }, onClose = {
                presenter.clearType()
            }
        )

        locationLayout.setOnClickListener {
            onLocationClicked()
        }

        imageViewDropOwnersEditLocation.setOnClickListener {
            onOwnerClicked()
        }

        // Adds vertical spacing between the owner chips.
        recyclerViewOwnersEditLocation.addItemDecoration(
            SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding))
        )
        recyclerViewOwnersEditLocation.adapter = crmItemAdapter
    }

    override fun onBackPressed(): Boolean {
        // The presenter is told first, and the base class's answer is returned unchanged.
        presenter.goBack()
        return super.onBackPressed()
    }

    override fun showInitialData(locationData: LocationData) {
        radiusName.setText(locationData.name)
        // A null radius passes null to setText, which empties the field; setText also fires the
        // radius watcher, so the presenter gets the value back through setRadius.
        radiusId.setText(locationData.radius?.toString())
    }

    private fun onBackClicked() {
        presenter.goBack()
    }

    private fun onClearIdClicked() {
        radiusId.text.clear()
    }

    private fun onClearNameClicked() {
        radiusName.text.clear()
    }

    private fun onSaveClicked() {
        presenter.save(radiusName.text.toString())
    }

    private fun onLocationClicked() {
        presenter.openRadiusPicker()
    }

    private fun onOwnerClicked() {
        presenter.pickOwners(getString(R.string.crm_owner))
    }

    private fun onClearSelectionClicked() {
        // The presenter's value is cleared before the visible address text is emptied.
        presenter.clearLocationInfo()
        locationInfoView.text.clear()
    }

    override fun showUpdatedName(name: String) {
        // The new name is published for whichever screen listens on this key.
        setFragmentResult("UPDATE_LOCATION_INFO_EVENT_1", Bundle().apply { putString("BUNDLE_NAME", name) })
    }

    override fun showLocationData(locationData: LocationData) {
        locationInfoView.setText(locationData.locationInfo?.address)
        client.setText(locationData.client?.name)
        viewRegionLocation.setText(locationData.region?.name)
        viewGroupLocation.setText(locationData.group?.name)
        viewStatusLocation.setText(locationData.status?.name)
        viewPriorityLocation.setText(locationData.priority?.name)
        viewTypeLocation.setText(locationData.type?.name)
        // A null owner list leaves the current chips untouched.
        locationData.owners?.let(crmItemAdapter::replaceItems)
    }

    override fun saveLocation(locationData: LocationData) {
        // The result key comes from ResultType.LOCATION, and the full edited data is sent under
        // "BUNDLE_RESULT".
        setFragmentResult(ResultType.LOCATION.key, Bundle().apply { putParcelable("BUNDLE_RESULT", locationData) })
    }

    override fun setTitle(name: String) {
        // The name argument is not used; an empty bundle is posted under the key
        // DetailSection.LOCATION.name.
        setFragmentResult(DetailSection.LOCATION.name, Bundle.EMPTY)
    }

    override fun hideFields() {
        ViewUtils.hide(clientGroupLocation)
    }

    /**
     * Shows or hides the whole owners block together: imageView11, its text field, the chip list
     * and the dropdown icon.
     */
    override fun setRegionVisible(visible: Boolean) {
        ViewUtils.setVisible(imageView11, visible)
        ViewUtils.setVisible(textFieldOwnersEditLocation, visible)
        ViewUtils.setVisible(recyclerViewOwnersEditLocation, visible)
        ViewUtils.setVisible(imageViewDropOwnersEditLocation, visible)
    }

    override fun setClientVisible(visible: Boolean) {
        // Only the region field's visibility follows this flag.
        ViewUtils.setVisible(viewRegionLocation, visible)
    }

    override fun setGroupVisible(visible: Boolean) {
        ViewUtils.setVisible(viewGroupLocation, visible)
    }

    override fun setStatusVisible(visible: Boolean) {
        ViewUtils.setVisible(viewStatusLocation, visible)
    }

    override fun setPriorityVisible(visible: Boolean) {
        ViewUtils.setVisible(viewPriorityLocation, visible)
    }

    override fun setTypeVisible(visible: Boolean) {
        ViewUtils.setVisible(viewTypeLocation, visible)
    }

    override fun setCrmCategory(crmCategory: ResultType) {
        // One-shot listener: removes the pending result before handing the picked item to the presenter
        setFragmentResultListener(crmCategory.key) { _, bundle ->
            clearFragmentResult(crmCategory.key)
            presenter.onCrmItemPicked(crmCategory, bundle)
        }
    }

    /**
     * Gives outside callers access to the injected presenter, which is valid only after onCreate.
     */
    fun providePresenter(): LocationEditPresenter = presenter

    override fun onStop() {
        super.onStop()
        // The bottom bar is hidden every time this screen stops.
        delegateBottomBar.hide()
    }

}
