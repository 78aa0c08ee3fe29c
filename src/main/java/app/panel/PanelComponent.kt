package app.panel

import dagger.Module
import dagger.Subcomponent

/**
 * The panel feature's part of the graph: AppComponent creates it for App, which keeps it until the
 * screen releases it.
 */
@Subcomponent(modules = [PanelModule::class])
interface PanelComponent

/**
 * The bindings the panel feature adds to the graph.
 */
@Module
class PanelModule
