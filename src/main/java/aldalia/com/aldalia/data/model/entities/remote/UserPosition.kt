/*
 * Position entry mapped by Gson; name defaults to an empty string, while pk must always be
 * supplied.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserPosition(

    @Expose
    @SerializedName("name")
    val name: String = "",

    @Expose
    @SerializedName("pk")
    val pk: Long
)
