package app.page

import dagger.Module
import dagger.Subcomponent

/**
 * The page feature's part of the graph: AppComponent creates it for App, which keeps it until the
 * screen releases it.
 */
@Subcomponent(modules = [PageModule::class])
interface PageComponent

/**
 * The bindings the page feature adds to the graph.
 */
@Module
class PageModule
