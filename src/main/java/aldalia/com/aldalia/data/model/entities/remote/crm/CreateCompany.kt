package aldalia.com.aldalia.data.model.entities.remote.crm

import com.google.gson.annotations.SerializedName

/**
 * POST api/v1/client/ body: a new company, optionally with its first location nested.
 */
class CreateCompany(
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("location") var location: UpdateLocation? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("phone_number") var phone: String? = null,
    @SerializedName("site_address") var web: String? = null,
    @SerializedName("vat") var vat: String? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("industry") var industry: Int? = null,
    @SerializedName("region") var region: Int? = null,
    @SerializedName("group") var clientGroup: Int? = null,
    @SerializedName("priority") var clientPriority: Int? = null,
    @SerializedName("status") var clientStatus: Int? = null,
    @SerializedName("size") var clientSize: Int? = null,
    @SerializedName("currency") var clientCurrency: Int? = null,
    @SerializedName("country") var clientCountry: Int? = null,
    @SerializedName("language") var clientLanguage: Int? = null,
    @SerializedName("category") var clientCategory: Int? = null,
    @SerializedName("notes") var notes: String? = null,
    @SerializedName("connected_users") val clientOwners: List<String>?
)
