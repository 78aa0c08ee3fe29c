/*
 * Request body with a tenant and a date range. The dates are plain strings, so nothing here checks
 * their format.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderRequest(
    @Expose
    @SerializedName("tenant")
    val tenant: String,
    @Expose
    @SerializedName("date_from")
    val dateFrom: String,
    @Expose
    @SerializedName("date_to")
    val dateTo: String
)
