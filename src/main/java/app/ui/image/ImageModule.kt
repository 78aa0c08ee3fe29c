package app.ui.image

import app.command.CommandSender
import dagger.Module
import dagger.Provides

/**
 * The router is supplied per instance, so the module is built for each component.
 */
@Module
class ImageModule(private val router: CommandSender) {

	@Provides
	fun providePresenter() = ImagePresenter(router)
}
