package app.datefilter

/**
 * Injector for the invoice date filter screen; the fragment calls it before super.onCreate so the
 * presenter is set before Moxy asks for it.
 */
interface  InvoiceFilterComponent {
    fun inject(fragment: InvoiceFilterFragment)
}
