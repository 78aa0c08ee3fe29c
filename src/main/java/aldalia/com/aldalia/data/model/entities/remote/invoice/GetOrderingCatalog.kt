/*
 * Wraps an Orders payload under the response key, so no type argument is needed.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetOrderingCatalog(
        @Expose
        @SerializedName("response") val response: Orders
)
