/*
 * A fragment that creates a new task or edits an existing one, acting as the view for
 * CreateTaskListPresenter. User taps and picker results go to the presenter, and the presenter
 * calls back the show and set methods here to fill in fields, toggle sections and enable saving.
 * onCreate injects a component built from the parent fragment's router and an optional CRM
 * selection. onActivityCreated then chooses edit mode (a nonzero TASK_ID argument) or new-task
 * mode. The date and time pickers are rebuilt by presenter callbacks and read isStartSelected,
 * which onClick sets, to send each picked value to the start or end setter; onDestroy releases the
 * component that onCreate obtained.
 */
package app.task.ui

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.taskdetail2.CrmSelection
import app.ui.pickers.AccentDatePickerDialog
import app.ui.pickers.AccentTimePickerDialog
import utils.ViewUtils
import app.util3.LogUtils
import connectivity.ConnectionState
import createtask.CreateTaskListPresenter
import createtask.CreateTaskView
import createtask.CreateTaskListView
import app.taskdetail.getRouter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import kotlinx.android.synthetic.main.fragment_create_task_list.*
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel
import app.injection3.BaseFragment
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.presentation.ui.main.schedule.taskslist.CreateTaskInterLayer

/**
 * Acts as its own click and switch listener, so taps are dispatched by view id in onClick and the
 * all-day switch reports through onCheckedChanged.
 */
