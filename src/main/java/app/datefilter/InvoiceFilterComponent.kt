/*
 * Dagger subcomponent that injects the invoice date filter fragment through InvoiceFilterModule.
 */
package app.datefilter

import dagger.Subcomponent

@Subcomponent(modules = [InvoiceFilterModule::class])
interface  InvoiceFilterComponent {
    fun inject(fragment: InvoiceFilterFragment)
}
