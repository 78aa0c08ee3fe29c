package app.velrora

import app.epic.EpicPresenterFactory
import app.epic.VelroRaFragment
import dagger.Subcomponent

/**
 * The velro ra feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [VelroRaModule::class])
interface VelroRaComponent {
    fun inject(fragment: VelroRaFragment)
}

/** The bindings the velro ra feature adds to the graph: the epic screen's presenter factory, holding its router. */
typealias VelroRaModule = EpicPresenterFactory
