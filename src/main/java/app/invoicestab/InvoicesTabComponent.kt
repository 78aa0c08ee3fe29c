package app.invoicestab

import app.progressscreen.InvoicesComponent
import app.progressscreen.InvoicesModule
import app.progressscreen.InvoicesScope
import dagger.Subcomponent

/**
 * The invoices tab feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it. It injects InvoicesFragment and makes the order list and the date
 * filter components, which share its InvoiceDateRange.
 */
@InvoicesScope
@Subcomponent(modules = [InvoicesModule::class])
interface InvoicesTabComponent : InvoicesComponent

/**
 * The bindings the invoices tab feature adds to the graph: InvoicesModule, which holds the router.
 */
typealias InvoicesTabModule = InvoicesModule
