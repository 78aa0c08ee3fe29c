/*
 * Wraps a response payload. Gson must be given the full parameterized type to fill T.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetInvoiceResponse<T>(
        @Expose
        @SerializedName("response") val response: T
)