class CreateTaskFragment : BaseFragment(), CreateTaskListView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned by the inject call in onCreate, so nothing may touch it before that point.
     */
    @Inject
    lateinit var mPresenter: CreateTaskListPresenter
    val presenterAccessor get() = mPresenter
    override val layoutRes: Int = R.layout.fragment_create_task_list

    /**
     * Stays 0 for a new task; onActivityCreated copies a nonzero TASK_ID argument here so the save
     * button can pass it to updateTask.
     */
    private var taskId = 0L

    /**
     * Both pickers are created only when the presenter calls setDate or showPageRange; the methods
     * that configure or show a picker throw UninitializedPropertyAccessException if they run
     * first.
     */
    private lateinit var datePickerDialog: AccentDatePickerDialog
    private lateinit var timePickerDialog: AccentTimePickerDialog
    /**
     * Non-null only when the parent fragment implements CreateTaskInterLayer; otherwise showTitle
     * has no effect.
     */
    private var taskInterLayer: CreateTaskInterLayer? = null

    /**
     * Used only to format the current time for the verbose log in initViews.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    private var assigneeAdapter: SelectedAssigneeAdapter? = null

    /**
     * Cleared in onActivityCreated for edit mode; the create button reads it to choose between
     * creating and updating.
     */
    private var isNewTask: Boolean = true

    companion object FACTORY {

        /**
         * A nonzero id puts the screen into edit mode; passing 0 gives the same behaviour as the
         * no-argument factory.
         */
        fun newTaskInstance(taskId: Long): CreateTaskFragment {
            return CreateTaskFragment().apply {
                arguments = Bundle().apply {
                    putLong("TASK_ID", taskId)
                }
            }
        }

        /**
         * The CRM selection is read back in onCreate and handed to the injection component.
         */
        fun newInstance(crmModel: CrmSelection): CreateTaskFragment {
            return CreateTaskFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CRM_MODEL", crmModel)
                }
            }
        }

        /**
         * With no arguments, onCreate falls back to an empty CrmSelection and reads TASK_ID as 0,
         * so the screen opens as a new task with the default form.
         */
        fun newInstance(): CreateTaskFragment {
            return CreateTaskFragment()
        }

        /** The forms CrmModelRoute and TaskIdRoute call. */
        fun newInstanceForCrm(crmModel: CrmSelection): CreateTaskFragment = newInstance(crmModel)

        fun newInstance(taskId: Long): CreateTaskFragment = newTaskInstance(taskId)
    }

    /**
     * Injection runs before super.onCreate and before loadDefaultForm, because that call needs
     * mPresenter already assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val crmSelection = arguments?.getParcelable<CrmSelection>("CRM_MODEL")
                ?: CrmSelection()
        // The cast requires the parent fragment to implement RouterProvider; any other parent, or
        // none, makes it throw.
        App.instance.getCreateTaskListComponent((parentFragment as RouterProvider).getRouter(), crmSelection).inject(this)
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so only new tasks load the default form
        // here.
        if ((arguments?.getLong("TASK_ID") ?: 0L) == 0L) mPresenter.loadDefaultForm()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinder.bind(this)
        screenInitializer.initialize()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Back navigation first tells the presenter to cancel creation, then reports back as handled
     * by returning true.
     */
    override fun isBackEnabled(): Boolean {
        mPresenter.cancelCreation()
        return true
    }

    /**
     * A null company hides the delete icon, turns off the floating hint and empties the field; a
     * company shows its name.
     */
    override fun showCompany(company: CreateTaskListCompanyModel?) {
        if (company == null) {
            ViewUtils.hide(ivCompanyDelete)
            tilCompany.isHintEnabled = false
            tvCompany.text?.clear()
        } else {
            ViewUtils.show(ivCompanyDelete)
            tilCompany.isHintEnabled = true
            tvCompany.setText(company.name)
        }
    }

    override fun showLocation(location: CreateTaskListLocationModel?) {
        if (location == null) {
            ViewUtils.hide(ivLocationDelete)
            tilLocation.isHintEnabled = false
            tvLocation.text?.clear()
        } else {
            ViewUtils.show(ivLocationDelete)
            tilLocation.isHintEnabled = true
            // The raw address is preferred; the location name is the fallback
            tvLocation.setText(location.raw_address.takeUnless { it.isNullOrEmpty() } ?: location.name)
        }
        // Re-evaluated after each location change so the highlight moves to the next empty
        // required field.
        updateFormBackground()
    }

    /**
     * The shown date becomes the picker's minimum, so earlier days cannot be chosen.
     */
    override fun showSelectedDate(calendar: Calendar) {
        datePickerDialog.setMinDate(calendar)
    }

    override fun setDatePickerDays(list: Array<Calendar>) {
        datePickerDialog.setDisabledDays(list)
    }

    /**
     * Replaces the date picker with a new instance, so the presenter must call this before setting
     * a minimum date or disabled days.
     */
    override fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        createDatePicker(year, month, dayOfMonth)
    }

    override fun showTimePicker(hour: Int, minute: Int) {
        timePickerDialog.setMinTime(hour, minute, 0)
    }

    /**
     * The pair is read as hour first and minute second, and the time picker is rebuilt from it.
     */
    override fun showPageRange(hourSec: Pair<Int, Int>) {
        createTimePicker(hourSec)
    }

    override fun openDatePicker() {
        // The !! throws if the fragment is no longer attached to an activity.
        datePickerDialog.show(activity?.supportFragmentManager!!, "date")
    }

    override fun openTimePicker() {
        timePickerDialog.show(activity?.supportFragmentManager!!, "timeCustomPickerDialog")
    }

    /**
     * A null value hides the delete icon and shows an empty field.
     */
    override fun showDescription(value: String?) {
        if (value == null) {
            ViewUtils.hide(ivDescriptionDelete)
        } else {
            ViewUtils.show(ivDescriptionDelete)
        }
        tvDescription.setText(value ?: "")
    }

    override fun showForm(forms: CreateTaskListFormModel?) {
        if (forms == null) {
            ViewUtils.hide(ivFormsDelete)
            tvForms.text.clear()
        } else {
            tvForms.setText(forms.name)
            ViewUtils.show(ivFormsDelete)
        }
        updateFormBackground()
    }

    override fun showStartDate(startDateAt: String) {
        tvSelectedStartDate.text = startDateAt
    }

    override fun showStartTime(startTimeAt: String) {
        tvSelectedStartTime.text = startTimeAt
    }

    override fun showEndDate(endDateAt: String) {
        tvSelectedEndDate.text = endDateAt
    }

    override fun showEndTime(endTimeAt: String) {
        tvSelectedEndTime.text = endTimeAt
    }

    /**
     * Forwards the text to the parent layer, if any.
     */
    override fun showTitle(taskId: String) {
        taskInterLayer?.onSelected(taskId)
    }

    /**
     * Turning all-day on hides the end date and time and the start time. Setting isChecked also
     * fires onCheckedChanged when the state changes, once initViews has attached the listener.
     */
    override fun setReminderEnabled(isEnabled: Boolean) {
        sAllDay.isChecked = isEnabled
        if (isEnabled) {
            ViewUtils.hide(clEndDateTime)
            ViewUtils.hide(llStartTime)
            ViewUtils.hide(ivTime)
        } else {
            ViewUtils.show(clEndDateTime)
            ViewUtils.show(llStartTime)
            ViewUtils.show(ivTime)
        }
    }

    override fun setRepeatEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            mPresenter.closeScreen()
        }
    }

    /**
     * Only CONNECTED goes to the presenter; every other state, including null, disables the create
     * button.
     */
    override fun onConnectionStateChanged(state: ConnectionState?) {
        when (state) {
            ConnectionState.CONNECTED -> mPresenter.onConnectionRestored()
            ConnectionState.DISCONNECTED -> btnCreate.isEnabled = false
            else -> btnCreate.isEnabled = false
        }
    }

    /**
     * Needs an attached fragment, because the cast fails when context is null. The relay emits
     * true so observers of the App can react to the new task.
     */
    override fun showTaskCreated() {
        val applicationContext = context?.applicationContext
        (applicationContext as App).taskCreatedRelay.onNext(true)
        Toast.makeText(context, getString(R.string.task_successfully_created), Toast.LENGTH_SHORT).show()
    }

    /**
     * Shared by both picker callbacks; onClick sets it before asking the presenter to open a
     * picker, so each result goes to the start or the end field.
     */
    private var isStartSelected = true

    /**
     * Releases the component requested in onCreate, so the next instance of this screen builds a
     * fresh one.
     */
    override fun onDestroy() {
        App.instance.releaseCreateTaskListComponent()
        super.onDestroy()
    }

    /**
     * The callback ignores the view and seconds, and reads isStartSelected when the user picks,
     * not when the dialog is built; the initial seconds are 0.
     */
    private fun createTimePicker(hourSec: Pair<Int, Int>) {
        timePickerDialog = AccentTimePickerDialog.newInstance(
            { _, selectedHour, selectedMinute, _ ->
                if (isStartSelected) {
                    mPresenter.onBeginTimeSet(selectedHour, selectedMinute)
                } else {
                    mPresenter.onEndTimeSet(selectedHour, selectedMinute)
                }
            },
            hourSec.first,
            hourSec.second,
            0,
            false
        )
    }

    /**
     * The year, month and day pass through unchanged to the dialog and to the presenter callbacks.
     */
    private fun createDatePicker(year: Int, month: Int, day: Int) {
        datePickerDialog = AccentDatePickerDialog.newInstance(
            { _, selectedYear, selectedMonth, selectedDay ->
                if (isStartSelected) {
                    mPresenter.onBeginDateSet(selectedYear, selectedMonth, selectedDay)
                } else {
                    mPresenter.onEndDateSet(selectedYear, selectedMonth, selectedDay)
                }
            },
            year, month, day)
    }

    /**
     * Fields that already hold text get their floating hint back. Changes to sAllDay made before
     * the listener is attached here do not reach the presenter.
     */
    private fun initViews() {
        if (tvCompany.text != null) {
            if (!tvCompany.text.isNullOrBlank()) {
                tilCompany.isHintEnabled = true
            }
        }
        if (tvLocation.text != null) {
            if (!tvLocation.text.isBlank()) {
                tilLocation.isHintEnabled = true
            }
        }
        sAllDay.setOnCheckedChangeListener(this)
        val currentTime = Calendar.getInstance()
        LogUtils.logVerbose(screenName, "currentTime: ${timeFormat.format(currentTime.time)}")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()

        // Null when there are no arguments; a missing key reads as 0, and both cases lead to a new
        // task.
        val taskId = arguments?.getLong("TASK_ID")
        if (taskId != null && taskId != 0L) {
            this.taskId = taskId
            isNewTask = false
            // The task is loaded and the fixed sections are locked, leaving dates, times and
            // assignee editable.
            mPresenter.loadTaskById(taskId)
            lockFormViews()
        } else {
            // A new task gets a default assignee and default dates from the presenter.
            mPresenter.ensureDefaultAssignee()
            mPresenter.setDefaultDates()
        }

        parentFragment?.let { parentFragment ->
            if (parentFragment is CreateTaskInterLayer) {
                taskInterLayer = parentFragment
            }
        }

        // The adapter lives in a field, so it is reused if this method runs again for a recreated
        // view.
        if (assigneeAdapter == null) {
            assigneeAdapter = SelectedAssigneeAdapter()
        }
        rvAssignee.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = assigneeAdapter
        }

        // Links the form's scrolling to the fake toolbar's elevation; see onScrollChanged.
        setupScrollListener(scroll, clFakeToolbar)

        assigneeAdapter?.setListener(object: SelectedAssigneeAdapter.OnAssigneeRemoveListener {
            override fun onRemove(position: Int, assigneeModel: CreateTaskListAssigneeModel) {
                // Animates the change, clears the assignee in the presenter, then hides the list.
                TransitionManager.beginDelayedTransition(scroll)
                mPresenter.clearAssignee()
                rvAssignee.requestLayout()
                ViewUtils.hide(rvAssignee)
            }
        })
    }

    /**
     * Highlights the next empty required field. With no form, the form row gets the focus colour
     * and location stays white. With a form but no location, location gets the focus colour. When
     * both are filled, both are white.
     */
    private fun updateFormBackground() {
        if (tvForms.text.isEmpty()) {
            context?.let {
                clLocation.setBackgroundColor(ContextCompat.getColor(it, R.color.colorWhite)) }
            context?.let {
                clForms.setBackgroundColor(ContextCompat.getColor(it, R.color.colorFocus)) }
        } else {
            if (tvLocation.text == null || tvLocation.text.isEmpty()) {
                context?.let {
                    clLocation.setBackgroundColor(ContextCompat.getColor(it, R.color.colorFocus)) }
                context?.let {
                    clForms.setBackgroundColor(ContextCompat.getColor(it, R.color.colorWhite)) }
            } else {
                context?.let {
                    clLocation.setBackgroundColor(ContextCompat.getColor(it, R.color.colorWhite)) }
                context?.let {
                    clForms.setBackgroundColor(ContextCompat.getColor(it, R.color.colorWhite)) }
            }
        }
    }

    // Raises the fake toolbar's elevation while the form is scrolled away from the top
    private fun onScrollChanged(
        layout: NestedScrollView,
        topFakeToolbar: View,
        scrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The scrollable range is the content height minus the viewport height. Example: content
        // 2000 and viewport 1000 give 1000; scrollY 100 gives 100*100/1000 = 10, abs(10-100) = 90,
        // capped to 60. scrollY 500 gives 50, and scrollY 1000 gives 0.
        val scrollViewHeight: Int = layout.getChildAt(0).height - layout.height
        // Can scroll up only when not at the top; at the top the elevation is reset to 0, and the
        // range is positive whenever this branch runs.
        if (scrollView.canScrollVertically(-1)) {
            val rate = abs((scrollY * 100 / scrollViewHeight) - 100)
            val maxElev = 60
            ViewCompat.setElevation(topFakeToolbar, min(rate, maxElev).toFloat())
        } else {
            ViewCompat.setElevation(topFakeToolbar, 0.0f)
        }
    }

    /**
     * A null assignee leaves the list unchanged; a non-null one becomes the only item shown.
     */
    override fun showAssignee(assignee: CreateTaskListAssigneeModel?) {
        assignee?.let {
            ViewUtils.show(rvAssignee)
            assigneeAdapter?.replaceWith(it)
        }
    }

    /**
     * With an asset, the delete icon and divider are shown along with the name; without one, all
     * three are cleared.
     */
    override fun showAsset(asset: CreateTaskListAssetModel?) {
        if (asset != null) {
            ViewUtils.show(ivAssetDelete)
            ViewUtils.show(vLineAsset)
            tvAsset.setText(asset.name)
        } else {
            ViewUtils.hide(ivAssetDelete)
            tvAsset.text.clear()
            ViewUtils.hide(vLineAsset)
        }
    }

    /**
     * Edit mode: dims to 0.4 alpha and disables the form, company, location, contact, asset and
     * description sections and their delete icons, then relabels the button as save.
     */
    private fun lockFormViews() {
        ViewUtils.hide(ivFormsDelete)
        ViewUtils.hide(ivFormsDelete)
        ViewUtils.hide(clContact)
        ViewUtils.hide(clAsset)

        /// form
        clForms.isEnabled = false
        clForms.alpha = 0.4f
        //// company
        clCompany.isEnabled = false
        clCompany.alpha = 0.4f
        // location
        clLocation.isEnabled = false
        clLocation.alpha = 0.4f

        clContact.alpha = 0.4f
        clAsset.alpha = 0.4f

        clContact.isEnabled = false
        clCompany.isEnabled = false
        clAsset.isEnabled = false
        clDescription.isEnabled = false

        clDescription.alpha = 0.4f

        // delete buttons
        ivFormsDelete.isEnabled = false
        ivCompanyDelete.isEnabled = false
        ivLocationDelete.isEnabled = false
        ivContactDelete.isEnabled = false
        ivAssetDelete.isEnabled = false
        ivDescriptionDelete.isEnabled = false

        ViewUtils.hide(vLineContact)
        ViewUtils.hide(vLineAsset)
        btnCreate.setText(R.string.btn_save)
    }

    /**
     * Only a NestedScrollView gets the listener; any other view is left unchanged.
     */
    private fun setupScrollListener(taskScrollForm: View, topFakeToolbar: View) {
        when (taskScrollForm) {
            is NestedScrollView ->
                taskScrollForm.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onScrollChanged(
                        taskScrollForm,
                        topFakeToolbar,
                        v,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY
                    )
                })

        }
    }

    override fun hideContactSection() {
        ViewUtils.hide(clContact)
        ViewUtils.hide(vLineContact)
    }

    override fun showContactSection() {
        ViewUtils.show(clContact)
        ViewUtils.show(vLineContact)
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        btnCreate.isEnabled = isEnabled
    }

    override fun setAssignToMeVisible(isVisible: Boolean) {
        ViewUtils.setVisible(textViewAssignToMe, isVisible)
    }

    override fun hideAssetSection() {
        ViewUtils.hide(clAsset)
        ViewUtils.hide(vLineAsset)
    }

    override fun showAssetSection() {
        ViewUtils.show(clAsset)
        ViewUtils.show(vLineAsset)
    }

    /**
     * With a contact, the placeholder text is hidden and the name, phone and email card appears
     * with a delete icon; without one, the placeholder returns.
     */
    override fun showContact(contact: CreateTaskListContactModel?) {
        TransitionManager.beginDelayedTransition(scroll)
        if (contact != null) {
            ViewUtils.show(ivContactDelete)
        } else {
            ViewUtils.hide(ivContactDelete)
        }

        if (contact != null) {
            ViewUtils.hide(tvContact)
            ViewUtils.show(vLineContact)
            ViewUtils.show(clSelectedContact)
            ViewUtils.show(clSelectedContact)
            tvContactName.text = contact.full_name
            tvContactPhone.text = contact.phone_number
            tvContactEmail.text = contact.email
        } else {
            ViewUtils.hide(clSelectedContact)
            ViewUtils.show(tvContact)
            ViewUtils.hide(vLineContact)
        }
    }

    /**
     * Text fields forward to their container's click listener through callOnClick, so tapping
     * either the label or the row reaches the same presenter call.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            textViewAssignToMe.id -> mPresenter.clearAssignee()
            clAllDay.id -> sAllDay.toggle()
            tvForms.id -> clForms.callOnClick()
            clForms.id -> mPresenter.openForms()
            tvCompany.id -> clCompany.callOnClick()
            clCompany.id -> mPresenter.openCompanies()
            tvLocation.id -> clLocation.callOnClick()
            clLocation.id -> mPresenter.openLocations()
            clAssignee.id -> mPresenter.openAssignees()
            tvDescription.id -> clDescription.callOnClick()
            clDescription.id -> mPresenter.openDescription()
            clAsset.id -> mPresenter.openAssets()
            clContact.id -> mPresenter.openContacts()
            ivClose.id -> mPresenter.cancelCreation()
            // isStartSelected is set before the presenter opens a picker, because the picker
            // callback reads it when the user picks.
            tvStartDate.id, tvSelectedStartDate.id -> {
                isStartSelected = true
                mPresenter.setCalendarDate(true)
            }
            tvEndDate.id, tvSelectedEndDate.id -> {
                isStartSelected = false
                mPresenter.setCalendarDate(false)
            }
            tvStartTime.id, tvSelectedStartTime.id -> {
                isStartSelected = true
                mPresenter.openTimeSelection(true)
            }
            tvEndTime.id, tvSelectedEndTime.id -> {
                isStartSelected = false
                mPresenter.openTimeSelection(false)
            }
            ivFormsDelete.id -> mPresenter.clearForm()
            // Clearing the company also clears the contact and the assets that depend on it.
            ivCompanyDelete.id -> {
                mPresenter.clearCompany()
                mPresenter.clearContact()
                mPresenter.clearAssets()
            }
            // Clearing the location likewise clears the contact and the assets.
            ivLocationDelete.id -> {
                mPresenter.clearLocation()
                mPresenter.clearContact()
                mPresenter.clearAssets()
            }
            ivAssetDelete.id -> mPresenter.clearAssets()
            ivContactDelete.id -> mPresenter.clearContact()
            ivDescriptionDelete.id -> mPresenter.clearDescription()
            // A new task is created from the current form; in edit mode the stored taskId is
            // updated instead.
            btnCreate.id -> if (isNewTask) mPresenter.createTaskList() else mPresenter.updateTask(taskId)
            else -> return
        }
    }

    /**
     * Only the all-day switch is handled; other buttons are ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(buttonView?.id) {
            R.id.sAllDay -> mPresenter.onAllDayChanged(isChecked)
        }
    }
}
