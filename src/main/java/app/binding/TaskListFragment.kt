/*
 * Base fragment for a task screen that turns TaskDetailsView calls into changes to its own views
 * and to some views of its parent fragment. Subclasses supply the task-item and breadcrumb
 * adapters and the primary-button action. Views are found through findCachedView, whose id-to-view
 * cache is emptied in onDestroyView. setupTaskList must run before showTaskFields, or the lateinit
 * adapter throws. showTaskAssignees does nothing to the list until setupBreadCrumbs has created
 * its adapter. showTaskInfo maps each ControlButtonsState to a fixed look for the action button
 * and the side, progress and inner icons.
 */
package app.binding

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.canceltask.CancelTaskFragment
import aldalia.com.aldalia.R.id as ViewIds
import app.extensions.blink
import extensions.hide
import app.extensions.setEnabledState
import extensions.show
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.TaskStatus
import app.injection3.BaseFragment
import app.taskdetails.TaskDetailsView
import app.taskform.ControlButtonsState
import app.taskform.InnerControlButtonState
import app.util3.LogUtils
import aldalia.com.aldalia.R

/**
 * onClick is not implemented here, so a concrete subclass must supply it for the three views
 * registered in onViewCreated.
 */
abstract class TaskListFragment : BaseFragment(),
        TaskDetailsView,
        View.OnClickListener {

    companion object {
    }

    /**
     * Created at most once per fragment instance, so it survives view recreation and keeps its
     * data. It is unset until setupTaskList runs.
     */
    private lateinit var taskItemsLisAdapter: TaskItemsAdapter
    /**
     * Stays null until setupBreadCrumbs runs, and showTaskAssignees quietly skips the update while
     * it is null.
     */
    private var breadCrumbsAdapter: BreadCrumbsAdapter? = null
    /**
     * Held so that scrollListener can ask for the first visible position. It is replaced on every
     * setupTaskList call.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Keyed by view id. It is emptied by clearViews so that views from a destroyed hierarchy are
     * not handed out again.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    abstract fun onPrimaryButtonClick()
    abstract fun createBreadCrumbsAdapter(): BreadCrumbsAdapter
    abstract fun createTaskItemsAdapter(): TaskItemsAdapter

    /**
     * If the drawable cannot be loaded, the decoration keeps its default divider.
     */
    private fun createDividerDecoration() : DividerItemDecoration{
        val dividerItemDecoration = DividerItemDecoration(nonNullContext, RecyclerView.VERTICAL)
        val drawable = ContextCompat.getDrawable(nonNullContext, R.drawable.diveder_task_form)
        if (drawable != null) dividerItemDecoration.setDrawable(drawable)

        return dividerItemDecoration
    }

    /**
     * The safe cast yields null when the button is absent, so a layout without it just ignores the
     * name.
     */
    override fun showTaskName(text: String) {
        (findCachedView(ViewIds.btnTaskAction) as AppCompatButton?)?.setText(text)
    }

    override fun showTask(taskStatus: TaskStatus) {
        // do nothing
    }

    /**
     * Only the two in-progress states change the inner icon: it is visible in both and enabled
     * only when ready. Every other state leaves the icon as it was.
     */
    override fun showAttachment(state: InnerControlButtonState) {
        LogUtils.logVerbose(screenName, "applyInnerButtonsState: ${state.name}")

        when (state) {
            InnerControlButtonState.IN_PROGRESS_NOT_READY -> {
                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = false
                }

            }
            InnerControlButtonState.IN_PROGRESS_READY -> {
                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shows or hides the breadcrumb strip; no timer view is touched here.
     */
    override fun setTimerEnabled(enabled: Boolean) {
        if (enabled) {
            (findCachedView(ViewIds.rvBreadCrumbs) as RecyclerView?)?.show()
        } else {
            (findCachedView(ViewIds.rvBreadCrumbs) as RecyclerView?)?.hide()
        }
    }

    /**
     * A null caption leaves the caption view empty.
     */
    override fun showTimeTracked(caption: String?) {
        (findCachedView(ViewIds.tvCaption) as AppCompatTextView?)?.text = caption
    }

    /**
     * Calling this before setupTaskList throws UninitializedPropertyAccessException, because the
     * adapter is lateinit.
     */
    override fun showTaskFields(data: List<CurrentTaskItemModel>, taskStatus: TaskStatus) {
        taskItemsLisAdapter.updateItems(data, taskStatus)
    }

    /**
     * The casts to non-null types throw if btnTaskAction, ivSideAction or ivProgressAction is
     * missing, so the layout must contain them for every state except NESTED. ivInnerAction is
     * optional everywhere. Only WATCH_CLICKED_TODO_CURRENT_EMPTY and CANCEL set the button text;
     * the other states keep whatever text was there before.
     */
    override fun showTaskInfo(state: ControlButtonsState) {
        when (state) {
            // Ready-to-start look: a white, enabled button with a play icon and the start label,
            // plus an enabled side icon.
            ControlButtonsState.WATCH_CLICKED_TODO_CURRENT_EMPTY -> {
                (findCachedView(ViewIds.btnTaskAction) as AppCompatButton).let {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.colorWhite))
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.btn_enabled_rounded_corners)
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
                    // compoundDrawablePadding is set in pixels, not dp, so the gap looks smaller
                    // on dense screens.
                    it.compoundDrawablePadding = 8
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                    it.text = getText(R.string.start)
                }

                (findCachedView(ViewIds.ivSideAction) as AppCompatImageView).let {
                    it.isEnabled = true
                    it.visibility = View.VISIBLE
                }

                (findCachedView(ViewIds.ivProgressAction) as AppCompatImageView).visibility = View.INVISIBLE
                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.blink()
            }
            // The task is running elsewhere, so the play button is greyed out and disabled, but
            // the side icon stays usable.
            ControlButtonsState.WATCH_CLICKED_TODO_CURRENT_IN_PROGRESS -> {
                (findCachedView(ViewIds.btnTaskAction) as AppCompatButton).let {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.colorTextGray))
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.btn_disabled_rounded_corners)
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
                    it.compoundDrawablePadding = 8
                    it.visibility = View.VISIBLE
                    it.isEnabled = false
                }

                (findCachedView(ViewIds.ivSideAction) as AppCompatImageView).let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }

                (findCachedView(ViewIds.ivProgressAction) as AppCompatImageView).visibility = View.INVISIBLE
                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.blink()
            }
            // Done task: both the button and the side icon are disabled.
            ControlButtonsState.WATCH_CLICKED_DONE_CURRENT_EMPTY -> {
                (findCachedView(ViewIds.btnTaskAction) as AppCompatButton).let {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.colorTextGray))
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.btn_disabled_rounded_corners)
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
                    it.compoundDrawablePadding = 8
                    it.visibility = View.VISIBLE
                    it.isEnabled = false
                }

                (findCachedView(ViewIds.ivSideAction) as AppCompatImageView).let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = false
                }

                (findCachedView(ViewIds.ivProgressAction) as AppCompatImageView).visibility = View.INVISIBLE
                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.blink()
            }
            // Same look as the done/empty case. Here the inner icon blinks before the progress
            // icon is hidden, which has no visible effect on the result.
            ControlButtonsState.WATCH_CLICKED_DONE_CURRENT_IN_PROGRESS -> {
                (findCachedView(ViewIds.btnTaskAction) as AppCompatButton).let {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.colorTextGray))
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.btn_disabled_rounded_corners)
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
                    it.compoundDrawablePadding = 8
                    it.visibility = View.VISIBLE
                    it.isEnabled = false
                }

                (findCachedView(ViewIds.ivSideAction) as AppCompatImageView).let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = false
                }

                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.blink()
                (findCachedView(ViewIds.ivProgressAction) as AppCompatImageView).visibility = View.INVISIBLE
            }
            // Looks like the start state but keeps the existing button text.
            ControlButtonsState.WATCH_CLICKED_PAUSED_CURRENT_EMPTY -> {
                (findCachedView(ViewIds.btnTaskAction) as AppCompatButton).let {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.colorWhite))
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.btn_enabled_rounded_corners)
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
                    it.compoundDrawablePadding = 8
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }

                (findCachedView(ViewIds.ivSideAction) as AppCompatImageView).let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }

                (findCachedView(ViewIds.ivProgressAction) as AppCompatImageView).visibility = View.INVISIBLE
                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.blink()
            }
            // Paused with another task running: everything is disabled, as in the done states.
            ControlButtonsState.WATCH_CLICKED_PAUSED_CURRENT_IN_PROGRESS -> {
                (findCachedView(ViewIds.btnTaskAction) as AppCompatButton).let {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.colorTextGray))
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.btn_disabled_rounded_corners)
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
                    it.compoundDrawablePadding = 8
                    it.visibility = View.VISIBLE
                    it.isEnabled = false
                }

                (findCachedView(ViewIds.ivSideAction) as AppCompatImageView).let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = false
                }

                (findCachedView(ViewIds.ivProgressAction) as AppCompatImageView).visibility = View.INVISIBLE
                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.blink()
            }
            // Running but not ready: a pause icon on an enabled button, and the inner and progress
            // icons are shown but cannot be tapped.
            ControlButtonsState.IN_PROGRESS_NOT_READY -> {
                (findCachedView(ViewIds.btnTaskAction) as AppCompatButton).let {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.colorWhite))
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.btn_enabled_rounded_corners)
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_white, 0, 0, 0)
                    it.compoundDrawablePadding = 8
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }

                (findCachedView(ViewIds.ivSideAction) as AppCompatImageView).let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }

                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = false
                }

                (findCachedView(ViewIds.ivProgressAction) as AppCompatImageView).let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = false
                }
            }
            // Running and ready: every control is visible and enabled.
            ControlButtonsState.IN_PROGRESS_READY -> {
                (findCachedView(ViewIds.btnTaskAction) as AppCompatButton).let {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.colorWhite))
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.btn_enabled_rounded_corners)
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_white, 0, 0, 0)
                    it.compoundDrawablePadding = 8
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }

                (findCachedView(ViewIds.ivSideAction) as AppCompatImageView).let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }

                (findCachedView(ViewIds.ivProgressAction) as AppCompatImageView).let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }

                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.let {
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }
            }
            // INVISIBLE rather than GONE, so the hidden icons still take up space and the button
            // does not shift.
            ControlButtonsState.CANCEL -> {
                (findCachedView(ViewIds.btnTaskAction) as AppCompatButton).let {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.colorWhite))
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.btn_enabled_rounded_corners)
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel_task_white, 0, 0, 0)
                    it.compoundDrawablePadding = 8
                    it.text = getString(R.string.cancel_text)
                    it.visibility = View.VISIBLE
                    it.isEnabled = true
                }

                (findCachedView(ViewIds.ivSideAction) as AppCompatImageView).let {
                    it.visibility = View.INVISIBLE
                }

                (findCachedView(ViewIds.ivProgressAction) as AppCompatImageView).let {
                    it.visibility = View.INVISIBLE
                }

                (findCachedView(ViewIds.ivInnerAction) as AppCompatImageView?)?.blink()
            }
            // GONE removes the controls from the layout. The nullable casts make missing views
            // harmless only in this branch.
            ControlButtonsState.NESTED -> {
                ( findCachedView(ViewIds.ivProgressAction) as AppCompatImageView?)?.visibility = View.GONE
                ( findCachedView(ViewIds.ivSideAction) as AppCompatImageView?)?.visibility = View.GONE
                ( findCachedView(ViewIds.btnTaskAction) as AppCompatButton?)?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Each call adds another divider and another scroll listener to the given RecyclerView, so it
     * should run once per list view. A second call on the same list would draw double dividers.
     */
    fun setupTaskList(recyclerView: RecyclerView) {
        if (!this::taskItemsLisAdapter.isInitialized) {
            taskItemsLisAdapter = createTaskItemsAdapter()
        }

        // A new manager on each call. scrollListener reads this field, so it always queries the
        // most recent manager.
        layoutManager = LinearLayoutManager(context)

        recyclerView.addItemDecoration(createDividerDecoration())
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.visibility = View.VISIBLE
        // Disabled so the list does not take part in nested-scrolling dispatch with an enclosing
        // scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = taskItemsLisAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Replaces any earlier breadcrumb adapter. If the view does not exist yet, the adapter is
     * created but not attached to any list.
     */
    fun setupBreadCrumbs() {
        breadCrumbsAdapter = createBreadCrumbsAdapter()
        findCachedView(ViewIds.rvBreadCrumbs)?.let {
            val rv = it as RecyclerView
            rv.adapter = breadCrumbsAdapter
            rv.itemAnimator = DefaultItemAnimator()
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * After the items are replaced, the strip scrolls toward its end so the newest crumb is in
     * view. For three crumbs, scrollToPosition gets 3, one past the last index 2.
     */
    override fun showTaskAssignees(data: List<FormResultInitialModel>) {
        breadCrumbsAdapter?.setItems(data)
        (findCachedView(ViewIds.rvBreadCrumbs) as RecyclerView?)?.let {
            it.layoutManager?.let { manager ->
                it.scrollToPosition(manager.itemCount)
            }
        }
    }

    /**
     * Only the cache is emptied; the views themselves are not reset.
     */
    override fun clearViews() {
        viewCache.clear()
    }

    override val layoutRes: Int get() = R.layout.fragment_current_task_list

    /**
     * requireArguments throws if the fragment was given no arguments. In remark mode the parent's
     * finish icon is hidden whatever isReady is. A CancelTaskFragment leaves the icon unchanged.
     */
    override fun setFinishEnabled(isReady: Boolean) {
        if (requireArguments().getBoolean("extra_is_remark")) {
            parentFragment?.view?.findViewById<AppCompatImageView>(ViewIds.ivFinish)?.hide()
        } else if (this !is CancelTaskFragment) {
            parentFragment?.view?.findViewById<AppCompatImageView>(ViewIds.ivFinish)?.setEnabledState(isReady)
        }
    }

    /**
     * Enables or disables the editable container through the setEnabledState extension. It does
     * nothing if the container is absent.
     */
    override fun setEditable(isEditable: Boolean) {
        (findCachedView(ViewIds.llEditable) as LinearLayout?)?.let {
            it.setEnabledState(isEditable)
        }
    }

    // Hides the shadow while the first item is visible, shows it once the list is scrolled
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // The shadow reappears for any first visible position other than 0, including the case
        // where the layout manager is null.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (layoutManager?.findFirstVisibleItemPosition() == 0) {
                findCachedView(ViewIds.scrollShadow)?.hide()
            } else {
                findCachedView(ViewIds.scrollShadow)?.show()
            }
        }
    }

    /**
     * Listeners are wired after super so the view hierarchy already exists. Three controls go to
     * this fragment's onClick, and the primary button goes to onPrimaryButtonClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedView(ViewIds.btnTaskAction)?.setOnClickListener(this)
        findCachedView(ViewIds.ivSideAction)?.setOnClickListener(this)
        findCachedView(ViewIds.ivProgressAction)?.setOnClickListener(this)
        findCachedView(ViewIds.btnPrimary)?.setOnClickListener {
            onPrimaryButtonClick()
        }
    }

    // Looks a view up in the fragment's view once and caches it by id
    open fun findCachedView(viewId: Int) : View? {
        // Before the view exists or after it is destroyed, this returns null and caches nothing.
        // Misses are never cached, so they are looked up again on the next call.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    /**
     * Drops cached views once the hierarchy is gone, so a recreated view is looked up fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /** A task with no assignee: the parent's assign button is shown (the "showAssignedButton" command). */
    override fun hideTaskDetails() {
        parentFragment?.view?.findViewById<View>(ViewIds.ivAssignee)?.show()
    }

    /** A task with an assignee: the parent's assign button is hidden (the "hideAssignedButton" command). */
    override fun resetTaskViews() {
        parentFragment?.view?.findViewById<View>(ViewIds.ivAssignee)?.hide()
    }

    /**
     * Only empties the view cache; no error text or state is touched.
     */
    override fun clearErrors() = clearViews()

}
