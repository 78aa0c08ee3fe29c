package app.velrora

import dagger.Module
import dagger.Subcomponent

/**
 * The velro ra feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [VelroRaModule::class])
interface VelroRaComponent

/**
 * The bindings the velro ra feature adds to the graph.
 */
@Module
class VelroRaModule
