/*
 * Describes one task file to upload, serialized by Gson, where every field is optional and null by
 * default.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * customId and parentCustomId are strings while form, formField and pk are integers; localPath is
 * sent as local_path.
 */
data class UploadTaskFileRequest(

    @Expose
    @SerializedName("depth")
    val depth: Int? = null,

    @Expose
    @SerializedName("form")
    val form: Int? = null,

    @Expose
    @SerializedName("custom_id")
    val customId: String? = null,

    @Expose
    @SerializedName("form_field")
    val formField: Int? = null,

    @Expose
    @SerializedName("local_path")
    val localPath: String? = null,

    @Expose
    @SerializedName("pk")
    val pk: Int? = null,

    @Expose
    @SerializedName("parent_custom_id")
    val parentCustomId: String? = null
)
