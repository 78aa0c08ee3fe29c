/*
 * Holds an asset's editable fields as nullable strings and CrmItem references and makes them
 * Parcelable by hand. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must always
 * change together. Each nullable CrmItem field and the owners list is preceded by an int flag, 0
 * for null and 1 for present, while strings rely on Parcel's own null handling.
 */
package app.asset

import android.os.Parcel
import android.os.Parcelable
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

data class AssetData(
    var name: String? = null,
    var internalAddress: String? = null,
    var description: String? = null,
    var location: CrmItem? = null,
    var client: CrmItem? = null,
    var status: CrmItem? = null,
    var type: CrmItem? = null,
    var model: CrmItem? = null,
    var productionDate: String? = null,
    var installationDate: String? = null,
    var warrantyEndDate: String? = null,
    var serialNumber: String? = null,
    var contract: String? = null,
    var inventoryNumber: String? = null,
    var owners: MutableList<CrmItem>? = null
): Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeString(internalAddress)
            writeString(description)
            // Each CrmItem gets a presence flag because its own writeToParcel is only called on a
            // non-null value; the reader checks this flag before calling CrmItem.CREATOR.
            if (location == null) writeInt(0) else {
                writeInt(1)
                location?.writeToParcel(out, flags)
            }
            if (client == null) writeInt(0) else {
                writeInt(1)
                client?.writeToParcel(out, flags)
            }
            if (status == null) writeInt(0) else {
                writeInt(1)
                status?.writeToParcel(out, flags)
            }
            if (type == null) writeInt(0) else {
                writeInt(1)
                type?.writeToParcel(out, flags)
            }
            if (model == null) writeInt(0) else {
                writeInt(1)
                model?.writeToParcel(out, flags)
            }
            writeString(productionDate)
            writeString(installationDate)
            writeString(warrantyEndDate)
            writeString(serialNumber)
            writeString(contract)
            writeString(inventoryNumber)
            // Owners are written as flag, count, then each item: two owners give 1, 2, item, item,
            // and an empty list gives 1, 0, which reads back as an empty list rather than null.
            if (owners == null) writeInt(0) else {
                writeInt(1)
                writeInt(owners!!.size)
                for (owner in owners!!) {
                    owner.writeToParcel(out, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<AssetData> {
        override fun createFromParcel(parcel: Parcel): AssetData {
            // Reads follow the write order field by field; swapping any two would shift every
            // later value and misread ints as strings.
            return AssetData(
                name = parcel.readString(),
                internalAddress = parcel.readString(),
                description = parcel.readString(),
                location = if (parcel.readInt() == 0) null else CrmItem.CREATOR.createFromParcel(parcel),
                client = if (parcel.readInt() == 0) null else CrmItem.CREATOR.createFromParcel(parcel),
                status = if (parcel.readInt() == 0) null else CrmItem.CREATOR.createFromParcel(parcel),
                type = if (parcel.readInt() == 0) null else CrmItem.CREATOR.createFromParcel(parcel),
                model = if (parcel.readInt() == 0) null else CrmItem.CREATOR.createFromParcel(parcel),
                productionDate = parcel.readString(),
                installationDate = parcel.readString(),
                warrantyEndDate = parcel.readString(),
                serialNumber = parcel.readString(),
                contract = parcel.readString(),
                inventoryNumber = parcel.readString(),
                owners = if (parcel.readInt() == 0) null else {
                    // The count written by writeToParcel sizes the list, and the loop reads
                    // exactly that many CrmItems.
                    val dataSize = parcel.readInt()
                    val ocList = ArrayList<CrmItem>(dataSize)
                    0.until(dataSize).forEach { _ ->
                        ocList.add(CrmItem.CREATOR.createFromParcel(parcel))
                    }
                    ocList
                }
            )
        }

        override fun newArray(size: Int): Array<AssetData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetData> = Creator()
    }

}
