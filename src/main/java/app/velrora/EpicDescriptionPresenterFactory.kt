/*
 * A Dagger module that builds EpicDescriptionPresenter around the router it was given.
 */
package app.velrora

import dagger.Module
import dagger.Provides
import app.command.CommandSender

@Module
class EpicDescriptionPresenterFactory(private val router: CommandSender) {

    @Provides
    fun create() = EpicDescriptionPresenter(router)

}
