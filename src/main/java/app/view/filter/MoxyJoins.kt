package app.view.filter

import app.taskstate.TaskState
import app.taskstate.TaskStatus
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState
import java.util.Calendar

/*
 * What Moxy's annotation processor makes for the task state filter, found by this name: the view
 * state that keeps TaskFilterView calls (AddToEndSingle) for the views to come (the tree's
 * DateFilterViewProxy records an older form of the view).
 */

class `TaskFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = TaskStateFilterViewState()
}

class TaskStateFilterViewState : TaskViewState<TaskFilterView>(), TaskFilterView {

	override fun showTaskStatusFilters(list: List<TaskStatus>) = command("showTaskStatusFilters") { it.showTaskStatusFilters(list) }

	override fun showTaskStateFilters(list: List<TaskState>) = command("showTaskStateFilters") { it.showTaskStateFilters(list) }

	override fun showStartDate(string: String) = command("showStartDate") { it.showStartDate(string) }

	override fun showEndDate(string: String) = command("showEndDate") { it.showEndDate(string) }

	override fun showStartDatePicker(year: Int, month: Int, day: Int) =
		command("showStartDatePicker") { it.showStartDatePicker(year, month, day) }

	override fun showEndDatePicker(year: Int, month: Int, day: Int, calendar: Calendar) =
		command("showEndDatePicker") { it.showEndDatePicker(year, month, day, calendar) }

	override fun setPeriodType(period: Int) = command("setPeriodType") { it.setPeriodType(period) }

	override fun showExplanation(resId: Int) = command("showExplanation") { it.showExplanation(resId) }

	override fun showPeriodView() = command("showPeriodView") { it.showPeriodView() }

	override fun showSingleDayView() = command("showSingleDayView") { it.showSingleDayView() }

}
