/*
 * Shows a cancel-task screen: it reads the task id, form ids, status and an optional results model
 * from its arguments, fills the header, then asks the injected TaskDetailPresenter to load the
 * task. The presenter calls back through the TaskFormView methods. The fragment answers by opening
 * a multi-choice, single-choice or text-input dialog on the activity's fragment manager, or by
 * going back to the task list. Clicks on close, submit, assignee and list items are passed to the
 * presenter. The injection component is built in onCreate and cleared in onDestroy, so the
 * presenter is usable only between those calls.
 */
package app.canceltask

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.BreadCrumbsAdapter
import app.binding.TaskItemsAdapter
import app.binding.TaskListFragment
import choice.MultiChoiceDialogFragment
import app.constants.FormDialogFragment
import app.constants.FormNumberRoute
import app.constants.FormResultYnRoute
import aldalia.com.aldalia.R.id as ViewIds
import app.details.ToTaskListNavigator
import app.form.model.FormResultInitialModel
import app.form.model.TaskStatus
import app.freetext2.FilledFormDialog
import app.injection3.RouterProvider
import multichoice.MultiChoiceFragment
import app.payment.screen.TaskDetailPresenter
import app.task4.TaskFormView
import app.taskdetail.TaskDetailFragment
import app.taskform.ControlButtonsState
import java.util.Calendar
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class CancelTaskFragment : TaskListFragment(), TaskFormView {

    /**
     * Set by inject in onCreate; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var mPresenter: TaskDetailPresenter

    /**
     * Each show method stores its dialog here; only confirmationDialog is dismissed in onDestroy.
     */
    private var innerFormDialog: MultiChoiceDialogFragment? = null
    private var cancelFormDialog: MultiChoiceFragment? = null
    private var confirmationDialog: FilledFormDialog? = null

    /**
     * Read-only access to mPresenter, under the same lateinit rule.
     */
    val presenterAlias: TaskDetailPresenter get() = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built from the parent's router before super.onCreate, so mPresenter is
        // set first. The parent must implement RouterProvider, or the cast throws
        // ClassCastException.
        App.instance.createComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        confirmationDialog?.dismiss()
        // Drops the component created in onCreate, after the open text-input dialog is dismissed.
        App.instance.clearComponent()
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The navigation delegate is attached before the base class runs its own setup.
        navigationDelegate.attach(this)
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<AppCompatImageView>(ViewIds.ivClose)?.setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(ViewIds.btnSubmit)?.setOnClickListener(this)

        val rvCurrentTask: RecyclerView = requireView().findViewById(ViewIds.rvTaskListCancelForm)
        setupTaskList(rvCurrentTask)

        // The results model may be absent, since create accepts null. It is passed to loadTask and
        // also sets the title.
        val results: FormResultInitialModel? =
            requireArguments().getParcelable("extra_cancel_task_items_list_results_model")
        requireView().findViewById<AppCompatTextView>(ViewIds.tvTaskId).text =
            requireArguments().getLong("extra_cancel_task_id").toString()
        // The status cast holds for fragments made by create, which always stores a TaskStatus; a
        // missing key makes the cast throw.
        requireView().findViewById<ImageView>(ViewIds.ivTaskStatus)
            .setImageResource(TaskDetailFragment.getStatusIconRes(requireArguments().getSerializable(
                "extra_cancel_task_status") as TaskStatus
            ))

        // Arguments are read under the same keys that create writes, so renaming a key means
        // changing both places.
        mPresenter.loadTask(requireArguments().getLong("extra_cancel_task_id"),
            requireArguments().getLong("extra_cancel_task_inside_form_id"),
            requireArguments().getLong("extra_cancel_task_cancel_form_id"),
            requireArguments().getSerializable("extra_cancel_task_status") as TaskStatus,
            results)

        requireView().findViewById<AppCompatTextView>(ViewIds.tvTitle)?.text = results?.title ?: ""
    }

    /**
     * Ids are matched in order and the first match wins. The assignee icon is looked up in the
     * parent fragment's view, not in this one.
     */
    override fun onClick(view: View?) {
        val vId = view?.id
        when {
            vId == requireView().findViewById<AppCompatImageView>(ViewIds.ivClose).id ->
                mPresenter.onClose()
            vId == parentFragment?.view?.findViewById<AppCompatImageView>(ViewIds.ivAssignee)?.id ->
                mPresenter.loadAssignee()
            vId == requireView().findViewById<AppCompatButton>(ViewIds.btnSubmit).id ->
                mPresenter.submitTask()
        }
    }


     override val layoutRes: Int get() = R.layout.fragment_cancel_current_task_list

    /**
     * The dialog is shown on the activity's fragment manager, tagged with a class name. The !!
     * throws if the fragment is no longer attached to an activity.
     */
    override fun showMultiChoice(formResultInitialModel: FormResultInitialModel) {
        cancelFormDialog = FormDialogFragment(formResultInitialModel).createFragment()
        cancelFormDialog?.show(this.activity?.supportFragmentManager!!,
            MultiChoiceFragment::class.java.name)
    }

    override fun showSingleChoice(formResultInitialModel: FormResultInitialModel) {
        innerFormDialog = FormResultYnRoute(formResultInitialModel).createFragment()
        innerFormDialog?.show(this.activity?.supportFragmentManager!!,
            FormResultYnRoute::class.java.name)
    }

    /**
     * Does nothing when the parent is not a ToTaskListNavigator; otherwise it passes 0 to
     * navigateToTaskListWithDefaults.
     */
    override fun closeScreen() {
        (parentFragment as? ToTaskListNavigator)?.navigateToTaskListWithDefaults(0)
    }

    /**
     * isNumber is passed to FormNumberRoute, and the dialog it makes is the one onDestroy
     * dismisses.
     */
    override fun showTextInput(formResultInitialModel: FormResultInitialModel, isNumber: Boolean) {
        confirmationDialog =
            FormNumberRoute(formResultInitialModel, isNumber).createFragment()
        confirmationDialog?.show(this.activity?.supportFragmentManager!!,
            FilledFormDialog::class.java.name)
    }

    override fun showDateTimePicker(year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        minSelectedCalendar: Calendar) {

    }

    override fun showDatePicker(year: Int,
        month: Int,
        day: Int,
        minSelectedCalendar: Calendar) {

    }

    override fun showTimeOptions(hourSec: Pair<Int, Int>) {

    }

    override fun refreshDate() {
    }

    override fun refreshTime() {
    }

    /**
     * Answers a permission change by asking the presenter to recompute the view state.
     */
    override fun showPermissionState() {
        mPresenter.updateViewState()    }

    override fun showTaskInfo(state: ControlButtonsState) {

    }

    /**
     * The empty lambda ignores breadcrumb clicks.
     */
    override fun createBreadCrumbsAdapter(): BreadCrumbsAdapter =
        BreadCrumbsAdapter { }

    /**
     * Each tapped item goes straight to mPresenter.onCurrentItemSelected.
     */
    override fun createTaskItemsAdapter(): TaskItemsAdapter =
        TaskItemsAdapter({ item ->
            mPresenter.onCurrentItemSelected(item)
        }, glideManager)

    override fun showTaskName(text: String) {

    }

    override fun onPrimaryButtonClick() {
    }

    override fun setNextEnabled(enabled: Boolean) {
    }

    override fun setDoneEnabled(enabled: Boolean) {
    }

    override fun setPauseEnabled(enabled: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Back presses go to the same onClose as the close icon, and false is returned to the caller.
     */
    override fun isBackEnabled(): Boolean {
        mPresenter.onClose()
        return false
    }

    companion object Factory {
        /**
         * Packs every launch parameter into the arguments Bundle, so the values survive fragment
         * recreation; isInnerForm is stored under its own key.
         */
        fun create(
            watchTaskId: Long,
            insideFormId: Long,
            cancelFormId: Long,
            isInnerForm: Boolean,
            taskStatus: TaskStatus,
            formResultInitialModel: FormResultInitialModel?): CancelTaskFragment {
            val fragment = CancelTaskFragment()
            val args = Bundle()
            args.putLong("extra_cancel_task_id", watchTaskId)
            args.putLong("extra_cancel_task_inside_form_id", insideFormId)
            args.putLong("extra_cancel_task_cancel_form_id", cancelFormId)
            args.putBoolean("extra_current_task_inner_form", isInnerForm)
            args.putParcelable("extra_cancel_task_items_list_results_model", formResultInitialModel)
            args.putSerializable("extra_cancel_task_status", taskStatus)
            fragment.arguments = args
            return fragment
        }

        /** The form TaskFormCancelRoute calls. */
        fun newInstance(
            watchTaskId: Long,
            insideFormId: Long,
            cancelFormId: Long,
            isInnerForm: Boolean,
            taskStatus: TaskStatus,
            formResultInitialModel: FormResultInitialModel?): CancelTaskFragment =
            create(watchTaskId, insideFormId, cancelFormId, isInnerForm, taskStatus, formResultInitialModel)
    }
}
