/*
 * Carries the starting data for a form screen across Android parcels: task, form and field ids,
 * depth, custom ids, a nested list of the same type, flags, a caption, the task status and
 * property ids. writeToParcel and the parcel constructor must handle the fields in exactly the
 * same order and types, because the parcel holds no field names. The CREATOR companion rebuilds
 * instances and also rebuilds the nested list, so nesting is written and read recursively.
 */
package app.form.model

import android.os.Parcel
import android.os.Parcelable

/**
 * customId and parentCustomId are var, so they can change after creation. The secondary
 * constructor feeds isEditable, parentName and isReadyToSubmit into isRepeatable, screenCaption
 * and isWatch.
 */
class FormResultInitialModel(
        val taskId: Long,
        val formId: Long,
        val cancelFormId: Long,
        val formFieldId: Long,
        val depth: Long,
        var customId: Long,
        var parentCustomId: Long,
        val topFieldsIds: List<FormResultInitialModel>,
        private var isRepeatable: Boolean,
        val screenCaption: String?,
        val isWatch: Boolean,
        val currentTaskStatus: TaskStatus,
        val propertiesIds: List<Long>
):Parcelable{
    /** The form the timer presenter names by its own parameter names. */
    constructor(taskId: Long, formId: Long, cancelFormId: Long, formFieldId: Long, depth: Long, customId: Long,
                parentCustomId: Long, isEditable: Boolean, subFormStack: List<FormResultInitialModel>, parentName: String?,
                isReadyToSubmit: Boolean, status: TaskStatus, fieldPropertyIds: List<Long>) : this(taskId, formId, cancelFormId,
            formFieldId, depth, customId, parentCustomId, subFormStack, isEditable, parentName, isReadyToSubmit, status, fieldPropertyIds)

    val formDepth: Long get() = depth

    val cancelReportFormId: Long get() = cancelFormId

    val title: String? get() = screenCaption

    /**
     * A companion named CREATOR gives the class the static CREATOR field that Android looks up to
     * unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<FormResultInitialModel> {
        override fun createFromParcel(parcel: Parcel): FormResultInitialModel {
            return FormResultInitialModel(parcel)
        }

        override fun newArray(size: Int): Array<FormResultInitialModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(taskId)
        parcel.writeLong(formId)
        parcel.writeLong(cancelFormId)
        parcel.writeLong(formFieldId)
        parcel.writeLong(depth)
        parcel.writeLong(customId)
        parcel.writeLong(parentCustomId)
        parcel.writeTypedList(topFieldsIds)
        parcel.writeByte(if (isRepeatable) 1 else 0)
        parcel.writeString(screenCaption)
        parcel.writeByte(if (isWatch) 1 else 0)
        // The status is stored by its enum name, so a renamed TaskStatus constant makes valueOf
        // throw on read.
        parcel.writeString(currentTaskStatus.name)
        parcel.writeLongList(propertiesIds)
    }

    /**
     * A null nested list is read back as an empty list, and a null status string falls back to
     * NONE.
     */
    constructor(parcel: Parcel):this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.createTypedArrayList(CREATOR) ?: emptyList(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            TaskStatus.valueOf(parcel.readString() ?: TaskStatus.NONE.name),
            parcel.readLongList()
    )

    override fun toString(): String {
        return "FormResultInitialModel(" +
                "taskId=$taskId, " +
                "formId=$formId, " +
                "cancelFormId=$cancelFormId, " +
                "formFieldId=$formFieldId, " +
                "depth=$depth, " +
                "customId=$customId, " +
                "parentCustomId=$parentCustomId, " +
                "topFieldsIds=$topFieldsIds, " +
                "isRepeatable=$isRepeatable, " +
                "screenCaption=$screenCaption, " +
                "isWatch=$isWatch, " +
                "currentTaskStatus=$currentTaskStatus, " +
                "propertiesIds=$propertiesIds)"
    }
}
