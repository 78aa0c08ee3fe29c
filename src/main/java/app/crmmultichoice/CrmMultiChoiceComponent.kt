package app.crmmultichoice

import app.crm.list.CrmFragment
import app.crm.list.CrmPresenterFactory
import app.crm.list.CrmSelectionListener
import dagger.Subcomponent

/**
 * The crm multi choice feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it. It injects app.crm.list.CrmFragment, which calls it as inject.
 */
@Subcomponent(modules = [CrmMultiChoiceModule::class])
interface CrmMultiChoiceComponent : CrmSelectionListener {

    fun inject(fragment: CrmFragment)
}

/**
 * The bindings the crm multi choice feature adds to the graph: app.crm.list.CrmPresenterFactory,
 * which holds the router, the category, the tab, the id filters and fromCache.
 */
typealias CrmMultiChoiceModule = CrmPresenterFactory
