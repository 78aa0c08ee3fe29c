/*
 * Lists the kinds of entity a comment list can belong to, made Parcelable by hand so a value can
 * travel in fragment arguments: each value is written as its name and read back with valueOf.
 */
package app.comments

import android.os.Parcel
import android.os.Parcelable

enum class CommentsType: Parcelable {

    TASK_COMMENT,
    COMPANY_COMMENT,
    LOCATION_COMMENT,
    ASSET_COMMENT,
    CONTACT_COMMENT;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CommentsType> {

        override fun createFromParcel(parcel: Parcel): CommentsType {
            // Must read exactly what writeToParcel wrote, the constant's name; a string matching
            // no constant makes valueOf throw.
            return CommentsType.valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<CommentsType?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Android finds a Parcelable's creator through a static CREATOR field, which JvmField
         * provides.
         */
        @JvmField val CREATOR: Parcelable.Creator<CommentsType> = Creator()
    }
}
