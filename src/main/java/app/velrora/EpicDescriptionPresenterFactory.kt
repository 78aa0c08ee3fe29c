package app.velrora

import app.command.CommandSender

/**
 * Gives each presenter the router from the parent fragment.
 */
class EpicDescriptionPresenterFactory(private val router: CommandSender) {

    fun create() = EpicDescriptionPresenter(router)

}
