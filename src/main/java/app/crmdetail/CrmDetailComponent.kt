package app.crmdetail

import dagger.Module
import dagger.Subcomponent

/**
 * The crm detail feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [CrmDetailModule::class])
interface CrmDetailComponent

/**
 * The bindings the crm detail feature adds to the graph.
 */
@Module
class CrmDetailModule
