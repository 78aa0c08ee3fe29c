package app.constants

/*
 * The invoices tab sends these two routes (its FAB item "order" and its add-order button); both
 * open the create-order screen, which the tree holds as CreateOrderRoute.
 */

typealias SlRoute = CreateOrderRoute

typealias UlRoute = CreateOrderRoute
