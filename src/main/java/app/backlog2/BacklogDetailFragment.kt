/*
 * Shows one task's detail screen: a header with status icon, number and name, a three-tab bar, and
 * a child container whose content is swapped by replaceFragment. onCreate injects the presenter
 * with the parent's router and the full-screen flag, then asks it to load the task id from
 * arguments. Tab picks, close, back and retry clicks go to the presenter, which calls back through
 * BacklogDetailView to swap the child screen, show status or network error, or hand navigation to
 * the parent. Result listeners for child forms are set on the parent's fragment manager only when
 * the presenter asks, and are cleared on every resume.
 */
package app.backlog2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import app.backlog3.BacklogInfoFragment
import app.command.CommandSender
import app.comments.CommentsFragment
import app.comments.CommentsType
import aldalia.com.aldalia.R.id as ViewIds
import app.details.ToCrmNavigator
import app.details.ToTaskNavigator
import app.dialogs.BacklogDateFragment
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.taskdetail.TaskDetailFragment
import app.ui.pickers.ConfirmDialog
import app.ui.pickers.InfoDialogFragment
import app.ui.pickers.InfoListener
import com.google.android.material.tabs.TabLayout
import extensions.hide
import extensions.isVisible
import extensions.show
import javax.inject.Inject
import mapper.TaskStatusMapper
import model.ReportField
import io.TaskResultFragment
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail

