package presentation.viewstate

import app.access.TaskView
import app.form.model.TaskStatus
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/*
 * The commands of three TaskView calls, for the view states written out in Java (the profile's
 * MainViewState, the CRM's MainViewDispatcher): each records its call for a view that attaches later.
 */

class ShowFormattedMessageCommand<V : TaskView>(private val stringRes: Int, private val args: Array<out Any>) :
    ViewCommand<V>("showFormattedMessage", AddToEndSingleStrategy::class.java) {
    override fun apply(view: V) = view.showFormattedMessage(stringRes, *args)
}

class ShowTaskCommand<V : TaskView>(private val task: TaskStatus) :
    ViewCommand<V>("showTask", AddToEndSingleStrategy::class.java) {
    override fun apply(view: V) = view.showTask(task)
}

class HideProgressCommand<V : TaskView> : ViewCommand<V>("hideProgress", AddToEndSingleStrategy::class.java) {
    override fun apply(view: V) = view.hideProgress()
}
