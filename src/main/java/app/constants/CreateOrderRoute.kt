/*
 * Holds two argument-free routes for ordering: one to the order creation screen and one to the
 * catalog picker. Because both are classes rather than objects, every navigation constructs a
 * fresh route instance.
 */
package app.constants

import app.ordering.OrderingCatalogFragment
import app.payment.invoice.CreateOrderFragment
import navigation.Screen

class CreateOrderRoute : Screen() {

    override fun createFragment(): CreateOrderFragment = CreateOrderFragment.newInstance()
}

/**
 * Opens the catalog picker of the order draft.
 */
class CatalogRoute : Screen() {

    override fun createFragment(): OrderingCatalogFragment = OrderingCatalogFragment.newInstance()
}
