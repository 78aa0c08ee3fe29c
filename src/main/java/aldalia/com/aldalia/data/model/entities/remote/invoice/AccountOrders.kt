/*
 * Wraps the list of account orders that a response carries under its orders key.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountOrders(@Expose
                    @SerializedName("orders")
                    val accountOrder: List<AccountOrder>)
