package app.crmmultichoice

import dagger.Module
import dagger.Subcomponent

/**
 * The crm multi choice feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it.
 */
@Subcomponent(modules = [CrmMultiChoiceModule::class])
interface CrmMultiChoiceComponent

/**
 * The bindings the crm multi choice feature adds to the graph.
 */
@Module
class CrmMultiChoiceModule
