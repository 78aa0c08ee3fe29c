package overdue

import app.form.model.TaskStatus
import app.taskstate.TaskState
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import presentation.viewstate.CommandViewState

/*
 * What Moxy's annotation processor makes for this screen, found by these names: the view state
 * that keeps OverdueView calls for the views to come, and the binder of the fragment's presenter.
 */

class `OverduePresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = OverdueViewState()
}

class OverdueViewState : CommandViewState<OverdueView>(), OverdueView {

  private fun command(tag: String, replay: Boolean, call: (OverdueView) -> Unit) =
    command(tag, if (replay) AddToEndSingleStrategy::class.java else OneExecutionStateStrategy::class.java, call)

  override fun deliverResult(filterState: TaskState) = command("deliverResult", false) { it.deliverResult(filterState) }

  override fun showFilterStates(filterStateList: MutableList<TaskState>) =
    command("showFilterStates", true) { it.showFilterStates(filterStateList) }

  override fun setLoading(state: Boolean) = command("setLoading", true) { it.setLoading(state) }

  override fun hideProgress() = command("hideProgress", false) { it.hideProgress() }

  override fun showTask(task: TaskStatus) = command("showTask", true) { it.showTask(task) }

  override fun showError(message: String) = command("showError", false) { it.showError(message) }

  override fun showErrorResource(resId: Int) = command("showErrorResource", false) { it.showErrorResource(resId) }

  override fun showFormattedMessage(stringRes: Int, vararg args: Any) =
    command("showFormattedMessage", false) { it.showFormattedMessage(stringRes, *args) }
}

class `OverdueFragment$$PresentersBinder` : PresenterBinder<OverdueFragment>() {

  override fun getPresenterFields(): List<PresenterField<in OverdueFragment>> = listOf(
    object : PresenterField<OverdueFragment>("presenter", null, OverduePresenter::class.java) {
      override fun bind(target: OverdueFragment, presenter: MvpPresenter<*>) {
        target.presenter = presenter as OverduePresenter
      }

      override fun providePresenter(target: OverdueFragment): MvpPresenter<*> = target.requirePresenter()
    }
  )
}
