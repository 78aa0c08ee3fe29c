/*
 * Shows one task's header (name, number, status icon, creation time) above a pager of tabs, and
 * passes back, comment and task-list navigation up to its parent fragment. Every value is read
 * from the arguments Bundle built by newInstance, which holds the TaskModel, its TaskStatus and
 * the tab to open first. Dagger fills the presenter and permission checker in onCreate. The
 * permission check picks the tab titles, and the presenter fetches the linked task's status and
 * calls showTask back with it. The binder below hands that same injected presenter to Moxy.
 */
package app.taskdetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.access.PermissionChecker
import app.binding.TaskContainerFragment
import app.binding.TitledPagerAdapter
import app.comments.CommentsFragment
import aldalia.com.aldalia.R.id as ViewIds
import app.details.DefaultTabOpener
import app.details.TaskListNavigator
import app.details.TaskNavigator
import app.form.model.TaskModel
import app.form.model.TaskStatus
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.LockedViewPager
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class TaskDetailFragment : TaskContainerFragment(), DefaultTabOpener, View.OnClickListener, TaskListNavigator,
    TaskDetailView {
    @Inject
    lateinit var preferencesManager : PermissionChecker
    @Inject
    lateinit var presenter : TaskDetailPresenter
    /**
     * Formats dates in the device's default zone for display.
     */
    private val displayFormat = SimpleDateFormat("EEE dd MMM HH:mm", Locale.getDefault())
    /**
     * Reads server timestamps as UTC, so onViewCreated shifts each createdAt into local time
     * before showing it.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Read by the binder's providePresenter, so Moxy gets the Dagger instance.
     */
    val presenterInstance: TaskDetailPresenter
        get() = presenter

    override fun openDefaultTab() {
        (parentFragment as? DefaultTabOpener)?.openDefaultTab()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This holds the tab index passed to newInstance, used here as the pager page to open.
        val epicStatus = requireArguments().getInt(EXTRA_EPIC_STATUS)
        requireView().findViewById<LockedViewPager>(ViewIds.vpContainer).setCurrentItem(epicStatus)
        // When page 2 opens, post defers the comment reload to a later main-thread pass, once the
        // pager may have added its child fragments. If no CommentsFragment exists yet,
        // refreshEpicFragment does nothing.
        if (epicStatus == 2) {
            requireView().findViewById<LockedViewPager>(ViewIds.vpContainer)
                .post {
                    refreshEpicFragment(this)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are already set while the
        // base class's onCreate runs.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadComments() {
        (parentFragment as? TaskNavigator)?.let {
            // Needs linkedTaskId to be non-null, or the !! throws. The parent then opens that
            // linked task at tab 0.
            val linkedTaskId = (requireArguments().getSerializable(EXTRA_TASK) as TaskModel).linkedTaskId
            it.navigateToTask(linkedTaskId!!, 0)
        }
    }

    override fun navigateToTaskList(tab: Int, refresh: Boolean) {
        (parentFragment as? TaskListNavigator)?.navigateToTaskList(tab, refresh)
    }

    override fun getPresenter(): TitledPagerAdapter {
        val titles : List<String>
        // With comment permission the titles list gets a third entry, comments; without it, only
        // list and info.
        if(this.preferencesManager.canViewComment())
        {
             titles = listOf(
                getString(R.string.list),
                getString(R.string.info),
                getString(R.string.comments)
            )
        }
        else{
             titles = listOf(
                getString(R.string.list),
                getString(R.string.info)
            )
        }

        return TaskPagerAdapter(
            arguments?.getSerializable(EXTRA_TASK) as TaskModel,
            arguments?.getSerializable(EXTRA_TASK_STATUS) as TaskStatus,
            titles,
            childFragmentManager
        )
    }

    override fun onClick(view: View?) {
        // Only a click on the back image resets the router; clicks from any other view are
        // ignored.
        if (view?.id == requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).id) {
            router.sendReset()
        }
    }

    override fun onResume() {
        // The bottom bar is hidden every time this screen resumes, before the base class resumes.
        delegateBottomBar.hide()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(ViewIds.taskNameText).text = (arguments?.getSerializable(EXTRA_TASK) as TaskModel).name
        // When hasValidId() is true the number shows linkedTaskId, otherwise taskId.
        requireView().findViewById<AppCompatTextView>(ViewIds.taskNumberText).text = if (hasValidId()) (arguments?.getSerializable(
            EXTRA_TASK) as TaskModel)
            .linkedTaskId.toString()
        else
            (arguments?.getSerializable(EXTRA_TASK) as TaskModel).taskId.toString()


        // With a valid id, the linked task's status loads asynchronously and showTask later sets
        // taskStatusIcon. Meanwhile linkTaskStatusIcon shows this task's own status. Without one,
        // taskStatusIcon shows this task's own status at once.
        if (hasValidId()) {
            presenter.loadTaskStatus(
                (requireArguments().getSerializable(EXTRA_TASK) as TaskModel).linkedTaskId!!
            )
            requireView().findViewById<ImageView>(ViewIds.linkTaskStatusIcon)
                .setImageResource(getStatusIconRes((arguments?.getSerializable(EXTRA_TASK) as TaskModel).status))
        }
        else
            requireView().findViewById<ImageView>(ViewIds.taskStatusIcon)
                .setImageResource(getStatusIconRes((arguments?.getSerializable(EXTRA_TASK) as TaskModel).status))

        // apiDateFormat.parse throws ParseException if createdAt does not match its pattern.
        val date = displayFormat.format(apiDateFormat.parse((arguments?.getSerializable(EXTRA_TASK) as TaskModel).createdAt))
        requireView().findViewById<TextView>(ViewIds.taskCreatedAtText).text = date
        val task = arguments?.getSerializable(EXTRA_TASK) as TaskModel
        bindIds(task.epicId, task.taskId)
    }

    override fun showTask(taskStatus: TaskStatus) {
        // Called by the presenter with the linked task's loaded status.
        requireView().findViewById<ImageView>(ViewIds.taskStatusIcon).setImageResource(getStatusIconRes(taskStatus))
    }

    companion object {
        private const val EXTRA_TASK = "extra_task"
        private const val EXTRA_TASK_STATUS = "extra_task_status"
        private const val EXTRA_EPIC_STATUS = "extra_epic_status"

        /**
         * Starts from the to-do icon and keeps it for any status not listed, for example COMPLETED
         * gives ic_task_done but an unlisted status stays ic_task_to_do.
         */
        fun getStatusIconRes(taskStatus: TaskStatus): Int {
            var resource = R.drawable.ic_task_to_do
            when (taskStatus) {
                TaskStatus.IN_PROGRESS -> resource = R.drawable.ic_task_in_work
                TaskStatus.COMPLETED -> resource = R.drawable.ic_task_done
                TaskStatus.ON_PAUSE -> resource = R.drawable.ic_task_pause
                TaskStatus.CANCELLED -> resource = R.drawable.ic_task_cancelled
                TaskStatus.COMPLETED_WAIT_FILES -> resource = R.drawable.ic_task_done_upload
                TaskStatus.CANCELLED_WAIT_FILES -> resource = R.drawable.ic_cancelled_wait_files
                else -> {}
            }
            return resource
        }

        fun newInstance(task: TaskModel, status: TaskStatus, tab: Int): TaskDetailFragment {
            return TaskDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_TASK, task)
                    putSerializable(EXTRA_TASK_STATUS, status)
                    putSerializable(EXTRA_EPIC_STATUS, status)
                    // This int is what onActivityCreated reads as the first page.
                    putInt(EXTRA_EPIC_STATUS, tab)
                }
            }
        }

        /**
         * Takes the first CommentsFragment among the children, and does nothing if there is none.
         */
        private fun refreshEpicFragment(fragment: TaskDetailFragment) {
            fragment.childFragmentManager
                .fragments
                .firstOrNull { it is CommentsFragment }
                ?.let { it as CommentsFragment }
                ?.reloadComments()
        }
    }

    override fun isBackEnabled(): Boolean {
        // A back press resets the router and returns false.
        router.sendReset()
        return false
    }

    /**
     * Can be null, unlike getTaskNumber, which returns the task's own taskId.
     */
    override fun getTaskId(): Long? {
        return (requireArguments().getSerializable(EXTRA_TASK) as TaskModel).linkedTaskId
    }

    override fun getTaskNumber(): Long {
        return (requireArguments().getSerializable(EXTRA_TASK) as TaskModel).taskId
    }

    override fun getTaskName(): String {
        return (requireArguments().getSerializable(EXTRA_TASK) as TaskModel).name
    }

    override fun isEpic(): Boolean {
        // True only when epicId equals -1L.
        return (requireArguments().getSerializable(EXTRA_TASK) as TaskModel).epicId == -1L
    }
}

/**
 * What Moxy's annotation processor makes for this screen, found by this name: the binder of the
 * injected presenter, handed to Moxy through presenterInstance.
 */
class `TaskDetailFragment$$PresentersBinder` : PresenterBinder<TaskDetailFragment>() {

    /**
     * A single field binding, named "presenter", with a null tag.
     */
    override fun getPresenterFields(): List<PresenterField<in TaskDetailFragment>> = listOf(
        object : PresenterField<TaskDetailFragment>("presenter", null, TaskDetailPresenter::class.java) {
            override fun bind(target: TaskDetailFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as TaskDetailPresenter
            }

            // Moxy takes the injected instance from here, and bind then stores it back into the
            // fragment's presenter field.
            override fun providePresenter(target: TaskDetailFragment): MvpPresenter<*> = target.presenterInstance
        }
    )
}
