/*
 * Filter screen for a CRM tab. It wires five chip lists and the add, apply, reset and close
 * buttons to an injected CrmFilterPresenter, and renders what the presenter pushes back through
 * CrmFilterView. Each add button asks the presenter to navigate to a picker with a localized
 * title. Picked items come back as a fragment result under the key registered by setCategory and
 * are handed to presenter.setCategoryItems. Removing a chip calls the matching presenter remove
 * method, and new lists arrive through the show...Items methods. The Dagger component is created
 * in onCreate and cancelled in onDestroy, so the presenter is usable only between those calls.
 */
package app.crm.filter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.ui.crmchips.ChipAdapter
import utils.ViewUtils
import app.util3.SpaceItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.ui.main.EntityType as CrmTab
import app.ui.main.ResultType
import javax.inject.Inject

class CrmFiltersFragment : BaseFragment(), CrmFilterView {
    override val layoutResId: Int = R.layout.fragment_crm_filters
    /**
     * Chips shown in rvCompanies and filled by showCompanyItems; the remove icon calls
     * presenter.removeCompany. The lambdas read presenter only when a chip is removed, so building
     * adapters before injection is fine as long as nothing is removed before onCreate.
     */
    private val ownerAdapter: ChipAdapter<CrmItem> = ChipAdapter(onRemoveClick = { presenter.removeCompany(it) }, titleMapper = { it.name })
    /**
     * Chips shown in rvLocations and filled by showLocationItems; removal calls
     * presenter.removeLocation.
     */
    private val roleAdapter: ChipAdapter<CrmItem> = ChipAdapter(onRemoveClick = { presenter.removeLocation(it) }, titleMapper = { it.name })
    /**
     * Chips shown in rvPositions and filled by showSpecialityItems; removal calls
     * presenter.removeSpeciality.
     */
    private val companyAdapter: ChipAdapter<CrmItem> = ChipAdapter(onRemoveClick = { presenter.removeSpeciality(it) }, titleMapper = { it.name })
    /**
     * Chips shown in rvRoles and filled by showJobItems; removal calls presenter.removeJob.
     */
    private val positionAdapter: ChipAdapter<CrmItem> = ChipAdapter(onRemoveClick = { presenter.removeJob(it) }, titleMapper = { it.name })
    /**
     * Chips shown in rvOwners and filled by showOwnerItems; removal calls presenter.removeOwner.
     */
    private val locationAdapter: ChipAdapter<CrmItem> = ChipAdapter(onRemoveClick = { presenter.removeOwner(it) }, titleMapper = { it.name })
    @Inject
    lateinit var presenter: CrmFilterPresenter
    /**
     * Read from the arguments that create() sets; the non-null cast throws if the fragment was
     * built without them.
     */
    private val screen: CrmTab
        get() = arguments?.getSerializable("BUNDLE_SCREEN") as CrmTab

    override val layoutRes: Int get() {
        return layoutResId
    }

