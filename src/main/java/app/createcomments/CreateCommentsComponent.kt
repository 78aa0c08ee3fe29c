package app.createcomments

import app.comments2.CommentsInjector
import app.comments2.CreateCommentPresenterFactory
import dagger.Subcomponent

/**
 * The create comments feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it. It injects CreateCommentFragment (app.comments2.CommentsInjector).
 */
@Subcomponent(modules = [CreateCommentsModule::class])
interface CreateCommentsComponent : CommentsInjector

/**
 * The bindings the create comments feature adds to the graph: CreateCommentPresenterFactory, which
 * holds the router and the comment type.
 */
typealias CreateCommentsModule = CreateCommentPresenterFactory
