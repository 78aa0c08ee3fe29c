package app.crmsinglechoice

import crm.CrmFragmentListener
import crm.CrmPresenterFactory
import dagger.Subcomponent

/**
 * The crm single choice feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it. It injects crm.CrmFragment (CrmFragmentListener).
 */
@Subcomponent(modules = [CrmSingleChoiceModule::class])
interface CrmSingleChoiceComponent : CrmFragmentListener

/**
 * The bindings the crm single choice feature adds to the graph: crm.CrmPresenterFactory, which
 * holds the router, the category, the tab and the id filters.
 */
typealias CrmSingleChoiceModule = CrmPresenterFactory
