/*
 * Request body that carries only the tenant, under the JSON key tenant.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TenantRequest(
    @Expose
    @SerializedName("tenant")
    val tenant: String
)
