/*
 * Shows the task filter screen: two lists of selectable statuses and task states, a chip group
 * that switches between a date period and a single day, and start and end date buttons that open
 * date pickers. Every click and selection goes to the injected TaskFilterPresenter, which calls
 * back through the TaskFilterView methods to fill the lists, date texts and mode. The filter being
 * edited is stored in the arguments by newInstance and passed to the dependency component built in
 * onCreate.
 */
package app.taskstate

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.ui.pickers.AccentDatePickerDialog
import app.view.filter.TaskFilterPresenter
import app.view.filter.TaskFilterView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.tasks5.TaskFilter
import kotlinx.android.synthetic.main.fragment_filters.*
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import java.util.Calendar
import javax.inject.Inject

class FiltersFragment: BaseFragment(), TaskFilterView {
    /**
     * Assigned by inject in onCreate. Both item handlers read this field directly, so they depend
     * on onCreate having run.
     */
    @Inject lateinit var presenter: TaskFilterPresenter
    override val layoutRes: Int = R.layout.fragment_filters

    /**
     * Created on first use in setupRecyclerViews. Because the fragment holds it, the same adapter
     * is attached again if the view is recreated.
     */
    private val statusAdapter: TaskStatusAdapter by lazy {
        TaskStatusAdapter(itemHandler = StatusItemHandler(this))
    }

    private val filterAdapter: TaskStateAdapter by lazy {
        TaskStateAdapter(itemHandler = FilterItemHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter is already set when the base
        // class's onCreate runs. The parent fragment must implement RouterProvider, and the
        // arguments must hold the filter from newInstance; otherwise the cast or the !! throws.
        App.instance.getFiltersComponent(
            router = (parentFragment as RouterProvider).router,
            taskFilter = arguments?.getParcelable(BUNDLE_FILTER)!!
        ).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the filters component requested in onCreate, after the base class teardown has
        // run.
        App.instance.clearFiltersComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)

        clearButton.setOnClickListener { onClearButtonClick(it) }
        applyButton.setOnClickListener { onApplyButtonClick(it) }
        startDateButton.setOnClickListener { onStartDateButtonClick(it) }
        endDateButton.setOnClickListener { onEndDateButtonClick(it) }
        periodTypeGroup.setOnCheckedChangeListener { _, checkedId -> onChipCheckedChanged(checkedId) }

        // The adapters stay empty until the presenter calls showTaskStateFilters and
        // showTaskStatusFilters.
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        statusRecyclerView.layoutManager = LinearLayoutManager(context)
        statusRecyclerView.adapter = statusAdapter

        taskStateRecyclerView.layoutManager = LinearLayoutManager(context)
        taskStateRecyclerView.adapter = filterAdapter
    }

    override fun onDestroyView() {
        delegateBottomBar.onDestroyView()
        super.onDestroyView()
    }

    override fun onBackEnabled(): Boolean {
        // A back press is handled like the clear button: both call onCloseClicked, and then the
        // default back result is returned.
        presenter.onCloseClicked()
        return super.onBackEnabled()
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.onResume()
    }

    private fun onClearButtonClick(view: View) {
         presenter.onCloseClicked()
    }

    private fun onApplyButtonClick(view: View) {
        presenter.onApplyClicked()
    }

    private fun onStartDateButtonClick(view: View) {
        presenter.onStartDateClicked()
    }

    private fun onEndDateButtonClick(view: View) {
        presenter.onEndDateClicked()
    }

    private fun onChipCheckedChanged(checkedId: Int) {
        // chipOneFilter maps to mode 1. Any other id, including the period chip or a cleared
        // selection, maps to mode 0, and setPeriodType applies the reverse mapping.
        when(checkedId) {
            R.id.chipOneFilter -> presenter.onPeriodSelected(1)
            else -> presenter.onPeriodSelected(0)
        }
    }

    override fun showExplanation(resId: Int) {
        explanationTextView.text = getString(resId)
    }

