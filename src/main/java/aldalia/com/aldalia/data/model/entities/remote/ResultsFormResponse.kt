/*
 * Maps one form entry from a JSON response onto Kotlin properties, each bound to its snake_case
 * key through Gson annotations, with is_sales kept as text.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultsFormResponse(
        @Expose@SerializedName("pk") val pk: Int,
        @Expose@SerializedName("name") val name: String,
        @Expose@SerializedName("type") val type: Int,
        @Expose@SerializedName("is_sales") val is_sales: String
) : ErrorModel()
