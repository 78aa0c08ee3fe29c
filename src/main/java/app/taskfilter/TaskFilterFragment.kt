/*
 * Shows the task filter screen, sends its clicks to an injected TaskFilterPresenter, and
 * implements TaskFilterView so the presenter can push lists, dates, period mode and picker
 * requests back. onCreate reads the filter and cache flag from arguments, obtains the filter
 * component with the parent's router and injects this fragment. onDestroy clears that component.
 * Picker choices come back as fragment results: each show*Picker or showCrmSearch call registers a
 * one-shot listener under a key and passes the bundle to the presenter. Date dialogs are built
 * here with fixed ranges and report the picked date to the presenter.
 */
package app.taskfilter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.ChipGroup
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.taskstate.TaskStatus
import app.ui.adapter.AssigneeAdapter
import app.ui.adapter.StatusChipAdapter
import app.ui.main.ResultType
import app.ui.pickers.AccentDatePickerDialog
import app.util3.SpaceItemDecoration
import extensions.hide
import extensions.show
import app.tasks5.TaskFilter
import kotlinx.android.synthetic.main.fragment_new_filter.*
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import java.util.Calendar
import javax.inject.Inject

class TaskFilterFragment : BaseFragment(), TaskFilterView {

    /**
     * Set by inject in onCreate; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: TaskFilterPresenter

    override val layoutResId: Int = R.layout.fragment_new_filter

    /**
     * Built on first access in setupRecyclerViews; a tapped status chip goes to
     * presenter.unselectStatus.
     */
    private val statusAdapter: StatusChipAdapter by lazy {
        StatusChipAdapter(onStatusClick = { presenter.unselectStatus(it) })
    }

    private val assigneeAdapter: AssigneeAdapter by lazy {
        AssigneeAdapter(onAssigneeClick = { presenter.removeAssignee(it) })
    }

    fun providePresenter(): TaskFilterPresenter = presenter

    /** The presenter as the Moxy binder asks for it. */
    fun presenterAccess(): TaskFilterPresenter = providePresenter()

