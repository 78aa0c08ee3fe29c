/*
 * Mutable payment settings with no JSON annotations; electronicInvoice starts non-null.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

class PaymentDetails(
    var company: String? = null,
    var companyId: Int? = null,
    var electronicInvoice: String = "",
    var paymentMethod: String? = null
)
