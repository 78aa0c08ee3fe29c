/*
 * Gson-mapped company entry with key, name, main location id and an editable flag that defaults to
 * false; it extends ErrorModel for that type's members.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultsCompanyResponse(

    @Expose
    @SerializedName("pk")
    val pk: Int,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("main_location")
    val main_location: Long,

    @Expose
    @SerializedName("is_editable")
    val is_editable: Boolean = false
) : ErrorModel()