    /**
     * Returns layoutResId, so both layout properties resolve to the same layout.
     */
    override val layoutRes: Int get() = layoutResId

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent fragment must implement RouterProvider or the cast throws ClassCastException,
        // and the filter argument must be present or !! throws; newInstance6 always puts it.
        // fromCache is null only when arguments itself is null, because Bundle.getBoolean returns
        // false for a missing key.
        val dependencyGraph = App.instance
        dependencyGraph.getNewFilterComponent(
                router = (parentFragment as RouterProvider).router,
                taskFilter = arguments?.getParcelable<TaskFilter>(BUNDLE_FILTER)!!,
                fromCache = arguments?.getBoolean(BUNDLE_FROM_CACHE)
                )
            .inject(this)
        // Injection runs before super.onCreate, so presenter is already set while the base
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)

        super.onViewCreated(view, savedInstanceState)

        // Each view gets a method reference. The handlers below decide which presenter call a view
        // triggers: for example, filterClearTextview opens the status filter and
        // filterRefreshEditText opens the assignee picker.
        closeFilterIcon.setOnClickListener(::onCloseClicked)
        filterClearTextview.setOnClickListener(::onClearClicked)
        filterRefreshEditText.setOnClickListener(::onRefreshClicked)
        filterSearchImage.setOnClickListener(::onSearchClicked)
        inputLayoutOverdue.setEndIconOnClickListener(::onSearchIconClicked)
        startDateTextView.setOnClickListener(::onStartDateClicked)
        endDateTextView.setOnClickListener(::onEndDateClicked)

        // Clearing a CRM field starts a fresh search for that category, passing the category title
        // from resources as the argument.
        clients.setOnClearClickListener {
            presenter.searchClients(getString(R.string.client_title))
        }

        locations.setOnClearClickListener {
            presenter.searchLocations(getString(R.string.location_title))
        }

        assets.setOnClearClickListener {
            presenter.searchAssets(getString(R.string.asset_text))
        }

        contacts.setOnClearClickListener {
            presenter.searchContacts(getString(R.string.contact_text))
        }

        // Selecting an item in a CRM field asks the presenter to remove it from the filter.
        clients.setOnItemSelectedListener {
            presenter.removeClient(it)
        }

        locations.setOnItemSelectedListener {
            presenter.removeLocation(it)
        }

        assets.setOnItemSelectedListener {
            presenter.removeAsset(it)
        }

        contacts.setOnItemSelectedListener {
            presenter.removeContact(it)
        }

        // Chip changes are turned into period code 0 or 1 by onChipChecked.
        dateChipGroup.setOnCheckedChangeListener(::onChipChecked)

        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        statuses
            .apply {
                // Flexbox lets chips wrap onto new lines; only the status list gets spacing
                // decoration.
                layoutManager = FlexboxLayoutManager(requireContext())
                adapter = statusAdapter
                addItemDecoration(
                    SpaceItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding),
                        false
                        )
                    )
            }

        assignees
            .apply {
                layoutManager = FlexboxLayoutManager(requireContext())
                adapter = assigneeAdapter
            }
    }

    private fun onCloseClicked(v: View) {
        presenter.close()
    }

    private fun onClearClicked(v: View) {
        presenter.openStatusFilter()
    }

    private fun onRefreshClicked(v: View) {
        presenter.openAssigneePicker()
    }

    private fun onSearchClicked(v: View) {
        presenter.applyFilters()
    }

    private fun onSearchIconClicked(v: View) {
        presenter.openOverdueFilter()
    }

    private fun onStartDateClicked(v: View) {
        presenter.showStartDatePicker()
    }

    private fun onEndDateClicked(v: View) {
        presenter.showEndDatePicker()
    }

    /**
     * Turns the checked chip into a period code: chipOneFilter gives 1, and any other id gives 0.
     * That includes -1, which ChipGroup reports when no chip is checked.
     */
    private fun onChipChecked(group: ChipGroup, checkedId: Int) {
        val value = when(checkedId) {
            R.id.chipOneFilter -> 1
            else -> 0
        }
        presenter.onPeriodChanged(value)
    }

    /**
     * Opens at the given date, blocks dates before minDate and after one month from now, and
     * reports through onStartDatePicked, which calls presenter.onEndDateSet.
     */
    override fun showEndDatePicker(year: Int, month: Int, day: Int, minDate: Calendar) {
        createDatePicker(year, month, day, ::onStartDatePicked).apply {
            setMinDate(minDate)

            val maxDate = Calendar.getInstance().apply {
                add(Calendar.MONTH, 1)
            }
            setMaxDate(maxDate)

            // Needs the fragment attached to an activity; otherwise the !! throws
            // NullPointerException.
            show(activity?.supportFragmentManager!!, javaClass.simpleName)
        }
    }

    /**
     * Allows one month before to one month after the current moment, both taken from
     * Calendar.getInstance at call time. The pick goes through onEndDatePicked to
     * presenter.onStartDateSet.
     */
    override fun showStartDatePicker(year: Int, month: Int, day: Int) {
        createDatePicker(year, month, day, ::onEndDatePicked).apply {
            val minDate = Calendar.getInstance().apply {
                add(Calendar.MONTH, - 1)
            }
            setMinDate(minDate)

            val maxDate = Calendar.getInstance().apply {
                add(Calendar.MONTH, 1)
            }
            setMaxDate(maxDate)

            show(activity?.supportFragmentManager!!, javaClass.simpleName)
        }
    }

    override fun showContacts(contactItems: List<CrmItem>) {
        contacts.setItems(contactItems)
    }

    override fun showStatuses(statusData: List<TaskStatus>) {
        statusAdapter.setStatuses(statusData)
    }

    override fun showLocations(locationItems: List<CrmItem>) {
        locations.setItems(locationItems)
    }

    override fun showAssignees(data: List<CreateTaskListAssigneeModel>) {
        assigneeAdapter.setAssignees(data)
    }

    override fun showAssets(assetItems: List<CrmItem>) {
        assets.setItems(assetItems)
    }

    override fun setEndDate(endDate: String) {
        endDateTextView.text = endDate
    }

    /**
     * Inverse of onChipChecked: 0 checks chipPeriodFilter, 1 checks chipOneFilter, and any other
     * value leaves the group unchanged. If the checked chip changes after onViewCreated has set
     * the listener, onChipChecked fires and reports the same value back to the presenter.
     */
    override fun setPeriod(value: Int) {
        when (value) {
            0 -> dateChipGroup.check(R.id.chipPeriodFilter)
            1 -> dateChipGroup.check(R.id.chipOneFilter)
        }
    }

    override fun setStartDate(startDate: String) {
        startDateTextView.text = startDate
    }

    override fun setOverdueFilter(text: String) {
        uninteractedOverdueEditText.setText(text)
    }

    override fun showClients(clientItems: List<CrmItem>) {
        clients.setItems(clientItems)
    }

    /**
     * Wraps the listener in the lambda that AccentDatePickerDialog.newInstance takes. The lambda's
     * year parameter shadows the outer one, so the callback gets the picked date, while the
     * trailing year, month and day set the initial selection.
     */
    private fun createDatePicker(
        year: Int, month: Int, day: Int, callback: DatePickerDialog.OnDateSetListener
        ): AccentDatePickerDialog {
        return AccentDatePickerDialog.newInstance(
                { view, year, monthOfYear, dayOfMonth ->
                    callback.onDateSet(view, year, monthOfYear, dayOfMonth)
                }, year, month, day
                )
    }

    /**
     * Range mode labels the first date as the start and shows the end-date row;
     * showSingleDayPicker relabels it and hides that row again.
     */
    override fun showPeriodRange() {
        dateFilterLabelTextView.text = getString(R.string.start)
        layoutEndDateFilters.show()
    }

    override fun showSingleDayPicker() {
        dateFilterLabelTextView.text = getString(R.string.all_actual)
        layoutEndDateFilters.hide()
    }

    override fun showExplanation(resId: Int) {
        explanationTextView.text = getText(resId)
    }

    /**
     * In cache mode, the assignee row and its divider are hidden.
     */
    override fun showCacheBanner() {
        linerLayoutAssigned.hide()
        viewAssignedDivider.hide()
    }

    /**
     * The listener clears itself on the first result, so each search delivers one bundle and the
     * next search needs another call here. Registering again under the same key replaces the
     * earlier listener.
     */
    override fun showCrmSearch(crmCategory: ResultType) {
        setFragmentResultListener(crmCategory.key) { _, bundle ->
            clearFragmentResultListener(crmCategory.key)
            presenter.onCrmResult(crmCategory, bundle)
        }
    }

    /**
     * Same one-shot pattern as showCrmSearch, with the key supplied by the caller.
     */
    override fun showOverduePicker(key: String) {
        setFragmentResultListener(key) { _, bundle ->
            clearFragmentResultListener(key)
            presenter.onOverdueResult(bundle)
        }
    }

    override fun showStatusPicker(key: String) {
        setFragmentResultListener(key) { _, bundle ->
            clearFragmentResultListener(key)
            presenter.onStatusResult(bundle)
        }
    }

    override fun showAssigneePicker(key: String) {
        setFragmentResultListener(key) { _, bundle ->
            clearFragmentResultListener(key)
            presenter.onAssigneeResult(bundle)
        }
    }

    /**
     * On back, the presenter is told to close first, and the base class still decides the return
     * value.
     */
    override fun isBackEnabled(): Boolean {
        presenter.close()
        return super.isBackEnabled()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with getNewFilterComponent in onCreate.
        App.instance.clearNewFilterComponent()
    }

    override fun onResume() {
        super.onResume()
        // Hides the bottom bar each time the fragment resumes.
        delegateBottomBar.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        private const val BUNDLE_FILTER = "BUNDLE_FILTER"
        private const val BUNDLE_FROM_CACHE = "BUNDLE_FROM_CACHE"

        /**
         * Builds the arguments that onCreate reads; a null fromCache leaves the key out, which
         * onCreate then reads as false.
         */
        fun newInstance6(taskFilter: TaskFilter, fromCache: Boolean?): TaskFilterFragment {
            return TaskFilterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_FILTER, taskFilter)
                    fromCache?.let { putBoolean(BUNDLE_FROM_CACHE, it) }
                }
            }
        }
    }

    /**
     * Callback of the end-date dialog; passes the picked date to presenter.onEndDateSet.
     */
    private fun onStartDatePicked(view: DatePickerDialog, year: Int, month: Int, day: Int) {
        presenter.onEndDateSet(year, month, day)
    }

    /**
     * Callback of the start-date dialog; passes the picked date to presenter.onStartDateSet.
     */
    private fun onEndDatePicked(view: DatePickerDialog, year: Int, month: Int, day: Int) {
        presenter.onStartDateSet(year, month, day)
    }
}
