/*
 * Runs the create-remark screen. User actions such as taps, the all-day switch, the create button
 * and photo picks go to CreateRemarkPresenter. The presenter calls back through the CreateTaskView
 * methods to set texts, switch the all-day layout, show the assignee and photos, and open date,
 * time and camera pickers. Dependencies come from a component that injectDependencies builds from
 * the fragment arguments and the parent fragment's router. The shared isStartMode flag is set by
 * whichever date or time field was tapped, and it sends picker results to the start or end
 * handlers. The date and time dialogs are lateinit, so showDate and showTimeRange must build them
 * before the presenter asks to show or limit them.
 */
package app.remark.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.task.ui.SelectedAssigneeAdapter
import app.ui.pickers.AccentDatePickerDialog
import app.ui.pickers.AccentTimePickerDialog
import extensions.hide as gone
import extensions.show
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class CreateRemarkFragment : BaseFragment(), CreateTaskView {
    override val layoutRes: Int
        get() = layoutId
    /**
     * Back is always allowed, and the presenter's onCancel runs as a side effect each time this is
     * asked.
     */
    override fun isBackEnabled(): Boolean
        = true.also { presenter.onCancel() }


    override fun onDetach() {
        // Asks App to reset its component state before the normal detach runs.
        App.instance.clearBacklogInfoComponentReset()
        super.onDetach()
    }
    override fun showSelectedDates(list: Array<Calendar>) {
        // Needs datePickerDialog built by showDate first, or the lateinit access throws; the
        // calendars are passed to the dialog as disabled days.
        datePickerDialog.setDisabledDays(list)
    }
    override fun hideProgress4() {
        // Opens the time picker. It needs createTimePicker to have run and the fragment to be
        // attached to an activity, because the non-null assertion throws otherwise.
        timePickerDialog.show(activity?.supportFragmentManager!!, "timeCustomPickerDialog")

    }
    override fun showTime(hour: Int, minute: Int){
        // Sets the picker's lower bound to hour:minute with zero seconds; timePickerDialog must
        // already exist.
        timePickerDialog.setMinTime(hour,minute,0)
    }

    override fun showTimeRange(hourSec: Pair<Int,Int>) {
        // The pair gives the picker's starting hour (first) and minute (second).
        createTimePicker(hourSec)

    }

    /**
     * Tells which end of the range the next picker result belongs to: true sends date and time
     * picks to the start handlers, false to the end ones. Taps set it before the presenter opens a
     * picker.
     */
    private var isStartMode = true

    override fun showStartDate(key:String) {
        // Registers a one-shot listener: on the first result for the key it removes itself, so
        // later results with that key are not delivered here, then hands the bundle to the
        // presenter.
        setFragmentResultListener(key) { _, bundle ->
            clearFragmentResultListener(key)
            presenter.restoreAssignee(bundle)
        }

    }
    /**
     * Set by inject() inside injectDependencies; any earlier use throws.
     */
    @Inject
    lateinit var presenter: CreateRemarkPresenter

    fun providePresenter(): CreateRemarkPresenter = presenter

    /** The presenter, in the form the view's presenter binder asks for it. */
    fun getPresenterCopy() = providePresenter()

    private val assigneeAdapter by lazy { SelectedAssigneeAdapter() }
    /**
     * Built on first use with glideManager, which comes from the base fragment.
     */
    private val photoAdapter: PhotoAdapter by lazy { PhotoAdapter(glideManager) }

    private val layoutId = R.layout.fragment_create_remark


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationDelegate.bind(this)
        delegateBottomBar.onViewCreated()

        view.findViewById<ConstraintLayout>(ViewIds.clAssignee).setOnClickListener { presenter.openAssigneePicker() }
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.rvAssignee)
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = assigneeAdapter
        }
        // Also fires when setFullDayTask changes the switch state, so the presenter hears that
        // change again.
        view.findViewById<Switch>(ViewIds.switchAllDay).setOnCheckedChangeListener { _, allDay ->
            presenter.setAllDay(allDay)
        }
        view.findViewById<TextView>(ViewIds.tvStartDate).setOnClickListener {
            // The flag is set before the presenter call so that the picker it opens reports to the
            // start handler.
            isStartMode = true
            presenter.updateDateDisplay(true)
        }
        view.findViewById<androidx.appcompat.widget.AppCompatTextView>(ViewIds.tvEndDate).setOnClickListener {
            isStartMode = false
            presenter.updateDateDisplay(false)
        }
        view.findViewById<TextView>(ViewIds.tvStartTime).setOnClickListener {
            isStartMode = true
            presenter.updateTimePicker(true)
        }
        view.findViewById<androidx.appcompat.widget.AppCompatTextView>(ViewIds.tvEndTime).setOnClickListener {
            isStartMode = false
            presenter.updateTimePicker(false)
        }
        view.findViewById<ConstraintLayout>(ViewIds.clRoot).setOnClickListener {
            keyboardHelper.get().hideKeyboard(view)
        }


        // The index and model are ignored: the single assignee is cleared and the list hidden
        // until showAssignee shows it again.
        assigneeAdapter.listener = object : SelectedAssigneeAdapter.OnAssigneeRemoveListener {
            override fun onRemove(index: Int, assignee: CreateTaskListAssigneeModel) {
                presenter.clearAssignee()
                requireView().findViewById<RecyclerView>(ViewIds.rvAssignee).gone()
            }
        }
        view.findViewById<androidx.appcompat.widget.AppCompatButton>(ViewIds.btnCreateRemark).setOnClickListener {
            // Title and description are read at click time, so the presenter gets whatever text
            // the fields hold then.
            presenter.createRemark(requireView().findViewById<EditText>(ViewIds.etTitle).text.toString(),
                requireView().findViewById<EditText>(ViewIds.etDescription).text.toString())
        }

        view.findViewById<androidx.appcompat.widget.AppCompatImageView>(ViewIds.ivClose).setOnClickListener {
            presenter.onCancel()
        }

        view.findViewById<TextView>(ViewIds.tvAddPhoto).setOnClickListener { presenter.loadPhotoFile() }


        view.findViewById<RecyclerView>(ViewIds.recyclerViewPhotoRemark).apply {
            adapter = photoAdapter
            // getDimension returns pixels as a float; toInt truncates it for the spacing
            // decoration.
            addItemDecoration(ItemSpacingDecoration(resources.getDimension(R.dimen.drawable_time_padding_8).toInt()))
        }


    }
    override fun onDestroyView() {
        delegateBottomBar.onDestroyView()
        super.onDestroyView()
    }
    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val photoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPhotoResult(result)
        }

    private fun onPhotoResult(result: ActivityResult) {
        // Result codes other than OK and CANCELED fall through, so neither confirm nor discard
        // runs.
        when (result.resultCode) {
            Activity.RESULT_CANCELED -> presenter.discardPhoto()
            Activity.RESULT_OK -> presenter.confirmPhoto()
        }
    }

    override fun showImage(photoUri: Uri) {
        // The capture intent asks the camera to write the image to photoUri, and the chooser
        // wrapping lets the user pick the app; the outcome arrives in onPhotoResult.
        val intent = createCaptureIntent(photoUri)
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent)
        photoLauncher.launch(chooserIntent)
    }


    private fun createCaptureIntent(uri: Uri): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        return intent
    }
    private lateinit var datePickerDialog: AccentDatePickerDialog
    private lateinit var timePickerDialog: AccentTimePickerDialog
    private fun createDatePicker(year: Int, month: Int, day: Int) {
        // Replaces any earlier dialog. The callback reads isStartMode when a date is picked, not
        // when the dialog is built.
        datePickerDialog = AccentDatePickerDialog.newInstance({ _, selectedYear, monthOfYear, dayOfMonth ->
            if (isStartMode) {
                presenter.onStartDateChanged(selectedYear, monthOfYear, dayOfMonth)
            } else {
                presenter.onEndDateChanged(selectedYear, monthOfYear, dayOfMonth)
            }
        }, year, month, day)



    }

    private fun createTimePicker(list:Pair<Int,Int>) {
        // The picked seconds are dropped, and the dialog starts at the pair's hour and minute with
        // zero seconds.
        timePickerDialog = AccentTimePickerDialog.newInstance({ _, hourOfDay, minute, second ->
            if (isStartMode) {
                presenter.onStartTimeChanged(hourOfDay, minute)
            } else {
                presenter.onEndTimeChanged(hourOfDay, minute)
            }
        }, list.first, list.second, 0, false)

    }

    override fun showEndDate(path: String) {
        // Makes the photo list visible, then appends the path to the adapter.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewPhotoRemark).show()
        photoAdapter.addPhoto(path)
    }


    private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    override fun showStartTime(startTimeAt: String) {
        requireView().findViewById<TextView>(ViewIds.tvStartTime).text = startTimeAt
    }

    override fun showCalendar(calendar: Calendar) {
        datePickerDialog.setMinDate(calendar)
    }

    override fun showEndTime(endTimeAt: String) {
        requireView().findViewById<TextView>(ViewIds.tvEndTime).text = endTimeAt
    }

    override fun setFullDayTask(isFullDay: Boolean) {
        // Every findViewById here uses requireView, so calls after onDestroyView throw.
        requireView().findViewById<Switch>(ViewIds.switchAllDay).setChecked(isFullDay)
        if(isFullDay){
            requireView().findViewById<ConstraintLayout>(ViewIds.clEndDateTime).gone()
            requireView().findViewById<LinearLayout>(ViewIds.llStartTime).gone()
            requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(ViewIds.ivTime).gone()
        }else {
            requireView().findViewById<ConstraintLayout>(ViewIds.clEndDateTime).show()
            requireView().findViewById<LinearLayout>(ViewIds.llStartTime).show()
            requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(ViewIds.ivTime).show()
        }
    }
    override fun showAssignee(item: CreateTaskListAssigneeModel) {
        // replaceWith swaps in the one assignee, and the list is made visible in case onRemove hid
        // it.
        assigneeAdapter.replaceWith(item)
        requireView().findViewById<RecyclerView>(ViewIds.rvAssignee).show()
    }

    override fun showName(endDateAt: String) {
        requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(ViewIds.tvEndDate).text = endDateAt
    }

    companion object Factory {
        /**
         * Stores the task id and assignee under the keys that injectDependencies reads back.
         */
        fun newInstance4(taskId: Long, assignee:CreateTaskListAssigneeModel): Fragment {
            val fragment = CreateRemarkFragment()
            val bundle = Bundle()
            bundle.putLong("BUNDLE_ID", taskId)
            bundle.putParcelable("BUNDLE_ASSIGNEE",assignee)
            fragment.arguments = bundle
            return fragment
        }

        /** The form AssigneeRoute calls. */
        fun newInstance(taskId: Long, assignee: CreateTaskListAssigneeModel): Fragment = newInstance4(taskId, assignee)
    }
    override fun injectDependencies(savedInstanceState: Bundle?) {
        val dependencies: App = App.instance
        // The parent fragment must implement RouterProvider, or the cast throws.
        val navigationCommander = (parentFragment as RouterProvider).router
        val assignee = arguments?.getParcelable<CreateTaskListAssigneeModel>("BUNDLE_ASSIGNEE")!!
        // The assignee is required and the assertion throws without it; getLong yields 0 when the
        // id key is absent.
        val taskId = arguments?.getLong("BUNDLE_ID")!!
        // Injection runs before super so that the presenter is set when base setup continues.
        dependencies.getCreateRemarkComponent(navigationCommander,assignee,taskId).inject(this)
        super.injectDependencies(savedInstanceState)
    }

    override fun showDate(year:Int,month:Int,day:Int){
        // Must run before showSelectedDates, showCalendar or showProgress touch datePickerDialog.
        createDatePicker(year,month,day)
    }

    override fun showDescription(startDateAt: String){
        requireView().findViewById<TextView>(ViewIds.tvStartDate).text = startDateAt
    }


    override fun showProgress(){
        // Shows the date picker under the tag "date"; it needs an attached activity.
        datePickerDialog.show(activity?.supportFragmentManager!!, "date")

    }


}
