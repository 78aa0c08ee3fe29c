package app.ui.image

import app.access.BasePresenter
import app.command.CommandSender
import moxy.InjectViewState

@InjectViewState
class ImagePresenter(private val router: CommandSender) : BasePresenter<ImageView2>() {

    /**
     * Leaving this screen resets the router instead of popping one screen.
     */
    fun goBack() = router.sendReset()
}
