/*
 * Response envelope for the ordering-catalog call. Gson fills the processing result, the date
 * string and, under the key GetOrderingCatalog, a GetInvoiceResponse wrapping Catalogs.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderCatalogResponse(
    @Expose
    @SerializedName("processing_result")
    val processingResult: ProcessingResult,
    @Expose
    @SerializedName("processing_date")
    val processingDate: String,
    @Expose
    @SerializedName("GetOrderingCatalog")
    val getInvoiceResponse: GetInvoiceResponse<Catalogs>
)
