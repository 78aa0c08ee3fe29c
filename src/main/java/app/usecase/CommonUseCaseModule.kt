package app.usecase

import dagger.Module

/**
 * The bindings the common use case feature adds to the graph.
 */
@Module
class CommonUseCaseModule
