package app.crmmultisearch

import dagger.Module
import dagger.Subcomponent

/**
 * The crm multi search feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it.
 */
@Subcomponent(modules = [CrmMultiSearchModule::class])
interface CrmMultiSearchComponent

/**
 * The bindings the crm multi search feature adds to the graph.
 */
@Module
class CrmMultiSearchModule
