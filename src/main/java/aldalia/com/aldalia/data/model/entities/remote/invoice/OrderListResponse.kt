/*
 * Response envelope for the order-list call. Gson fills the processing result, the date string
 * and, under the key GetOrderList, a GetInvoiceResponse wrapping Orders.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderListResponse(
    @Expose
    @SerializedName("processing_result")
    val processingResult: ProcessingResult,
    @Expose
    @SerializedName("processing_date")
    val processingDate: String,
    @Expose
    @SerializedName("GetOrderList")
    val getInvoiceResponse: GetInvoiceResponse<Orders>
)