    /**
     * The presenter is told on every back check, before the base class decides the returned value.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is set for every later callback; the
        // parent fragment must implement RouterProvider, or the cast throws.
        App.instance.getCrmFilterComponent((parentFragment as RouterProvider).router,
            screen)
            .attachTo(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with getCrmFilterComponent in onCreate, releasing the component built there.
        App.instance.cancelCrmFilterComponent()
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate.attach(this)
        view.findViewById<ImageView>(ViewIds.ivAddCompany).setOnClickListener(::onCompanyClicked)
        view.findViewById<ImageView>(ViewIds.ivAddLocation).setOnClickListener(::onLocationClicked)
        view.findViewById<ImageView>(ViewIds.ivAddPosition).setOnClickListener(::onPositionClicked)
        view.findViewById<ImageView>(ViewIds.ivAddRole).setOnClickListener(::onRoleClicked)
        view.findViewById<ImageView>(ViewIds.ivAddOwner).setOnClickListener(::onOwnerClicked)
        view.findViewById<ImageView>(ViewIds.ivClose).setOnClickListener(::onClearClicked)
        view.findViewById<ImageView>(ViewIds.ivApply).setOnClickListener(::onApplyClicked)
        view.findViewById<ImageView>(ViewIds.ivReset).setOnClickListener(::onResetClicked)

        // Uses requireView, so it must run after the view exists, which is why it is called here
        // and not in onCreate.
        setupRecyclerViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createLayoutManager(): FlexboxLayoutManager {
        // A new instance per call, because a RecyclerView's layout manager cannot be shared with
        // another RecyclerView; flexbox wraps chips onto new rows.
        return FlexboxLayoutManager(context)
    }

    private fun setupRecyclerViews() {
        requireView().findViewById<RecyclerView>(ViewIds.rvCompanies).layoutManager = createLayoutManager()
        requireView().findViewById<RecyclerView>(ViewIds.rvLocations).layoutManager = createLayoutManager()
        requireView().findViewById<RecyclerView>(ViewIds.rvPositions).layoutManager = createLayoutManager()
        requireView().findViewById<RecyclerView>(ViewIds.rvRoles).layoutManager = createLayoutManager()
        requireView().findViewById<RecyclerView>(ViewIds.rvOwners).layoutManager = createLayoutManager()
        // Each list gets spacing from vertical_decoration_padding; calling this setup twice on the
        // same views would stack a second decoration.
        requireView().findViewById<RecyclerView>(ViewIds.rvCompanies)
            .addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding)))
        requireView().findViewById<RecyclerView>(ViewIds.rvLocations)
            .addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding)))
        requireView().findViewById<RecyclerView>(ViewIds.rvPositions)
            .addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding)))
        requireView().findViewById<RecyclerView>(ViewIds.rvRoles)
            .addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding)))
        requireView().findViewById<RecyclerView>(ViewIds.rvOwners)
            .addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding)))
        requireView().findViewById<RecyclerView>(ViewIds.rvCompanies).adapter = ownerAdapter
        requireView().findViewById<RecyclerView>(ViewIds.rvLocations).adapter = roleAdapter
        requireView().findViewById<RecyclerView>(ViewIds.rvPositions).adapter = companyAdapter
        requireView().findViewById<RecyclerView>(ViewIds.rvRoles).adapter = positionAdapter
        requireView().findViewById<RecyclerView>(ViewIds.rvOwners).adapter = locationAdapter
    }

    private fun onCompanyClicked(view: View) {
        presenter.navigateToClient(getString(R.string.company_text))
    }

    private fun onLocationClicked(view: View) {
        presenter.navigateToLocation(getString(R.string.location_text))
    }

    private fun onPositionClicked(view: View) {
        presenter.navigateToSpeciality(getString(R.string.position_text))
    }

    private fun onRoleClicked(view: View) {
        presenter.navigateToJob(getString(R.string.role_text))
    }

    private fun onOwnerClicked(view: View) {
        presenter.navigateToOwner(getString(R.string.crm_owner))
    }

    private fun onClearClicked(view: View) {
        presenter.closeScreen()
    }

    private fun onApplyClicked(view: View) {
        presenter.applyFilter()
    }

    private fun onResetClicked(view: View) {
        presenter.resetFilters()
    }

    override fun showCompanyFilter() {
        // The show...Filter methods only reveal groups; in this class only setSearchEnabled can
        // hide one again.
        ViewUtils.show(requireView().findViewById<Group>(
            ViewIds.groupCompanyFilter))
    }

    override fun showLocationFilter() {
        ViewUtils.show(requireView().findViewById<Group>(
            ViewIds.groupLocationFilter))
    }

    override fun showJobItems(items: List<CrmItem>) {
        positionAdapter.replaceItems(items)
    }

    override fun showSpecialityItems(items: List<CrmItem>) {
        companyAdapter.replaceItems(items)
    }

    override fun setSearchEnabled(isEnabled: Boolean) {
        // Shows groupOwnersFilter when isEnabled is true and hides it when false.
        ViewUtils.setVisible(requireView().findViewById<Group>(
            ViewIds.groupOwnersFilter), isEnabled)
    }

    override fun showOwnerItems(items: List<CrmItem>) {
        locationAdapter.replaceItems(items)
    }

    override fun setCategory(crmCategory: ResultType) {
        // Registering again for the same key replaces the earlier listener, so each category key
        // has at most one handler.
        setFragmentResultListener(crmCategory.key) { requestKey: String, result: Bundle ->
            clearFragmentResult(crmCategory.key)
            val categoryItems =
                result.getParcelableArrayList<CrmItem>("BUNDLE_RESULT")!!
            presenter.setCategoryItems(crmCategory, categoryItems.toList())
        }
    }

    /**
     * Gives other code access to the injected presenter, which is set only from onCreate on.
     */
    fun getPresenterProxy(): CrmFilterPresenter {
        return presenter
    }

    override fun showCompanyItems(items: List<CrmItem>) {
        ownerAdapter.replaceItems(items)
    }

    override fun showClientFilter() {
        ViewUtils.show(requireView().findViewById<Group>(
            ViewIds.groupRoleFilter))
    }

    override fun showLocationItems(items: List<CrmItem>) {
        roleAdapter.replaceItems(items)
    }

    override fun showOwnerFilter() {
        ViewUtils.show(requireView().findViewById<Group>(
            ViewIds.groupPositionFilter))
    }

    companion object Factory {
        /**
         * Stores the tab under BUNDLE_SCREEN, the key the screen getter reads back.
         */
        fun create(crmTabScreen: CrmTab): CrmFiltersFragment {
            val fragment = CrmFiltersFragment()
            val arguments = Bundle()
            arguments.putSerializable("BUNDLE_SCREEN", crmTabScreen)
            fragment.arguments = arguments
            return fragment
        }
    }
}
