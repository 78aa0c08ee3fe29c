package app.barcodelist

import app.di.provider.BarcodeListFactory
import app.usecase.CommonUseCaseModule
import dagger.Subcomponent
import ui.barcodes.BarcodeListFragment

/**
 * The barcode list field's part of the graph: AppComponent creates it for App, which keeps it until the screen releases it.
 */
@Subcomponent(modules = [BarcodeListModule::class, CommonUseCaseModule::class])
interface BarcodeListComponent {
    fun inject(fragment: BarcodeListFragment)
}

/** The bindings: the tree's app.di.provider.BarcodeListFactory. */
typealias BarcodeListModule = BarcodeListFactory
