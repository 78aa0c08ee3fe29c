/*
 * Dagger subcomponent that injects OrdersFragment with the presenter built by
 * OrderPresenterFactory.
 */
package app.orders

import dagger.Subcomponent

@Subcomponent(modules = [OrderPresenterFactory::class])
interface OrderComponent {
    fun inject(fragment: OrdersFragment)
}
