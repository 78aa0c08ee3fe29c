package app.progressscreen

import javax.inject.Scope

/**
 * One invoices tab: its order list and its date filter share the tab's InvoiceDateRange.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class InvoicesScope
