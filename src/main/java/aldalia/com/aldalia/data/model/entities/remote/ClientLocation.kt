/*
 * Client location model that Gson reads from JSON and that can pass between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must agree on field order and on the
 * int flag written before each nullable number. If they disagree, every later read lands on the
 * wrong value.
 */
package aldalia.com.aldalia.data.model.entities.remote

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.network2.ErrorModel

/**
 * main_location and is_editable keep the JSON key spelling as their property names.
 */
data class ClientLocation(@Expose
                          @SerializedName("pk")
                          val pk: Int?,
                          @Expose
                          @SerializedName("name")
                          val name: String?,
                          @Expose
                          @SerializedName("description")
                          val description: String?,
                          @Expose
                          @SerializedName("main_location")
                          val main_location: Long?,
                          @Expose
                          @SerializedName("is_editable")
                          val is_editable: Boolean?) :
    ErrorModel(), Parcelable {

    override fun describeContents()= 0

    /**
     * Writes in the order pk, name, description, main_location, is_editable. For example, pk 7
     * with both main_location and is_editable null writes 1, 7, name, description, 0, 0. Strings
     * go through writeString directly, which carries null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pk?.let {
            parcel.writeInt(1)
            parcel.writeInt(pk)
        }?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(description)
        main_location?.let {
            parcel.writeInt(1)
            parcel.writeLong(main_location)
        }?: run {
            parcel.writeInt(0)
        }
        is_editable?.let {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its presence flag: 1 for true, 0 for false.
            parcel.writeInt(if(is_editable) 1 else 0)
        }?: run {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ClientLocation> {

        // Each nullable number is preceded by a flag: 0 means null
        override fun createFromParcel(parcel: Parcel): ClientLocation =
            ClientLocation(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        /**
         * Returns an array of the given size holding only nulls, for the parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<ClientLocation?> =
            arrayOfNulls(size)

    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ClientLocation> = Creator()
    }
}
