package app.filter.di

import dagger.Module

/**
 * The bindings the filter feature adds to the graph.
 */
@Module
class FilterModule
