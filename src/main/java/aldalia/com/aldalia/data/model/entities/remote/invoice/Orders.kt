/*
 * Holds the list Gson reads from the response's orders key.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Orders(
    @Expose
    @SerializedName("orders")
    val orders: List<Order>
)
