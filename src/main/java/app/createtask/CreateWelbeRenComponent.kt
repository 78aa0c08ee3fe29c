package app.createtask

import dagger.Module
import dagger.Subcomponent

/**
 * The create welbe ren feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it.
 */
@Subcomponent(modules = [CreateWelbeRenModule::class])
interface CreateWelbeRenComponent

/**
 * The bindings the create welbe ren feature adds to the graph.
 */
@Module
class CreateWelbeRenModule
