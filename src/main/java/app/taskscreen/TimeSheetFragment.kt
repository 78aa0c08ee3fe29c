/*
 * Hosts the time sheet screen and acts as the passive view for TimeSheetPresenter. Clicks on the
 * stop, control and close buttons are forwarded to the presenter, which calls back through
 * TimeSheetView to toggle the play info, the list and the control group. The Dagger component is
 * built from the parent fragment's router in onCreate and cleared in onDestroy. The list adapter
 * lives only as long as the view and is created on the first showTimeSheets call. onPauseConfirmed
 * routes through the presenter's openTask back to navigateToTask.
 */
package app.taskscreen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import aldalia.com.aldalia.R.id as ViewIds
import app.details.TaskNavigator as ToTaskNavigator
import extensions.hide as gone
import extensions.show as visible
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.ui.pickers.PauseDialog
import app.ui.pickers.PauseDialogListener

import javax.inject.Inject

import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class TimeSheetFragment : BaseFragment(), TimeSheetView, PauseDialogListener {

    @Inject
    lateinit var presenter: TimeSheetPresenter

    private var adapter: TimeSheetAdapter? = null

    override val layoutRes: Int
        get() = R.layout.fragment_time_sheet

    fun providePresenter(): TimeSheetPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and the parent must implement RouterProvider or
        // the cast throws ClassCastException.
        App.instance.getTimeSheetComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        App.instance.clearTimeSheetComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.setFragment(this)
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(ViewIds.imageViewStopTimeSheet).setOnClickListener { presenter.onStopClick() }
        view.findViewById<AppCompatButton>(ViewIds.buttonTimeSheetControl).setOnClickListener { presenter.onStartClick() }
        view.findViewById<AppCompatImageView>(ViewIds.imageViewCloseTimeSheet).setOnClickListener { presenter.onCloseClick() }
        view.findViewById<RecyclerView>(ViewIds.recyclerViewTimeSheet)
            .layoutManager = LinearLayoutManager(context)
    }

    /**
     * A back press also sends the reset through the presenter before the base class decides
     * whether back is handled.
     */
    override fun isBackEnabled(): Boolean {
        presenter.onCloseClick()
        return super.isBackEnabled()
    }

    override fun setControlButton(textRes: Int, drawableRes: Int) {
        requireView().findViewById<AppCompatButton>(ViewIds.buttonTimeSheetControl).apply {
            text = getText(textRes)
            setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
        }
    }

    override fun hideControlGroup() {
        requireView().findViewById<Group>(ViewIds.groupControlButtonsTimeSheet).gone()
    }

    override fun showPlayInfo() {
        requireView().findViewById<TextView>(ViewIds.textViewPlayInfo).visible()
        requireView().findViewById<ImageView>(ViewIds.imageViewStopTimeSheet).gone()
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewTimeSheet).gone()
    }

    override fun showContent() {
        requireView().findViewById<TextView>(ViewIds.textViewPlayInfo).gone()
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewTimeSheet).visible()
        requireView().findViewById<ImageView>(ViewIds.imageViewStopTimeSheet).visible()
    }

    override fun showTimeSheets(timeSheetList: List<TimeSheetItem>) {
        // On the first call there is no adapter, so one is created with the list and attached;
        // later calls only swap the items.
        adapter?.setItems(timeSheetList) ?: run {
            adapter = TimeSheetAdapter(timeSheetList)
            requireView().findViewById<RecyclerView>(ViewIds.recyclerViewTimeSheet).adapter = adapter
        }

        // The presenter sorts entries newest first, so scrolling to the top keeps the latest entry
        // in view after each refresh.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewTimeSheet).layoutManager?.scrollToPosition(0)
    }

    override fun showConfirmDialog(taskId: Long, taskName: String, stringRes: Int) {
        PauseDialog.newInstance(taskId, taskName, getString(stringRes))
            .show(childFragmentManager, TimeSheetFragment::class.simpleName)
    }

    override fun onPauseConfirmed() {
        presenter.openTask()
    }

    /**
     * Does nothing unless the parent fragment implements the task navigator; otherwise it opens
     * the task, resets the router and hides the bottom bar.
     */
    override fun navigateToTask(taskId: Long) {
        (parentFragment as? ToTaskNavigator)?.let {
            it.navigateToTask(taskId, 0)
            presenter.onCloseClick()
            delegateBottomBar.hide()
        }
    }

    override fun onDestroyView() {
        delegateBottomBar.hide()
        // Dropping the adapter makes the next showTimeSheets attach a fresh one to the new
        // RecyclerView after the view is recreated.
        adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.show()
    }
}
