/*
 * Lists result kinds, each paired with a string key, and makes them Parcelable so a kind can be
 * carried in a Bundle. Only the constant's name is written, and valueOf restores the constant from
 * it. So renaming a constant breaks reading parcels already written, while changing a key does
 * not.
 */
package app.ui.main

import android.os.Parcel
import android.os.Parcelable

enum class ResultType(val key: String) : Parcelable {
    CITY("CITY_RESULT"),
    REGION("REGION_RESULT"),
    SUBREGION("SUBREGION_RESULT"),

    INDUSTRY("INDUSTRY_RESULT"),
    CONTRACT("CONTRACT_RESULT"),

    PROCEEDS("PROCEEDS_RESULT"),
    STAFF("STAFF_RESULT"),

    STATUS("STATUS_RESULT"),
    TYPE("TYPE_RESULT"),
    SIZE("SIZE_RESULT"),
    PRIORITY("PRIORITY_RESULT"),
    JOB("JOB_RESULT"),
    SPECIALITY("SPECIALITY_RESULT"),

    LOCATION("LOCATION_RESULT"),
    MODEL("MODEL_RESULT"),
    CLIENT("CLIENT_RESULT"),
    GROUP("GROUP_RESULT"),
    OWNER("OWNER_RESULT"),
    ASSET("ASSET_RESULT"),

    CONTACT("CONTACT_RESULT");


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultType> = object : Parcelable.Creator<ResultType> {
            // A null string makes !! throw, and a name with no matching constant makes valueOf
            // throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = ResultType.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<ResultType?> = arrayOfNulls(size)
        }
    }

}
