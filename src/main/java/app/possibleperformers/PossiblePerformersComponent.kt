package app.possibleperformers

import app.command.CommandSender
import app.performers.PossiblePerformersFragment
import app.performers.PossiblePerformersPresenter
import app.tasks.ui.ProfilesLoader
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

/**
 * The possible performers screen's part of the graph: AppComponent creates it for App, which
 * keeps it until the presenter releases it.
 */
@Subcomponent(modules = [PossiblePerformersModule::class])
interface PossiblePerformersComponent {
    fun inject(fragment: PossiblePerformersFragment)
}

/** The bindings the possible performers screen adds: its presenter on the screen's router. */
@Module
class PossiblePerformersModule(private val router: CommandSender) {
    @Provides
    fun providePresenter(possiblePerformersInteractor: ProfilesLoader) =
        PossiblePerformersPresenter(router, possiblePerformersInteractor)
}
