/*
 * Gson response with one mutable domain string under the key "domain". It extends ErrorModel.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetDomainNameResponse(
        @Expose
        @SerializedName("domain")
        var domain: String

) : ErrorModel()
