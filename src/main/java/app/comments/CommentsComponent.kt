package app.comments

import app.comments.di.CommentsModule
import dagger.Subcomponent

/**
 * The comments feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [CommentsModule::class])
interface CommentsComponent : CommentsInjector
