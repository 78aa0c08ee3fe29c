package app.address

/**
 * The address feature's part of the graph: the tree's subcomponent addresses.FragmentInjector with
 * its module addresses.AddressModule (the router the screen answers on). AppComponent creates it for
 * App, which keeps it until the screen releases it.
 */
typealias AddressComponent = addresses.FragmentInjector

typealias AddressModule = addresses.AddressModule
