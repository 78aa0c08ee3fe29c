package app.possibleperformers

import dagger.Module
import dagger.Subcomponent

/**
 * The possible performers feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [PossiblePerformersModule::class])
interface PossiblePerformersComponent

/**
 * The bindings the possible performers feature adds to the graph.
 */
@Module
class PossiblePerformersModule
