/*
 * Callback that receives a main-flow fragment event, which may be null.
 */
package mainflow.factory

import app.details.MainFlowFragment

interface MainFlowListener {

    fun onEvent(mainEvent: MainFlowFragment?)
}
