/*
 * Assignee record read from JSON by Gson and also moved through Android Parcels by the
 * hand-written writeToParcel and Creator. Those two must write and read the same fields in the
 * same order. Strings are written directly, while each nullable object, Boolean and list is
 * preceded by an int flag: 0 for null, 1 for present. CREATOR exposes the Creator under the static
 * name that Android looks up.
 */
package aldalia.com.aldalia.data.model.entities.remote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultsAssigneeResponse(

    @Expose
    @SerializedName("first_name")
    val first_name: String?,

    @Expose
    @SerializedName("last_name")
    val last_name: String?,

    @Expose
    @SerializedName("position")
    val position: PositionResponse?,

    @Expose
    @SerializedName("user")
    val user: String,

    @Expose
    @SerializedName("avatar")
    val avatar: String?,

    @Expose
    @SerializedName("online")
    val online: Boolean?,

    @Expose
    @SerializedName("is_editable")
    val is_editable: Boolean?,

    @Expose
    @SerializedName("last_points")
    val last_points: ArrayList<ResultsLastPointsAssigneeResponse>?
): ErrorModel() , Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(first_name)
        out.writeString(last_name)
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The position's fields are written inline here, so the reader must call
            // PositionResponse.CREATOR at exactly this point.
            position.writeToParcel(out, flags)
        }
        out.writeString(user)
        out.writeString(avatar)
        if (online == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean becomes a second int, so online=true writes 1 then 1, false writes 1
            // then 0, and null writes only 0.
            out.writeInt(if (online) 1 else 0)
        }
        if (is_editable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (is_editable) 1 else 0)
        }
        if (last_points == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count precedes the elements so the reader knows how many to read; for example,
            // two points write 1, then 2, then each point's fields.
            out.writeInt(last_points.size)
            for (point in last_points) {
                point.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResultsAssigneeResponse> {
        override fun createFromParcel(parcel: Parcel): ResultsAssigneeResponse {
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            // Flag 0 means null; otherwise the position's fields follow immediately and are
            // consumed here.
            val position = if (parcel.readInt() == 0) null else PositionResponse.CREATOR.createFromParcel(parcel)
            val user = parcel.readString()
            val avatar = parcel.readString()
            val online = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isEditable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val lastPoints: ArrayList<ResultsLastPointsAssigneeResponse>?
            if (parcel.readInt() == 0) {
                lastPoints = null
            } else {
                val size = parcel.readInt()
                lastPoints = ArrayList(size)
                for (i in 0 until size) {
                    // parcelableCreator supplies the element type's Parcelable creator; each call
                    // consumes one point in the order it was written.
                    lastPoints.add(parcelableCreator<ResultsLastPointsAssigneeResponse>().createFromParcel(parcel))
                }
            }
            // user comes from a non-null property and is always written, and the non-null
            // assertion throws if the parcel yields null.
            return ResultsAssigneeResponse(firstName, lastName, position, user!!, avatar, online, isEditable, lastPoints)
        }

        override fun newArray(size: Int): Array<ResultsAssigneeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultsAssigneeResponse> = Creator()
    }
}
