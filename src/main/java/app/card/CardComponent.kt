package app.card

import dagger.Module
import dagger.Subcomponent

/**
 * The card feature's part of the graph: AppComponent creates it for App, which keeps it until the
 * screen releases it.
 */
@Subcomponent(modules = [CardModule::class])
interface CardComponent

/**
 * The bindings the card feature adds to the graph.
 */
@Module
class CardModule
