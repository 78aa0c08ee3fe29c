/*
 * Routes the epic screen to the performer picker and releases the epic description subcomponent
 * when the presenter is destroyed.
 */
package app.velrora

import app.access.BasePresenter
import app.command.CommandSender
import app.constants.PerformersRoute
import aldalia.com.aldalia.App

class EpicDescriptionPresenter(private val router: CommandSender) : BasePresenter<EpicDescriptionView>() {

    override fun onDestroy() {
        App.getInstance().releaseEpicDescriptionSubcomponent()
        super.onDestroy()
    }

    fun openAssigneePicker(possibleAssignees: List<String>) {
        // Passes a new ArrayList copy of the assignees to the route.
        router.sendProperty(PerformersRoute(ArrayList(possibleAssignees)))
    }
}
