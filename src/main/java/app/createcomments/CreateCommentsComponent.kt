package app.createcomments

import dagger.Module
import dagger.Subcomponent

/**
 * The create comments feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [CreateCommentsModule::class])
interface CreateCommentsComponent

/**
 * The bindings the create comments feature adds to the graph.
 */
@Module
class CreateCommentsModule
