/*
 * Lists the kinds of input, which Gson reads and writes as the lowercase names set by
 * @SerializedName.
 */
package app.db.entity

import com.google.gson.annotations.SerializedName

enum class LocalInputType{
    @SerializedName("text")TEXT,
    @SerializedName("audio")AUDIO,
    @SerializedName("photo")PHOTO,
    @SerializedName("signature")SIGNATURE
}