class BacklogDetailFragment : BaseFragment(), BacklogDetailView,
    RouterProvider, TabLayout.OnTabSelectedListener, InfoListener {

    /**
     * Read from the parent on each access, so the parent must implement RouterProvider or the cast
     * throws ClassCastException.
     */
    override val router: CommandSender
        get() = (parentFragment as RouterProvider).router

    @Inject
    lateinit var presenter: BacklogDetailPresenter

    override val layoutRes = R.layout.fragment_backlog_detail

    /**
     * presenter is lateinit, so calling this before attach in onCreate throws
     * UninitializedPropertyAccessException.
     */
    fun providePresenter(): BacklogDetailPresenter = presenter

    /** The presenter under the name the tree's binder (BacklogPresenterProvider) reads it. */
    fun requirePresenter(): BacklogDetailPresenter = providePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {

        // No arguments, or no flag in them, means not full screen.
        val isFullScreen = arguments?.getBoolean(BUNDLE_IS_FULL_SCREEN) ?: false
        // Injection runs before super.onCreate and before loadTask below, since both can need the
        // presenter field to be set.
        App.getInstance().getBacklogDetailComponent(
            (parentFragment as RouterProvider).router,
            isFullScreen
        ).attach(this)
        super.onCreate(savedInstanceState)

        // Without arguments no task is loaded; a bundle without the id key reads as 0L.
        arguments?.let {
            presenter.loadTask(it.getLong(BUNDLE_TASK_ID))
        }
    }

    override fun onResume() {
        // Drops the report-field listener that showReportDialog set on the parent, so it is only
        // set again when the presenter asks.
        parentFragment?.clearFragmentResultListener(REPORT_FIELD_CLICK_LISTENER)
        clearFragmentResultListener(BACK_CLICK_LISTENER)

        // Injection only happens in onCreate, so the component App holds is released once the
        // screen resumes.
        App.getInstance().clearBacklogDetailComponent()
        super.onResume()
        // Hides the bottom bar while resumed in full screen; onPause shows it again, so the two
        // stay paired.
        if (arguments?.getBoolean(BUNDLE_IS_FULL_SCREEN) == true) {
            delegateBottomBar.hideBottomBar()
        }
    }

    override fun onPause() {
        super.onPause()
        if (arguments?.getBoolean(BUNDLE_IS_FULL_SCREEN) == true) {
            delegateBottomBar.showBottomBar()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.register(this)
        super.onViewCreated(view, savedInstanceState)
        // Only full screen swaps the close icon for ic_close; otherwise the layout's own icon
        // stays.
        if (arguments?.getBoolean(BUNDLE_IS_FULL_SCREEN) == true){
            requireView().findViewById<ImageView>(ViewIds.imageViewClose)
                .setImageResource(R.drawable.ic_close)
        }
        // Close clicks, back presses (isBackEnabled) and info dismissal all end in
        // presenter.onCloseClicked.
        requireView().findViewById<ImageView>(ViewIds.imageViewClose).setOnClickListener {
            presenter.onCloseClicked()
        }
        // Only onTabSelected acts, so tapping the tab that is already selected does nothing.
        requireView().findViewById<TabLayout>(ViewIds.tabLayoutBacklogDetail).addOnTabSelectedListener(this)
        // The status action text works as a retry button.
        requireView().findViewById<AppCompatTextView>(ViewIds.textViewStatusAction).setOnClickListener {
            presenter.onRefresh()
        }
    }

    /**
     * Hides only the view of tab 2, the comments tab; the tab itself stays and can still be
     * selected from code.
     */
    override fun hideTabIndicator() {
        requireView().findViewById<TabLayout>(ViewIds.tabLayoutBacklogDetail)
            .getTabAt(2)?.let {
                it.view?.let { tabView -> ViewUtils.hide(tabView) }
            }
    }

    /**
     * Each replace leaves no back-stack entry, so back does not return to the previous tab's
     * content.
     */
    override fun showTaskDetails(taskDetail: TaskDetail) =
        replaceFragment(
            BacklogInfoFragment.newInstance(taskDetail)
        )

    override fun openReportForm(
        taskId: String?,
        username: String?,
        taskName: String?,
        formName: String?
    ) = replaceFragment(
        BacklogDateFragment.newInstance(
            taskId,
            username,
            taskName,
            formName
        )
    )


    override fun showForm(data: List<ReportField>, formName: String) = replaceFragment(
        TaskResultFragment.newInstance(
            data,
            formName
        )
    )

    /**
     * runOnCommit runs the refresh only after the transaction is committed, when the new
     * CommentsFragment is among the children; if none is found, the as? cast gives null and
     * nothing runs.
     */
    override fun openComments(taskId: Long) =
        replaceFragment(
            CommentsFragment.newInstance(
                taskId,
                CommentsType.TASK_COMMENT
            ),
            Runnable {
                (childFragmentManager.fragments
                    .firstOrNull { CommentsFragment::class.isInstance(it) } as? CommentsFragment)
                    ?.refreshComments()
            }
        )

    /**
     * The dialog has an empty title and is tagged with ConfirmDialog's simple name.
     */
    override fun showErrorDialog(message: String) {
        InfoDialogFragment.newInstance(
            "",
            message
        ).show(childFragmentManager, ConfirmDialog::class.simpleName)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab counts as position 0.
        presenter.onMenuItemSelected(tab?.position ?: 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * The status code is mapped first, and the result picks the icon; pk is shown as the task
     * number.
     */
    override fun showTask(taskDetail: TaskDetail) {
        requireView().findViewById<ImageView>(ViewIds.imageViewTaskStatus).setImageResource(
            TaskDetailFragment.getStatusIcon(TaskStatusMapper().map(taskDetail.status))
        )
        requireView().findViewById<TextView>(ViewIds.textViewTaskNumber).text = taskDetail.pk.toString()
        requireView().findViewById<TextView>(ViewIds.textViewTaskName).text = taskDetail.name
        restoreTabPosition()
    }

    /**
     * A requested tab is applied once: the stored position is reset to -1 after use, so later
     * showTask calls keep the user's tab. For example, tabPosition 2 selects tab 2 after 100 ms
     * and the argument becomes -1; a missing key also reads as -1.
     */
    private fun restoreTabPosition() {
        arguments?.let {
            if (it.getInt(BUNDLE_TAB_POSITION, -1) != -1) {
                selectTabDelayed(it.getInt(BUNDLE_TAB_POSITION))
                arguments?.putInt(BUNDLE_TAB_POSITION, -1)
            }
        }
    }

    /**
     * The default afterCommit does nothing, so callers that need no follow-up leave it out.
     */
    private fun replaceFragment(
        newFragment: Fragment,
        afterCommit: Runnable = Runnable { },
    ) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.frameLayoutBacklogDetail, newFragment)
            .runOnCommit(afterCommit)
            .commit()
    }

    /**
     * The try only guards the scheduling: requireView throws IllegalStateException when there is
     * no view, and that is printed; the posted lambda runs 100 ms later, outside the try.
     */
    private fun selectTabDelayed(position: Int) {
        try {
            requireView().findViewById<TabLayout>(ViewIds.tabLayoutBacklogDetail)
                .postDelayed({
                    selectTabAt(position)
                }, 100)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * getTabAt returns null for an index out of range, so nothing is selected.
     */
    private fun selectTabAt(pos: Int) =
        requireView().findViewById<TabLayout>(ViewIds.tabLayoutBacklogDetail)
            ?.getTabAt(pos)?.select()

    /**
     * Maps the current child to its tab: date form 0, info 1, comments 2; any other child or an
     * empty container selects nothing. select() fires onTabSelected, so the presenter hears the
     * position unless that tab is already selected.
     */
    private fun selectTabForFragment() {
        val currentFragment =
            childFragmentManager.findFragmentById(R.id.frameLayoutBacklogDetail)
        when (currentFragment) {
            is BacklogDateFragment -> requireView().findViewById<TabLayout>(ViewIds.tabLayoutBacklogDetail)
                .getTabAt(0)?.select()
            is BacklogInfoFragment -> requireView().findViewById<TabLayout>(ViewIds.tabLayoutBacklogDetail)
                .getTabAt(1)?.select()
            is CommentsFragment -> requireView().findViewById<TabLayout>(ViewIds.tabLayoutBacklogDetail)
                .getTabAt(2)?.select()
        }
    }

    /**
     * Runs after onViewCreated, so the tab bar exists and this fragment already listens to it when
     * a restored child's tab is selected.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        selectTabForFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The drawable may be null, as the one-argument showStatus in the view interface passes.
     */
    override fun showStatus(drawable: Drawable?, description: String, actionText: String) {
        requireView().findViewById<ConstraintLayout>(ViewIds.layoutContainerStatus)
            .show()
        requireView().findViewById<ImageView>(ViewIds.imageViewContainerStatus)
            .setImageDrawable(drawable)
        requireView().findViewById<AppCompatTextView>(ViewIds.textViewStatusDescription).text = description
        requireView().findViewById<AppCompatTextView>(ViewIds.textViewStatusAction).text = actionText
    }


    /**
     * The container is hidden only if it is visible now.
     */
    override fun hideStatus() {
        requireView().findViewById<ConstraintLayout>(ViewIds.layoutContainerStatus)
            .takeIf { it.isVisible() }
            ?.hide()
    }

    /**
     * If the parent does not implement ToTaskNavigator, the request is dropped silently;
     * navigateToCrm works the same way with ToCrmNavigator.
     */
    override fun navigateToTask(taskId: Long) {
        val fragment = parentFragment
        if (fragment != null && fragment is ToTaskNavigator) {
            fragment.navigateToTask(taskId)
        }
    }

    /**
     * A back press tells the presenter the same as the close button, then returns the base class's
     * answer.
     */
    override fun isBackEnabled(): Boolean {
        presenter.onCloseClicked()
        return super.isBackEnabled()
    }

    override fun navigateToCrm() {
        val fragment = parentFragment
        if (fragment != null && fragment is ToCrmNavigator) {
            fragment.selectCrmTab()
        }

    }

    /**
     * Set on the parent's manager, where a new listener replaces any earlier one for this key; the
     * result bundle must carry a parcelable under REPORT_FIELD_CLICK_BUNDLE, or !! throws
     * NullPointerException.
     */
    override fun showReportDialog() {
        parentFragment?.setFragmentResultListener(REPORT_FIELD_CLICK_LISTENER) { _, bundle ->
            presenter.onTaskResult(
                bundle.getParcelable(REPORT_FIELD_CLICK_BUNDLE)!!
            )
        }
    }

    /**
     * A back click from an inner form clears the presenter's results.
     */
    override fun listenBackClick() {
        parentFragment?.setFragmentResultListener(BACK_CLICK_LISTENER) { _, _ ->
            presenter.clearResults()
        }
    }

    override fun onInfoDismissed() {
        presenter.onCloseClicked()
    }

    override fun showNoInternet() {
        ViewUtils.show(requireView().findViewById<View>(ViewIds.includeInternetBacklogDetail))
    }

    override fun hideNoInternet() {
        ViewUtils.hide(requireView().findViewById<View>(ViewIds.includeInternetBacklogDetail))
    }

    /** Full-screen mode: the screen takes itself off after the router's reset. */
    override fun closeScreen() {
        // The isAdded check skips removal when the fragment is no longer attached to a manager.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Undoes hideTabIndicator by showing tab 2's view again.
     */
    override fun showTabIndicator() {
        requireView().findViewById<TabLayout>(ViewIds.tabLayoutBacklogDetail)
            .getTabAt(2)
            ?.view
            ?.let { ViewUtils.show(it) }
    }

    /**
     * Keys for the arguments bundle and for the fragment results shared with child forms.
     */
    companion object FACTORY {

        private const val BACK_CLICK_LISTENER = "BACK_CLICK_LISTENER"
        private const val REPORT_FIELD_CLICK_LISTENER = "REPORT_FIELD_CLICK_LISTENER"
        private const val REPORT_FIELD_CLICK_BUNDLE = "REPORT_FIELD_CLICK_BUNDLE"
        private const val BUNDLE_TASK_ID = "BUNDLE_TASK_ID"
        private const val BUNDLE_TAB_POSITION = "BUNDLE_TAB_POSITION"
        private const val BUNDLE_IS_FULL_SCREEN = "BUNDLE_IS_FULL_SCREEN"

        fun newInstance(
            taskId: Long,
            tabPosition: Int?,
            isFullScreen: Boolean
        ) =
            BacklogDetailFragment().apply {
                val args = Bundle()
                args.putLong(BUNDLE_TASK_ID, taskId)
                // A null tabPosition leaves the key out, which restoreTabPosition reads as -1, so
                // no tab is forced.
                tabPosition?.let {
                    args.putInt(BUNDLE_TAB_POSITION, it)
                }
                args.putBoolean(BUNDLE_IS_FULL_SCREEN, isFullScreen)
                arguments = args
            }
    }
}
