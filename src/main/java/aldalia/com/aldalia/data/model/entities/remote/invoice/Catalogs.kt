/*
 * Wraps the list of catalog entries that the JSON carries under its catalog key.
 */
package aldalia.com.aldalia.data.model.entities.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Catalogs(
        @Expose
        @SerializedName("catalog") val catalogs: List<Catalog>
)
