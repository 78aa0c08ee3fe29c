/*
 * Calls the payment details presenter makes to fill the invoice and company fields.
 */
package app.payment

import app.access.TaskView

interface PaymentDetailsView: TaskView {

    fun setElectronicInvoice(electronicInvoice: String)

    fun setCompanyName(companyName: String?)

}
