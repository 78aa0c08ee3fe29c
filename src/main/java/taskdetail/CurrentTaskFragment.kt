/*
 * Hosts one task's form list and turns presenter requests into on-screen pickers, dialogs and
 * button states, passing user input back to the injected TaskFormPresenter. Its arguments bundle,
 * built by the companion factory, selects the layout, the list view, the breadcrumbs and the task
 * to load. The date and time pickers are built first and shown later: a show method creates the
 * dialog, and refreshDate or refreshTime displays it. The shared isEditing flag records which
 * presenter request opened a picker, so the picked values go back to the matching presenter
 * callback.
 */
package taskdetail

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.BreadCrumbsAdapter
import app.binding.TaskItemsAdapter
import app.binding.TaskListFragment
import app.constants.FormDialogFragment
import app.constants.FormNumberRoute
import app.constants.FormResultYnRoute
import aldalia.com.aldalia.R.id as ViewIds
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.TaskStatus
import app.freetext2.FilledFormDialog
import app.task4.TaskFormPresenter
import app.task4.TaskFormView
import app.ui.pickers.AccentDatePickerDialog
import app.ui.pickers.AccentTimePickerDialog
import app.details.ToTaskListNavigator
import app.injection3.RouterProvider
import app.util3.DateUtils
import utils.ViewUtils
import choice.MultiChoiceDialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import multichoice.MultiChoiceFragment
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import java.util.Calendar
import javax.inject.Inject

class CurrentTaskFragment : TaskListFragment(), TaskFormView {

    @Inject
    lateinit var mPresenter: TaskFormPresenter

    /**
     * Created only by showDatePicker and read by refreshDate, so refreshDate needs an earlier show
     * call or the lateinit access throws.
     */
    private lateinit var datePickerDialog: AccentDatePickerDialog
    private lateinit var timePickerDialog: AccentTimePickerDialog
    /**
     * True after showDatePicker(override) or showTimeOptions, false after showDateTimePicker; the
     * picker callbacks read it to choose between the onDateSet/onTimeSet and
     * onDateTimeDateSet/onDateTimeTimeSet presenter methods.
     */
    private var isEditing = false

    private var filledFormDialog: FilledFormDialog? = null
    private var formResultDialog: MultiChoiceDialogFragment? = null
    private var formDialog: MultiChoiceFragment? = null

    /**
     * Builds the date dialog but does not display it; refreshDate shows it. The lambda's own year,
     * month and day values shadow this method's parameters, which are used only as the initial
     * selection.
     */
    private fun showDatePicker(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        datePickerDialog = AccentDatePickerDialog.newInstance(
                { view, year, monthOfYear, dayOfMonth ->
                    this@CurrentTaskFragment.onDateSetInternal(
                            view,
                            year,
                            monthOfYear,
                            dayOfMonth
                    )
                }, year, monthOfYear, dayOfMonth
        )
        // Restricts picking to the days DateUtils returns and sets a lower bound from getMinDate,
        // so the dialog offers only dates in both.
        datePickerDialog.setSelectableDays(DateUtils.getDaysOfCurrentMonth())
        val today = DateUtils.getMinDate()
        datePickerDialog.setMinDate(today)
    }

    private fun onDateSetInternal(
            view: DatePickerDialog,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int
    ) {
        // For example, after showDateTimePicker the flag is false, so a picked date is sent to
        // onDateTimeDateSet rather than onDateSet.
        if (isEditing) mPresenter.onDateSet(year, monthOfYear, dayOfMonth)
        else mPresenter.onDateTimeDateSet(year, monthOfYear, dayOfMonth)
    }

    /**
     * The pair holds hour and minute; seconds start at 0 and the last flag is passed as false. As
     * with the date dialog, this only builds it, and refreshTime displays it.
     */
    private fun showTimePicker(hourSec: Pair<Int, Int>) {
        timePickerDialog = AccentTimePickerDialog.newInstance(
                { view, hourOfDay, minute, second ->
                    this@CurrentTaskFragment.onTimeSetInternal(
                            view,
                            hourOfDay,
                            minute,
                            second
                    )
                },
                hourSec.first,
                hourSec.second,
                0, false
        )
    }

