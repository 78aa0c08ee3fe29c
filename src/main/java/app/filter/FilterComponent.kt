package app.filter

import app.filter.di.FilterModule
import dagger.Subcomponent

/**
 * The filter feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [FilterModule::class])
interface FilterComponent
