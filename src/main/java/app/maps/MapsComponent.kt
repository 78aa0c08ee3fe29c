package app.maps

/**
 * The maps feature's part of the graph: the tree's subcomponent LocationPickerHost with its module
 * LocationPresenterFactory (router and location to show). AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
typealias MapsComponent = app.map.LocationPickerHost

typealias MapsModule = app.map.LocationPresenterFactory
