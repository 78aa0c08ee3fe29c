package app.crmsinglesearch

import dagger.Module
import dagger.Subcomponent

/**
 * The crm single search feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it.
 */
@Subcomponent(modules = [CrmSingleSearchModule::class])
interface CrmSingleSearchComponent

/**
 * The bindings the crm single search feature adds to the graph.
 */
@Module
class CrmSingleSearchModule
