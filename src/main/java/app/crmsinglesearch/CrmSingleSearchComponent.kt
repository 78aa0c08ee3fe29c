package app.crmsinglesearch

import app.telnevel.SearchPresenterFactory
import app.telnevel.ViewAttacher
import dagger.Subcomponent

/**
 * The crm single search feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it. It injects app.telnevel.SearchFragment (ViewAttacher).
 */
@Subcomponent(modules = [CrmSingleSearchModule::class])
interface CrmSingleSearchComponent : ViewAttacher

/**
 * The bindings the crm single search feature adds to the graph: app.telnevel.SearchPresenterFactory,
 * which holds the router, the category and the tab.
 */
typealias CrmSingleSearchModule = SearchPresenterFactory
