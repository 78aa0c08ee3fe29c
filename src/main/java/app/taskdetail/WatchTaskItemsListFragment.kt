/*
 * Shows a watched task's item list inside a parent fragment and hands every user action to an
 * injected TaskAssignPresenter. newInstance packs the task ids, status, title and flags into the
 * arguments bundle. onCreate injects the presenter from a component built with the parent's
 * router. onActivityCreated then picks the list view, loads the task from the arguments and wires
 * clicks on its own views and the parent's views. onDestroy clears that component again.
 */
package app.taskdetail

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.BreadCrumbsAdapter
import app.binding.TaskItemsAdapter
import app.binding.TaskListFragment
import choice.MultiChoiceDialogFragment
import aldalia.com.aldalia.R.id as ViewIds
import extensions.hide
import extensions.show
import javax.inject.Inject
import app.form.model.FormResultInitialModel
import app.form.model.TaskStatus
import app.injection3.RouterProvider
import taskassign.presenter.TaskAssignPresenter
import taskassign.presenter.TaskAssignView
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class WatchTaskItemsListFragment : TaskListFragment(), TaskAssignView {

    /**
     * Set by injection in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var watchTaskItemsListPresenter: TaskAssignPresenter

    /**
     * Dismissed in onDestroy when not null.
     */
    private var binder: MultiChoiceDialogFragment? = null

    fun providePresenter(): TaskAssignPresenter = watchTaskItemsListPresenter

    companion object {
        /**
         * The keys written here must match those read back in applyArguments, layoutRes,
         * onActivityCreated and onAssignToMeClicked. A null formResultInitialModel is stored as
         * null and read back as null.
         */
        fun newInstance(
            watchTaskId: Long,
            insideFormId: Long,
            cancelFormId: Long,
            isInnerForm: Boolean,
            taskStatus: TaskStatus,
            formResultInitialModel: FormResultInitialModel?,
            title: String,
            isRemark: Boolean
        ): WatchTaskItemsListFragment =
            WatchTaskItemsListFragment().apply {
            arguments = Bundle()
            arguments?.putString("extra_watch_task_title", title )
            arguments?.putLong("extra_watch_task_id", watchTaskId)
            arguments?.putLong("extra_watch_task_inside_form_id", insideFormId)
            arguments?.putLong("extra_watch_task_cancel_form_id", cancelFormId)
            arguments?.putBoolean("extra_current_task_inner_form", isInnerForm)
            arguments?.putBoolean("extra_is_remark", isRemark)
            arguments?.putParcelable(
                "extra_watch_task_items_list_results_model",
                formResultInitialModel
            )
            // Stored as Serializable and cast back to a non-null TaskStatus in applyArguments.
            arguments?.putSerializable("extra_watch_task_status",taskStatus)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigation delegate is attached before the base view setup runs.
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun onPrimaryActionClicked (view: View) {
        watchTaskItemsListPresenter.onClose()
    }

    private fun onSecondaryActionClicked (view: View) {
        watchTaskItemsListPresenter.onClose()
    }

    /**
     * Settings and assignee ids are looked up in the parent's view, and the two action ids in this
     * fragment's view. The last two lookups use !!, so this fragment's layout must contain
     * btnTaskAction and ivSideAction whenever a click matches neither of the parent's icons.
     */
    override fun onClick(v: View?) {
        if (v?.id == parentFragment?.view?.findViewById<AppCompatImageView>(ViewIds.ivTaskSettings)?.id) {
            watchTaskItemsListPresenter.openTaskSettings()
        } else if (v?.id == parentFragment?.view?.findViewById<AppCompatImageView>(ViewIds.ivAssignee)?.id) {
            watchTaskItemsListPresenter.loadAssignee()
        }else if (v?.id == view!!.findViewById<AppCompatButton>(ViewIds.btnTaskAction)!!.id) {
            watchTaskItemsListPresenter.subscribeToTasks()
        } else if (v?.id == view!!.findViewById<AppCompatImageView>(ViewIds.ivSideAction)!!.id) {
            watchTaskItemsListPresenter.onStartTaskClicked()
        }
    }

    /**
     * Clearing errors reloads the task from the original arguments through the presenter.
     */
    override fun clearErrors() {
        arguments?.let {
            applyArguments(it)
        }
    }

    private fun onPlaceholderClicked(view: View) {
        println("")
    }

    override fun createBreadCrumbsAdapter(): BreadCrumbsAdapter = BreadCrumbsAdapter {  }

    /**
     * getLong yields 0 for a missing key, and the status cast throws if the status entry is
     * absent.
     */
    private fun applyArguments(arguments: Bundle) {

        val formResultInitialModel = arguments.getParcelable<FormResultInitialModel>("extra_watch_task_items_list_results_model")
        watchTaskItemsListPresenter.loadTask(
            arguments.getLong("extra_watch_task_id"),
            arguments.getLong("extra_watch_task_inside_form_id"),
            arguments.getLong("extra_watch_task_cancel_form_id"),
            arguments.getSerializable("extra_watch_task_status") as TaskStatus,
            formResultInitialModel
        )
    }

    /**
     * Every change below runs only when btnAssigneeToMe exists. The button is shown and bound to
     * assign the task, while the primary, auxiliary and start views are hidden.
     */
    override fun hideTaskDetails() {
        view?.findViewById<AppCompatButton>(ViewIds.btnAssigneeToMe)?.let {
        it.show()
        it.setOnClickListener {
            onAssignToMeClicked(it)
        }

        view!!.findViewById<AppCompatButton>(ViewIds.btnPrimaryAction).visibility = View.GONE

        view?.findViewById<AppCompatImageView>(ViewIds.ivAuxiliary)?.visibility = View.GONE

        view?.findViewById<AppCompatImageView>(ViewIds.ivStartTask)?.visibility = View.GONE

        view?.findViewById<AppCompatButton>(ViewIds.btnPrimaryAction)?.visibility = View.GONE
        }
    }

    /**
     * Only hides the assign-to-me button and leaves the views hidden by hideTaskDetails hidden.
     */
    override fun resetTaskViews() {
        view?.findViewById<AppCompatButton>(ViewIds.btnAssigneeToMe)?.let {
            it.hide()
        }
    }

    override fun showPermissionState() {
        watchTaskItemsListPresenter.updateViewState()
    }

    override fun onPrimaryButtonClick() {
        watchTaskItemsListPresenter.finishDay()
    }

    /**
     * requireArguments throws if the fragment was created without arguments, for example not
     * through newInstance.
     */
    override val layoutRes: Int get() =
        if (requireArguments().getBoolean("extra_current_task_inner_form")) {
            R.layout.fragment_current_task_list_inner_form
        } else {
            super.layoutRes
        }

    private fun onAssignToMeClicked(v: View) {
        // Assigns the task whose id was passed to newInstance.
        watchTaskItemsListPresenter.updateAssignee(requireArguments().getLong("extra_watch_task_id"))
    }

    /**
     * The list view id depends on the same inner-form flag that chose layoutRes. The inner-form
     * layout uses rvTaskListInnerForm plus bread crumbs, and the default layout uses rvTaskList.
     * The lists are set up before the task is loaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val t = arguments

        t?.let {
            if (t.getBoolean("extra_current_task_inner_form")) {

                val taskListView =
                    view!!.findViewById<RecyclerView>(ViewIds.rvTaskListInnerForm)
                setupTaskList(taskListView)
                setupBreadCrumbs()
            } else {
                val taskListView =
                    view!!.findViewById<RecyclerView>(ViewIds.rvTaskList)
                setupTaskList(taskListView)
            }

            // getString gives null when no title was stored.
            watchTaskItemsListPresenter.updateTaskName(it.getString("extra_watch_task_title"))

            applyArguments(it)
            view?.findViewById<AppCompatImageView>(ViewIds.ivPrimaryAction)?.setOnClickListener { view ->
                onPrimaryActionClicked(view)
            }

            view?.findViewById<AppCompatImageView>(ViewIds.ivSecondaryAction)?.setOnClickListener { view ->
                onSecondaryActionClicked(view)
            }

            view?.findViewById<AppCompatImageView>(ViewIds.ivPlaceholder)?.setOnClickListener {
                onPlaceholderClicked(it)
            }
        }

        // For a remark, the parent's settings icon is hidden and gets no listener. Otherwise its
        // clicks go to onClick and open task settings.
        val isRemark = requireArguments().getBoolean("extra_is_remark")
        if(isRemark){
            parentFragment?.view?.findViewById<AppCompatImageView>(ViewIds.ivTaskSettings)?.let {
                it.hide()
            }
        }else{
            parentFragment?.view?.findViewById<AppCompatImageView>(ViewIds.ivTaskSettings)?.let {
                it.setOnClickListener(this)

            }

        }

        // The parent's assignee icon always routes through onClick to loadAssignee.
        parentFragment?.view?.findViewById<AppCompatImageView>(ViewIds.ivAssignee)?.let {
            it.setOnClickListener(this)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The parent must implement RouterProvider, or the cast throws ClassCastException. Injection
     * happens before super.onCreate, so the presenter is set before any later lifecycle callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val app = App.instance
        app.getWatchTaskItemsListComponent((parentFragment as RouterProvider).getRouter())
            .inject(this)

        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        // Clears the component built in onCreate.
        App.instance.clearWatchTaskItemsListComponent()
        binder?.dismiss()
        super.onDestroy()
    }

    override fun isBackEnabled(): Boolean {
        // Back always asks the presenter to close, and returning true reports it as handled.
        watchTaskItemsListPresenter.onClose()
        return true
    }

    override fun createTaskItemsAdapter(): TaskItemsAdapter {
        // Each selected task item is forwarded to the presenter.
        return TaskItemsAdapter({ watchTaskItemsListPresenter.onTaskItemSelected(it) }, glideManager)
    }

}
