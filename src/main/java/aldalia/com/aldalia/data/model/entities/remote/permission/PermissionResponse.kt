package aldalia.com.aldalia.data.model.entities.remote.permission

import com.google.gson.annotations.SerializedName

/**
 * Permission codenames (view_x, add_x, change_x) per model name, as GET api/v1/permissions sends them.
 */
class PermissionResponse(
    @SerializedName("asset") val asset: List<String>? = null,
    @SerializedName("assetmodel") val assetmodel: List<String>? = null,
    @SerializedName("assetstatus") val assetstatus: List<String>? = null,
    @SerializedName("assettype") val assettype: List<String>? = null,
    @SerializedName("client") val client: List<String>? = null,
    @SerializedName("clientbillinginfo") val clientbillinginfo: List<String>? = null,
    @SerializedName("clientcity") val clientcity: List<String>? = null,
    @SerializedName("clientemployeesnumber") val clientemployeesnumber: List<String>? = null,
    @SerializedName("clientindustry") val clientindustry: List<String>? = null,
    @SerializedName("clientpriority") val clientpriority: List<String>? = null,
    @SerializedName("clientregion") val clientregion: List<String>? = null,
    @SerializedName("clientrevenue") val clientrevenue: List<String>? = null,
    @SerializedName("clientsize") val clientsize: List<String>? = null,
    @SerializedName("clientstatus") val clientstatus: List<String>? = null,
    @SerializedName("clientsubregion") val clientsubregion: List<String>? = null,
    @SerializedName("clienttype") val clienttype: List<String>? = null,
    @SerializedName("comment") val comment: List<String>? = null,
    @SerializedName("commentnotification") val commentnotification: List<String>? = null,
    @SerializedName("contact") val contact: List<String>? = null,
    @SerializedName("contactjob") val contactjob: List<String>? = null,
    @SerializedName("contactpriority") val contactpriority: List<String>? = null,
    @SerializedName("contactspeciality") val contactspeciality: List<String>? = null,
    @SerializedName("contactstatus") val contactstatus: List<String>? = null,
    @SerializedName("contacttype") val contacttype: List<String>? = null,
    @SerializedName("epic") val epic: List<String>? = null,
    @SerializedName("form") val form: List<String>? = null,
    @SerializedName("location") val location: List<String>? = null,
    @SerializedName("locationgroup") val locationgroup: List<String>? = null,
    @SerializedName("locationpriority") val locationpriority: List<String>? = null,
    @SerializedName("locationregion") val locationregion: List<String>? = null,
    @SerializedName("locationstatus") val locationstatus: List<String>? = null,
    @SerializedName("locationtype") val locationtype: List<String>? = null,
    @SerializedName("orderingaccount") val orderingaccount: List<String>? = null,
    @SerializedName("task") val task: List<String>? = null,
    @SerializedName("user") val user: List<String>? = null,
    @SerializedName("workstatuslog") val workstatuslog: List<String>? = null
)
