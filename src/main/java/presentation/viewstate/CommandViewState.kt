package presentation.viewstate

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The part every view state Moxy's processor writes shares: a call becomes a command that the state
 * keeps by its strategy, then reaches the attached views.
 */
abstract class CommandViewState<V : MvpView> : MvpViewState<V>() {

    protected fun command(
        tag: String,
        strategy: Class<out StateStrategy> = AddToEndSingleStrategy::class.java,
        call: (V) -> Unit
    ) {
        val command = object : ViewCommand<V>(tag, strategy) {
            override fun apply(view: V) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }
}