    private fun onTimeSetInternal(
            view: TimePickerDialog,
            hourOfDay: Int,
            minute: Int,
            second: Int
    ) {
        // The second value from the dialog is dropped; the presenter receives only the hour and
        // minute.
        if (isEditing) mPresenter.onTimeSet(hourOfDay, minute)
        else mPresenter.onDateTimeTimeSet(hourOfDay, minute)
    }


    override fun showDatePicker(
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int,
            currentDate: Calendar
    ) {
        isEditing = true
        showDatePicker(year, monthOfYear, dayOfMonth)
    }

    override fun showDateTimePicker(
            hour: Int, minute: Int,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int,
            calendar: Calendar
    ) {
        // The combined flow clears the flag and builds both dialogs, so each pick is routed to the
        // onDateTime callbacks.
        isEditing = false
        showDatePicker(year, monthOfYear, dayOfMonth)
        showTimePicker(Pair(hour, minute))
    }

    override fun showTimeOptions(hourSec: Pair<Int, Int>) {
        isEditing = true
        showTimePicker(hourSec)
    }

    override val layoutRes: Int get() {
        // When the inner-form flag is set, the inner-form layout replaces the parent's, and
        // onActivityCreated then looks up rvTaskListInnerForm instead of rvTaskList.
        return if (requireArguments().getBoolean(EXTRA_CURRENT_TASK_INNER_FORM))
            R.layout.fragment_current_task_list_inner_form
        else super.layoutRes
    }

    override fun showSingleChoice(formResultInitialModel: FormResultInitialModel) {
        formResultDialog = FormResultYnRoute(formResultInitialModel).createFragment()
        formResultDialog?.show(activity!!.supportFragmentManager, FormResultYnRoute::class.java.name)
    }

