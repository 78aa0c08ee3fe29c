/*
 * Carries a report form field and an optional integer id through a Parcel. The field writes itself
 * first, then a 0/1 presence flag, then the id only when it is present.
 */
package app.task

import android.os.Parcel
import android.os.Parcelable
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldRemote

class FormFieldItem(
    val formField: ReportFormFieldRemote,
    val customId: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        formField.writeToParcel(out, flags)
        if (customId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(customId)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormFieldItem> {

            // Reads in the order writeToParcel writes, since Kotlin evaluates arguments left to
            // right. A flag of 0 yields null without reading a further int.
            override fun createFromParcel(parcel: Parcel) =
                FormFieldItem(
                    ReportFormFieldRemote.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

            override fun newArray(size: Int): Array<FormFieldItem?> =
                arrayOfNulls(size)
        }
    }
}
