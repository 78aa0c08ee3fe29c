package app.profileflow

import dagger.Module
import dagger.Subcomponent

/**
 * The profile flow feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [ProfileFlowModule::class])
interface ProfileFlowComponent

/**
 * The bindings the profile flow feature adds to the graph.
 */
@Module
class ProfileFlowModule