    /**
     * Runs after the view exists, so view!! holds here. It wires the list for the chosen layout,
     * passes the title to the presenter, then starts loading.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            if (it.getBoolean(EXTRA_CURRENT_TASK_INNER_FORM)) {
                val taskItems: RecyclerView = view!!.findViewById(ViewIds.rvTaskListInnerForm)
                setupTaskList(taskItems)
                // Only the inner-form layout gets breadcrumbs; their adapter ignores clicks.
                setupBreadCrumbs()
            } else {
                val taskItems: RecyclerView = view!!.findViewById(ViewIds.rvTaskList)
                setupTaskList(taskItems)
            }
            val resultEntityParcelable
                    : FormResultInitialModel? = it.getParcelable(EXTRA_CURRENT_TASK_ITEMS_LIST_RESULTS_MODEL)
            val title = it.getString(EXTRA_CURRENT_TASK_TITLE)
            mPresenter.updateTaskName(title)
            // A missing id argument reads as 0. The task always loads with the IN_PROGRESS status
            // and the optional results model from the arguments.
            mPresenter.loadTask(
                    it.getLong(EXTRA_CURRENT_TASK_ID, 0),
                    it.getLong(EXTRA_CURRENT_TASK_INSIDE_FORM_ID, 0),
                    -1,
                    TaskStatus.IN_PROGRESS,
                    resultEntityParcelable
            )
        }

        view?.findViewById<View>(ViewIds.ivToolbarBack)?.setOnClickListener(this)
        view?.findViewById<View>(ViewIds.ivToolbarClose)?.setOnClickListener(this)
        // The toolbar action icon is made visible and bound to onInnerFormButtonClick rather than
        // to onClick.
        view?.findViewById<ImageView?>(ViewIds.ivToolbarAction)?.also { view ->
            view.visibility = View.VISIBLE
            view.setOnClickListener(this::onInnerFormButtonClick)
        }
    }

    override fun createTaskItemsAdapter(): TaskItemsAdapter {
        // Item clicks and repeat-index choices go straight to the presenter, which keeps the form
        // state.
        return TaskItemsAdapter({ mPresenter.onTaskItemClicked(it) }, glideManager) {
            item: CurrentTaskItemModel, selectedRepeatIndex: Int -> mPresenter.onRepeatIndexSelected(item, selectedRepeatIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so mPresenter is set before any later callback uses
        // it. The parent fragment must implement RouterProvider, or the cast throws.
        App.instance
                .getCurrentTaskItemsListComponent(
                    (parentFragment as RouterProvider).router
                )
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Any dialogs still held are dismissed before the scoped component is released, so none
        // outlive the presenter they report to.
        // On a turn of the device a dialog may be gone from its manager already, and the state is
        // saved: such a dialog is left to its manager, and the rest close allowing state loss.
        filledFormDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        formResultDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        formDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        App.instance.releaseCurrentTaskItemsListComponent()
        super.onDestroy()
    }

    /**
     * Each branch is the id of a view found at click time; the branches are checked in order and
     * the first equal id wins. Back and close both end in onExitConfirmed with the inner-form
     * flag.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            this.view?.findViewById<ImageView>(ViewIds.ivToolbarBack)?.id ->
                mPresenter.onExitConfirmed(
                        requireArguments().getBoolean(EXTRA_CURRENT_TASK_INNER_FORM)
                )
            this.view?.findViewById<ImageView>(ViewIds.ivToolbarClose)?.id ->
                mPresenter.onExitConfirmed(
                        requireArguments().getBoolean(EXTRA_CURRENT_TASK_INNER_FORM)
                )
            // This icon belongs to the parent's view; onViewCreated binds it to this listener.
            parentFragment?.view?.findViewById<ImageView>(ViewIds.ivParentAction)?.id ->
                mPresenter.onToolbarActionClicked()
            this.view?.findViewById<Button>(ViewIds.btnTaskAction)?.id ->
                mPresenter.onNextClicked()
            this.view?.findViewById<ImageView>(ViewIds.ivSideAction)?.id ->
                mPresenter.onDoneClicked()
            this.view?.findViewById<ImageView>(ViewIds.ivProgressAction)?.id ->
                mPresenter.onProcessDoneClicked()
        }
    }

    override fun showPermissionState() {
        mPresenter.checkPermissionState()
    }

    override fun showTextInput(formResultInitialModel: FormResultInitialModel, isSignature: Boolean) {
        filledFormDialog = FormNumberRoute(formResultInitialModel, isSignature).createFragment()
        filledFormDialog?.show(activity!!.supportFragmentManager, FilledFormDialog::class.java.name)
    }

    override fun showMultiChoice(formResultInitialModel: FormResultInitialModel) {
        formDialog = FormDialogFragment(formResultInitialModel).createFragment()
        formDialog?.show(activity!!.supportFragmentManager, MultiChoiceFragment::class.java.name)
    }

    override fun setPauseEnabled(isEnable: Boolean) {
        view?.findViewById<ImageView>(ViewIds.ivPause)?.isEnabled = isEnable
    }

    override fun setDoneEnabled(isEnable: Boolean) {
        view?.findViewById<ImageView>(ViewIds.ivDone)?.isEnabled = isEnable
    }

    override fun setNextEnabled(isEnable: Boolean) {
        view?.findViewById<Button>(ViewIds.btnNext)?.isEnabled = isEnable
    }

    override fun refreshTime() {
        timePickerDialog.show(activity!!.supportFragmentManager, "timeCustomPickerDialog")
    }

    override fun refreshDate() {
        datePickerDialog.show(activity!!.supportFragmentManager, "dateCustomPickerDialog")
    }

    /**
     * The exit call runs first; posting to a Handler on the current thread's looper defers
     * navigation to the task list until the current message finishes.
     */
    override fun closeScreen() {
        mPresenter.onExitConfirmed(
                requireArguments().getBoolean(EXTRA_CURRENT_TASK_INNER_FORM)
        )
        Handler().post(this::navigateToTaskList)
    }

    /**
     * Always returns true after asking the presenter to exit, so this fragment handles every back
     * press it receives.
     */
    override fun isBackEnabled(): Boolean {
        navigateBack()
        return true
    }

    /**
     * The parent is checked with a safe cast, so if it is not a ToTaskListNavigator nothing
     * happens; the list opens at index 0.
     */
    private fun navigateToTaskList() {
        (parentFragment as? ToTaskListNavigator)?.navigateToTaskList(0)
    }

