package app.crmmultisearch

import app.crm.list2.CrmSearchPresenterFactory
import app.crm.list2.SearchComponent
import dagger.Subcomponent

/**
 * The crm multi search feature's part of the graph: AppComponent creates it for App, which keeps
 * it until the screen releases it. It injects app.crm.list2.CrmSearchFragment (SearchComponent).
 */
@Subcomponent(modules = [CrmMultiSearchModule::class])
interface CrmMultiSearchComponent : SearchComponent

/**
 * The bindings the crm multi search feature adds to the graph: CrmSearchPresenterFactory, which
 * holds the router, the category, the tab, the id filters and fromCache.
 */
typealias CrmMultiSearchModule = CrmSearchPresenterFactory
