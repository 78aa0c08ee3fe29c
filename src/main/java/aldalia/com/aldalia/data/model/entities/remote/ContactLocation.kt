/*
 * Gson model of a contact location that reads only the pk key, exposed as id.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactLocation(@Expose
                      @SerializedName("pk")
                      val id: Int)
