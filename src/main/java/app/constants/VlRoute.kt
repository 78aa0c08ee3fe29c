package app.constants

import app.currenttask.CurrentTaskFragment
import navigation.Screen

/**
 * The root screen of the main tab's container (app.main2 MainFragment): the current task card,
 * which takes its router from that container; a new instance per call.
 */
object VlRoute : Screen() {
    override fun createFragment(): CurrentTaskFragment = CurrentTaskFragment()
}
