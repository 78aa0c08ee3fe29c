/*
 * The task-detail container screen. Its header shows the task name, number, status icon and
 * creation time, and it hosts a pager of tabs: list and info, plus comments when permitted. Ids
 * come from the arguments set by newInstance and from AppPreferences. When hasValidId holds, the
 * presenter loads the linked task's status and reports back through showTask. View lookups go
 * through findCachedView, whose cache is emptied in onDestroyView. The nested binder gives Moxy
 * the presenter injected in onCreate.
 */
package taskdetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.access.PermissionChecker
import app.binding.TaskContainerFragment
import app.binding.TitledPagerAdapter
import app.comments.CommentsFragment
import app.constants.NavigationTarget
import aldalia.com.aldalia.R.id as ViewIds
import app.details.TaskListNavigator
import app.details.TaskNavigator
import app.form.model.TaskStatus
import app.prefs.AppPreferences
import app.taskdetail.TaskDetailFragment
import app.taskdetail.TaskDetailPresenter
import app.taskdetail.TaskDetailView
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.LockedViewPager

class CurrentTaskFlowFragment : TaskContainerFragment(), TaskListNavigator, TaskDetailView {

    @Inject
    lateinit var presenter: TaskDetailPresenter

    /**
     * Views found so far, keyed by id; clearViews empties it so views from a destroyed hierarchy
     * are not returned.
     */
    private val viewCache3: MutableMap<Int, View?> = mutableMapOf()
    /**
     * Day and month names follow the default locale; the time uses 24-hour HH.
     */
    private val displayDateFormat = SimpleDateFormat("EEE dd MMM HH:mm", Locale.getDefault())
    /**
     * Parses the stored creation time; the pattern has no zone, so it is read in the default time
     * zone.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    @Inject
    lateinit var preferencesManager: PermissionChecker

    companion object {

        /**
         * linkId is stored only when non-null, so every later getLong("EXTRA_LINK_ID") returns 0
         * when it was omitted.
         */
        fun newInstance(
            insideFormId: Long,
            taskName: String,
            taskId: Long,
            tab: Int,
            linkId: Long?
        ): CurrentTaskFlowFragment {
            return CurrentTaskFlowFragment().apply {
                arguments = Bundle().apply {
                    putLong("extra_current_task_inside_form_id", insideFormId)
                    putString("extra_current_task_name", taskName)
                    putLong("extra_current_task_id", taskId)
                    putInt("EXTRA_DETAIL_TAB", tab)
                if (linkId != null) putLong("EXTRA_LINK_ID", linkId)
                }
            }
        }
    }

    /**
     * Injection runs before super.onCreate, so the lateinit fields are set by the time the base
     * creation code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Opens the tab given in the arguments. For tab 2, the third tab, comments are reloaded in a
     * post to the pager so that the call runs after the pending pager work.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tab = requireArguments().getInt("EXTRA_DETAIL_TAB")
        (findCachedView(ViewIds.vpContainer) as LockedViewPager).setCurrentItem(tab)
        if (tab == 2)
            (findCachedView(ViewIds.vpContainer) as LockedViewPager).post { notifyChildFragment() }
    }

    /**
     * Does nothing if no child is a CommentsFragment.
     */
    private fun notifyChildFragment() { //for activate descendant
        childFragmentManager.fragments
            .firstOrNull { CommentsFragment::class.isInstance(it) }
            ?.run { this as? CommentsFragment }
            ?.reloadComments()
    }

    /**
     * Sends NavigationTarget through the router before deferring to the base result.
     */
    override fun isBackEnabled(): Boolean {
        NavigationTarget.let { router.sendGetter(it) }
        return super.isBackEnabled()
    }

    /**
     * The titles set the tab count: three with comment permission, two without. The last flag is
     * true only when a link id was passed.
     */
    override fun getPresenter(): TitledPagerAdapter {
        val titles = if (preferencesManager.canViewComment())
            listOf(
                getString(R.string.list),
                getString(R.string.info),
                getString(R.string.comments)
            )
        else
            listOf(
                getString(R.string.list),
                getString(R.string.info)
            )
        return TaskPagerAdapter(
            arguments?.getLong("extra_current_task_inside_form_id")!!,
            requireArguments().getString("extra_current_task_name") ?: "",
            titles,
            arguments?.getLong("extra_current_task_id")!!,
            childFragmentManager,
            getTaskId() != 0L
        )
    }

    /**
     * Does nothing unless the parent is a TaskNavigator.
     */
    override fun loadComments() {
        (parentFragment as? TaskNavigator)?.navigateToTask(requireArguments().getLong("EXTRA_LINK_ID"), 0)
    }

    /**
     * Shows the bottom bar again when this screen stops.
     */
    override fun onStop() {
        delegateBottomBar.show()
        super.onStop()
    }

    /**
     * The number shown is the link id when hasValidId holds; otherwise it is the current task id
     * from preferences.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegateParentCurrentTaskToolbar.getBackButton()?.setOnClickListener { isBackEnabled() }
            ?: parentFragment

        (findCachedView(ViewIds.taskNameText) as AppCompatTextView).setText(arguments?.getString("extra_current_task_name"))
        (findCachedView(ViewIds.taskNumberText) as AppCompatTextView).setText(
            if (hasValidId()) requireArguments().getLong("EXTRA_LINK_ID").toString()
            else AppPreferences(requireContext()).currentTaskId.toString())

        // With a link id, the in-work icon goes on the link status view while the status loads;
        // showTask later sets taskStatusIcon.
        if (hasValidId()) {
            presenter.loadTaskStatus(requireArguments().getLong("EXTRA_LINK_ID"))
            (findCachedView(ViewIds.linkTaskStatusIcon) as ImageView).setImageResource(R.drawable.ic_task_in_work)
        } else
            (findCachedView(ViewIds.taskStatusIcon) as ImageView).setImageResource(R.drawable.ic_task_in_work)

        // Skipped when no creation time is stored; otherwise it is converted from the API format
        // to the display format.
        if(AppPreferences(requireContext()).currentTaskCreatedAt.isNotEmpty())
            (findCachedView(ViewIds.taskCreatedAtText) as TextView).text = displayDateFormat.format(apiDateFormat
                .parse(AppPreferences(context!!).currentTaskCreatedAt))
        bindIds(
            AppPreferences(requireContext()).currentEpicId,
            requireArguments().getLong("extra_current_task_id")
        )
    }

    /**
     * Maps the loaded status to its icon through TaskDetailFragment.getStatusIconRes.
     */
    override fun showTask(taskStatus: TaskStatus) {
        (findCachedView(ViewIds.taskStatusIcon) as ImageView).setImageResource(
            TaskDetailFragment.getStatusIconRes(
                taskStatus
            )
        )
    }

    override fun navigateToTaskList(tabPosition: Int, isAllTasks: Boolean) {
        (parentFragment as? TaskListNavigator)?.navigateToTaskList(tabPosition, isAllTasks)
    }

    override fun clearViews() {
        viewCache3.clear()
    }

    /**
     * Returns null before the view exists or when the id is absent. Null results are not cached,
     * so later calls look again.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache3[id]
        if (view == null) {
            val rootView = this.view
            if (rootView != null) {
                view = rootView.findViewById(id)
                if (view != null) {
                    viewCache3[id] = view
                }
            }
        }
        return view
    }

    /**
     * 0 when newInstance received no linkId.
     */
    override fun getTaskId(): Long {
        return requireArguments().getLong("EXTRA_LINK_ID")
    }

    override fun getTaskNumber(): Long {
        return requireArguments().getLong("extra_current_task_id")
    }

    override fun getTaskName(): String {
        return requireArguments().getString("extra_current_task_name") ?: ""
    }

    /**
     * A task counts as an epic only when the stored epic id is -1.
     */
    override fun isEpic(): Boolean {
        return AppPreferences(requireContext()).currentEpicId == -1L
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun providePresenter(): TaskDetailPresenter = presenter
}

/**
 * What Moxy's annotation processor makes for this screen, found by this name: the binder of the
 * injected presenter, handed to Moxy through providePresenter.
 */
class `CurrentTaskFlowFragment$$PresentersBinder` : PresenterBinder<CurrentTaskFlowFragment>() {

    /**
     * Declares one presenter field of type TaskDetailPresenter: bind writes it into the fragment,
     * and providePresenter supplies the injected instance.
     */
    override fun getPresenterFields(): List<PresenterField<in CurrentTaskFlowFragment>> = listOf(
        object : PresenterField<CurrentTaskFlowFragment>("presenter", null, TaskDetailPresenter::class.java) {
            override fun bind(target: CurrentTaskFlowFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as TaskDetailPresenter
            }

            override fun providePresenter(target: CurrentTaskFlowFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}
