package app.client

import dagger.Module
import dagger.Subcomponent

/**
 * The contact feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [ContactModule::class])
interface ContactComponent

/**
 * The bindings the contact feature adds to the graph.
 */
@Module
class ContactModule
