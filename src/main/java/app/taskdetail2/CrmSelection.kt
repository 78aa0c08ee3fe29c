/*
 * A Parcelable holder for up to four optional CRM picks (company, location, asset, contact), so
 * that they can travel together in a Bundle or Intent. writeToParcel and CrmSelectionCreator must
 * handle the four fields in the same order, because a Parcel is read back strictly in the sequence
 * it was written. Any field may be null.
 */
package app.taskdetail2

import android.os.Parcel
import android.os.Parcelable
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

data class CrmSelection(
    val clientModel: CreateTaskListCompanyModel? = null,
    val locationModel: CreateTaskListLocationModel? = null,
    val assetModel: CreateTaskListAssetModel? = null,
    val contactModel: CreateTaskListContactModel? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "CrmModel(clientModel=$clientModel, locationModel=$locationModel, assetModel=$assetModel, contactModel=$contactModel)"

    /**
     * The write order is client, location, asset, contact. createFromParcel reads in exactly this
     * order, so reordering or adding a field here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(clientModel, flags)
        out.writeParcelable(locationModel, flags)
        out.writeParcelable(assetModel, flags)
        out.writeParcelable(contactModel, flags)
    }

    class CrmSelectionCreator : Parcelable.Creator<CrmSelection> {
        /**
         * Each read uses this class's class loader so that the nested Parcelable model types can
         * be resolved. A field written as null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): CrmSelection {
            return CrmSelection(
                clientModel = parcel.readParcelable(CrmSelection::class.java.classLoader),
                locationModel = parcel.readParcelable(CrmSelection::class.java.classLoader),
                assetModel = parcel.readParcelable(CrmSelection::class.java.classLoader),
                contactModel = parcel.readParcelable(CrmSelection::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CrmSelection?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrmSelection> = CrmSelectionCreator()
    }
}
