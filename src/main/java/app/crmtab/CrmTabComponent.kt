package app.crmtab

import dagger.Module
import dagger.Subcomponent

/**
 * The crm tab feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [CrmTabModule::class])
interface CrmTabComponent

/**
 * The bindings the crm tab feature adds to the graph.
 */
@Module
class CrmTabModule
