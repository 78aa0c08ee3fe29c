package app.orders

interface OrderComponent {
    fun inject(fragment: OrdersFragment)
}
