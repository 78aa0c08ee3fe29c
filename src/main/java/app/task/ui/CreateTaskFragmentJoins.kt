package app.task.ui

import createtask.CreateTaskListPresenter
import kotlinx.android.synthetic.main.fragment_create_task_list.*

/* The create-task list presenter's actions under the names CreateTaskFragment's clicks call. */

fun CreateTaskListPresenter.openAssignees() = openAttachments()
fun CreateTaskListPresenter.openDescription() = openTaskDetails()
fun CreateTaskListPresenter.openTimeSelection(isStart: Boolean) = refreshTimePicker(isStart)
fun CreateTaskListPresenter.closeScreen() = onBackPressed()
fun CreateTaskListPresenter.onConnectionRestored() = refreshSummary()

fun SelectedAssigneeAdapter.setListener(value: SelectedAssigneeAdapter.OnAssigneeRemoveListener?) { listener = value }

/** Binds the form's clickable views to the fragment, the one OnClickListener whose onClick serves them. */
object CreateTaskViewBinder {
    fun bind(fragment: CreateTaskFragment) = with(fragment) {
        listOf(textViewAssignToMe, clAllDay, tvForms, clForms, tvCompany, clCompany, tvLocation, clLocation,
            clAssignee, tvDescription, clDescription, clAsset, clContact, ivClose, tvStartDate, tvSelectedStartDate,
            tvEndDate, tvSelectedEndDate, tvStartTime, tvSelectedStartTime, tvEndTime, tvSelectedEndTime,
            ivFormsDelete, ivCompanyDelete, ivLocationDelete, ivAssetDelete, ivContactDelete, ivDescriptionDelete, btnCreate)
            .forEach { it.setOnClickListener(fragment) }
    }
}

/** The form needs nothing set up before super.onViewCreated beyond the clicks; initViews runs in onActivityCreated. */
object CreateTaskScreenInitializer {
    fun initialize() {}
}

val CreateTaskFragment.viewBinder get() = CreateTaskViewBinder
val CreateTaskFragment.screenInitializer get() = CreateTaskScreenInitializer
