/*
 * Holds a copy of WorkManager constraints in a form that can be parceled and compared, and turns
 * it back into Constraints. The secondary constructor reads a Constraints object, and
 * toWorkManagerConstraints rebuilds one. writeToParcel and WorkConstraintsCreator carry the five
 * values across a Parcel in a fixed order. The device-idle flag is read and applied only on API 23
 * and above.
 */
package app.alarm.scheduling

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.work.Constraints
import androidx.work.NetworkType

class WorkConstraints(
    private var requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
    private var requiresCharging: Boolean = false,
    private var requiresDeviceIdle: Boolean = true,
    private var requiresBatteryNotLow: Boolean = false,
    private var requiresStorageNotLow: Boolean = false
) : Parcelable {

    constructor(constraints: Constraints) : this(
        requiredNetworkType = constraints.requiredNetworkType,
        requiresCharging = constraints.requiresCharging(),
        requiresDeviceIdle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            constraints.requiresDeviceIdle()
        else
            false,
        requiresBatteryNotLow = constraints.requiresBatteryNotLow(),
        requiresStorageNotLow = constraints.requiresStorageNotLow()
    )

    fun toWorkManagerConstraints(): Constraints {
        val builder: Constraints.Builder = Constraints.Builder()
            .setRequiredNetworkType(requiredNetworkType)
            .setRequiresCharging(requiresCharging)
            .setRequiresBatteryNotLow(requiresBatteryNotLow)
            .setRequiresStorageNotLow(requiresStorageNotLow)
        // On older APIs the stored idle flag is dropped, so the result never requires idle there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setRequiresDeviceIdle(requiresDeviceIdle)
        }
        return builder.build()
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkConstraints) return false
        if (requiredNetworkType != other.requiredNetworkType) return false
        if (requiresCharging != other.requiresCharging) return false
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false
        return true
    }

    /**
     * Folds the five fields with a multiplier of 31 in the same order equals compares them, so
     * equal objects hash alike; with every flag false the result is the network type's hash times
     * 31 to the fourth power.
     */
    override fun hashCode() =
        (((requiredNetworkType.hashCode() * 31 + (if (requiresCharging) 1 else 0)) * 31 + (if (requiresDeviceIdle) 1 else 0)) * 31 + (if (requiresBatteryNotLow) 1 else 0)) * 31 + (if (requiresStorageNotLow) 1 else 0)

    override fun toString(): String {
        return "WorkConstraints(" +
                "requiredNetworkType=$requiredNetworkType" +
                ", requiresCharging=$requiresCharging" +
                ", requiresDeviceIdle=$requiresDeviceIdle" +
                ", requiresBatteryNotLow=$requiresBatteryNotLow" +
                ", requiresStorageNotLow=$requiresStorageNotLow" +
                ")"
    }

    /**
     * The order is the network type name, then the four flags as 0 or 1; createFromParcel reads in
     * exactly this order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requiredNetworkType.name)
        out.writeInt(if (requiresCharging) 1 else 0)
        out.writeInt(if (requiresDeviceIdle) 1 else 0)
        out.writeInt(if (requiresBatteryNotLow) 1 else 0)
        out.writeInt(if (requiresStorageNotLow) 1 else 0)
    }

    class WorkConstraintsCreator : Parcelable.Creator<WorkConstraints> {
        override fun createFromParcel(parcel: Parcel): WorkConstraints {
            return WorkConstraints(
                NetworkType.valueOf(parcel.readString()),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                requiresBatteryNotLow = parcel.readInt() != 0,
                requiresStorageNotLow = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WorkConstraints?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Android looks up a static field named CREATOR to unparcel this class, and JvmField
         * exposes it as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WorkConstraints> = WorkConstraintsCreator()
    }
}
