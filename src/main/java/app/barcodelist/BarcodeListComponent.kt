package app.barcodelist

import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Subcomponent

/**
 * The barcode list feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [BarcodeListModule::class, CommonUseCaseModule::class])
interface BarcodeListComponent

/**
 * The bindings the barcode list feature adds to the graph.
 */
@Module
class BarcodeListModule
