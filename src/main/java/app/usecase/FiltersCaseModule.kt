package app.usecase

import dagger.Module

/**
 * The bindings the filters case feature adds to the graph.
 */
@Module
class FiltersCaseModule
