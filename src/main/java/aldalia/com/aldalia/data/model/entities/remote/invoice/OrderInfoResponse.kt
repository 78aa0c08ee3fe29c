/*
 * Response envelope for the account-orders call. Gson fills the processing result, the date string
 * and, under the key GetAccountOrders, a GetInvoiceResponse wrapping AccountOrders.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderInfoResponse(
    @Expose
    @SerializedName("processing_result")
    val processingResult: ProcessingResult,
    @Expose
    @SerializedName("processing_date")
    val processingDate: String,
    @Expose
    @SerializedName("GetAccountOrders")
    val getInvoiceResponse: GetInvoiceResponse<AccountOrders>
)
