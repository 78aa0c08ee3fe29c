package app.comments.di

import dagger.Module

/**
 * The bindings the comments feature adds to the graph.
 */
@Module
class CommentsModule
