package app.crmsinglechoice

import dagger.Module
import dagger.Subcomponent

/**
 * The crm single choice feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it.
 */
@Subcomponent(modules = [CrmSingleChoiceModule::class])
interface CrmSingleChoiceComponent

/**
 * The bindings the crm single choice feature adds to the graph.
 */
@Module
class CrmSingleChoiceModule