    override fun showTaskStateFilters(stateData: List<TaskState>) {
        filterAdapter.setTaskStates(stateData)
    }

    override fun showTaskStatusFilters(statusData: List<TaskStatus>) {
        statusAdapter.setStatuses(statusData)
    }

    override fun showStartDate(date: String) {
        startDateButton.text = date
    }

    override fun showEndDate(date: String) {
        endDateButton.text = date
    }

    override fun showPeriodView() {
        endDateLabel.text = getString(R.string.start)
        ViewUtils.show(layoutEndDateFilters)
    }

    override fun showSingleDayView() {
        endDateLabel.text =  getString(R.string.all_actual)
        ViewUtils.hide(layoutEndDateFilters)
    }

    override fun showEndDatePicker(year: Int, month: Int, day: Int, minDate: Calendar) {
        // This end-date picker reports through onStartDateSelected, which calls
        // presenter.onEndDateSet. Its range starts at the minDate supplied by the presenter and
        // ends one month after today.
        createDatePicker(year, month, day, this::onStartDateSelected).apply {
            this.minDate = minDate
            val max = Calendar.getInstance().apply {
                add(Calendar.MONTH, 1)
            }
            this.maxDate = max
            // The tag is the dialog's own runtime class name. The !! throws if the fragment is no
            // longer attached to an activity.
            show(activity?.supportFragmentManager!!, this::class.java.simpleName)
        }
    }

    override fun showStartDatePicker(year: Int, month: Int, day: Int) {
        // The start-date choice reaches presenter.onStartDateSet through onEndDateSelected. The
        // allowed window is one month on either side of today; for example, opened on 31 March it
        // runs from 28 or 29 February to 30 April, because Calendar clamps the day of month.
        createDatePicker(year, month, day, this::onEndDateSelected).apply {
            val minDate = Calendar.getInstance().apply {
                add(Calendar.MONTH, -1)
            }

            this.minDate = minDate
            val max = Calendar.getInstance().apply {
                add(Calendar.MONTH,  1)
            }
            this.maxDate = max
            show(activity?.supportFragmentManager!!, this::class.java.simpleName)
        }
    }

    override fun setPeriodType(type: Int) {
        // Mode 0 checks the period chip and mode 1 the single-day chip; any other value leaves the
        // checked chip unchanged.
        when(type) {
            0 -> {
                periodTypeGroup.check(R.id.chipPeriodFilter)
            }
            1 -> {
                periodTypeGroup.check(R.id.chipOneFilter)
            }
        }

    }

    private fun createDatePicker(year: Int, month: Int, day: Int,
                                 callback: DatePickerDialog.OnDateSetListener): AccentDatePickerDialog {
        // Wraps the given listener in a new lambda that forwards all four arguments unchanged. The
        // initial year, month and day preselect the picker.
        return AccentDatePickerDialog.newInstance({ view, year, month, dayOfMonth ->
            callback.onDateSet(view, year, month, dayOfMonth)
        }, year, month, day)
    }

    private fun onStartDateSelected(view: DatePickerDialog, year: Int, month: Int, day: Int) {
        presenter.onEndDateSet(year, month, day)
    }

    private fun onEndDateSelected(view: DatePickerDialog, year: Int, month: Int, day: Int) {
        presenter.onStartDateSet(year, month, day)
    }

    /**
     * Returns the injected presenter instance itself, and getPresenterCopy returns this same
     * object.
     */
    fun presenter(): TaskFilterPresenter {
        return presenter
    }

    /** The presenter under the name the tree's binder (PagePresenterRegistry) reads it. */
    fun getPresenterCopy(): TaskFilterPresenter = presenter()

    companion object {
        private const val BUNDLE_FILTER = "BUNDLE_FILTER"

        // Stores the filter as a parcelable in the arguments, where onCreate reads it back to
        // build the component.
        fun newInstance(taskFilter: TaskFilter): FiltersFragment {
            return FiltersFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(BUNDLE_FILTER, taskFilter)
                arguments = bundle
            }
        }
    }
}
