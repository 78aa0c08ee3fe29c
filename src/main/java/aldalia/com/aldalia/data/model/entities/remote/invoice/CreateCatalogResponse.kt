/*
 * Reports the outcome of creating a catalog: a ProcessingResult object plus the processing date,
 * which is kept as a plain string.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateCatalogResponse(
        @Expose
        @SerializedName("processing_result") val processingResult: ProcessingResult,
        @Expose
        @SerializedName("processing_date") val processingDate: String
)
