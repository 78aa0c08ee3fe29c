/*
 * Carries one form result record for a task. Gson reads and writes it under snake_case keys, and
 * Android passes it between components as a Parcelable. writeToParcel writes the eleven fields in
 * constructor order. Creator.createFromParcel reads them back in that same order, so both methods
 * must change together. CREATOR exposes that Creator to the framework.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FormResult(
        @Expose
        @SerializedName("custom_id")
        val customId: String,
        @Expose
        @SerializedName("depth")
        val depth: Int,
        @Expose
        @SerializedName("form")
        val form: Int,
        @Expose
        @SerializedName("form_field")
        var formField: Int,
        @Expose
        @SerializedName("local_path")
        val localPath: String,
        @Expose
        @SerializedName("mobile_data")
        val mobileData: String,
        @Expose
        @SerializedName("mobile_id")
        val mobileId: Int,
        @Expose
        @SerializedName("parent_custom_id")
        val parentCustomId: String,
        @Expose
        @SerializedName("pk")
        val pk: Int,
        @Expose
        @SerializedName("task_id")
        val taskId: Int,
        @Expose
        @SerializedName("value")
        val value: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the format itself: strings and ints alternate exactly as the constructor
     * lists them. The flags are ignored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customId)
        out.writeInt(depth)
        out.writeInt(form)
        out.writeInt(formField)
        out.writeString(localPath)
        out.writeString(mobileData)
        out.writeInt(mobileId)
        out.writeString(parentCustomId)
        out.writeInt(pk)
        out.writeInt(taskId)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormResult> = Creator()
    }

    class Creator : Parcelable.Creator<FormResult> {
        /**
         * Each !! turns a null string read from the parcel into a NullPointerException, because
         * every String property here is non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
                FormResult(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<FormResult?> = arrayOfNulls(size)
    }
}