    private fun navigateBack() {
        mPresenter.onExitConfirmed(
                requireArguments().getBoolean(EXTRA_CURRENT_TASK_INNER_FORM)
        )
    }

    override fun createBreadCrumbsAdapter(): BreadCrumbsAdapter = BreadCrumbsAdapter { }

    override fun onPrimaryButtonClick() {
        this.mPresenter.onPrimaryButtonClicked()
    }

    fun providePresenter(): TaskFormPresenter = mPresenter

    /**
     * The bottom bar is hidden and the navigation delegate attached before super.onViewCreated
     * runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        delegateBottomBar.hide()
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        // The parent toolbar's back button exits through onRetryClick, like the other exit paths.
        delegateParentCurrentTaskToolbar.getBackButton()?.setOnClickListener(this::onRetryClick)
                ?: parentFragment
        parentFragment?.view
                ?.findViewById<ImageView>(ViewIds.ivAddRemark)?.setOnClickListener(this)

        parentFragment?.view
                ?.findViewById<ImageView?>(ViewIds.ivParentAction)
                ?.setOnClickListener(this)

        // With the remark flag set, the parent's add-remark icon is hidden even though a click
        // listener was attached to it just above.
        if (requireArguments().getBoolean(EXTRA_IS_REMARK)) {
            parentFragment?.view
                    ?.findViewById<ImageView?>(ViewIds.ivAddRemark)
                    ?.apply(ViewUtils::hide)
        }
    }

    private fun onRetryClick(view: View) {
        mPresenter.onExitConfirmed(
                requireArguments().getBoolean(EXTRA_CURRENT_TASK_INNER_FORM)
        )
    }

    /**
     * Outside an inner form the icon completes the process; inside one it exits, and the flag
     * passed is then always true.
     */
    private fun onInnerFormButtonClick(view: View) {
        arguments?.let {
            if (!it.getBoolean(EXTRA_CURRENT_TASK_INNER_FORM)) {
                mPresenter.onProcessDoneClicked()
            } else {
                mPresenter.onExitConfirmed(
                        requireArguments().getBoolean(EXTRA_CURRENT_TASK_INNER_FORM)
                )
            }
        }
    }

    companion object Factory {
        private const val EXTRA_CURRENT_TASK_INSIDE_FORM_ID = "extra_current_task_inside_form_id"
        private const val EXTRA_CURRENT_TASK_TITLE = "extra_current_task_title"
        private const val EXTRA_CURRENT_TASK_ID = "extra_current_task_id"
        private const val EXTRA_CURRENT_TASK_INNER_FORM = "extra_current_task_inner_form"
        private const val EXTRA_CURRENT_TASK_ITEMS_LIST_RESULTS_MODEL =
                "extra_current_task_items_list_results_model"
        private const val EXTRA_IS_REMARK = "extra_is_remark"

        /**
         * Stores every parameter in the arguments bundle under private keys; the other methods
         * read it back through requireArguments or arguments, so these keys must match.
         */
        fun newInstance2(
                title: String,
                insideFormId: Long,
                isInnerForm: Boolean,
                formResultInitialModel: FormResultInitialModel?,
                taskId: Long,
                isRemark: Boolean
        ) = CurrentTaskFragment().apply {
            val bundle = Bundle().apply {
                putString(EXTRA_CURRENT_TASK_TITLE, title)
                putLong(EXTRA_CURRENT_TASK_INSIDE_FORM_ID, insideFormId)
                putLong(EXTRA_CURRENT_TASK_ID, taskId)
                putBoolean(EXTRA_CURRENT_TASK_INNER_FORM, isInnerForm)
                putBoolean(EXTRA_IS_REMARK, isRemark)
                putParcelable(EXTRA_CURRENT_TASK_ITEMS_LIST_RESULTS_MODEL, formResultInitialModel)
            }
            this.arguments = bundle
        }

        /** The form FormResultRoute calls. */
        fun newInstance(
                title: String,
                insideFormId: Long,
                isInnerForm: Boolean,
                formResultInitialModel: FormResultInitialModel?,
                taskId: Long,
                isRemark: Boolean
        ) = newInstance2(title, insideFormId, isInnerForm, formResultInitialModel, taskId, isRemark)
    }
}
