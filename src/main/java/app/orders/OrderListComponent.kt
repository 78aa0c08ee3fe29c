package app.orders

/*
 * The names InvoicesComponent gives the order list's component and module.
 */

typealias OrderListComponent = OrderComponent

typealias OrderListModule = OrderPresenterFactory
