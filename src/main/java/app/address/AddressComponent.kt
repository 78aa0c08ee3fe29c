package app.address

import dagger.Module
import dagger.Subcomponent

/**
 * The address feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [AddressModule::class])
interface AddressComponent

/**
 * The bindings the address feature adds to the graph. The tree's addresses.AddressModule takes its
 * place when that feature's classes compile.
 */
@Module
class AddressModule
