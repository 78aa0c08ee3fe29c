/*
 * Argument-free class route that asks InvoiceFilterFragment's create factory for a new instance.
 */
package app.constants

import app.datefilter.InvoiceFilterFragment
import navigation.Screen

class InvoiceFilterRoute : Screen() {

    override fun createFragment(): InvoiceFilterFragment = InvoiceFilterFragment.create()
}
