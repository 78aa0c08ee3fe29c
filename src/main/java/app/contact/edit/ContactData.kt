/*
 * Holds the fields of a contact being edited and flattens them into an Android Parcel so they can
 * be rebuilt elsewhere. writeToParcel writes the four strings first. Each single CrmItem field
 * then gets an int flag (0 for null, 1 for present) followed by the item, and each list gets a
 * flag, its size and its items. ContactDataCreator reads the same sequence back in the same order,
 * so adding, removing or reordering a field means changing both methods together, or every later
 * value is read from the wrong position.
 */
package app.contact.edit

import android.os.Parcel
import android.os.Parcelable
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

/**
 * All twelve fields are nullable vars that default to null, so ContactData() is an empty form that
 * callers can fill in later; as a data class, equality compares every field, including list
 * contents.
 */
data class ContactData(
    var name: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var description: String? = null,
    var job: CrmItem? = null,
    var speciality: CrmItem? = null,
    var location: MutableList<CrmItem>? = null,
    var client: MutableList<CrmItem>? = null,
    var status: CrmItem? = null,
    var type: CrmItem? = null,
    var priority: CrmItem? = null,
    var owners: MutableList<CrmItem>? = null
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(email)
        out.writeString(phoneNumber)
        out.writeString(description)
        // The flag comes before the item so the reader knows whether to call CrmItem's creator;
        // job is a mutable property, so the null check cannot smart-cast it and the safe call
        // stays.
        if (job == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            job?.writeToParcel(out, flags)
        }

        if (speciality == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            speciality?.writeToParcel(out, flags)
        }

        // Two locations are written as 1, 2, item, item; a null list is a single 0, while an empty
        // list is 1, 0 and reads back as an empty list rather than null.
        if (location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(location!!.size)
            for (item in location!!) {
                item.writeToParcel(out, flags)
            }
        }

        if (client == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(client!!.size)
            for (item in client!!) {
                item.writeToParcel(out, flags)
            }
        }

        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            status?.writeToParcel(out, flags)
        }

        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            type?.writeToParcel(out, flags)
        }

        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            priority?.writeToParcel(out, flags)
        }

        if (owners == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(owners!!.size)
            for (item in owners!!) {
                item.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Reached through CREATOR below, with the parcel positioned at the data that writeToParcel
     * produced.
     */
    class ContactDataCreator : Parcelable.Creator<ContactData> {
        override fun createFromParcel(parcel: Parcel): ContactData {
            val name = parcel.readString()
            val email = parcel.readString()
            val phoneNumber = parcel.readString()
            val description = parcel.readString()

            // Any nonzero flag counts as present; the next flag is read right after, so CrmItem's
            // creator must consume exactly what its writeToParcel wrote.
            val job = if (parcel.readInt() == 0) {
                null
            } else {
                CrmItem.CREATOR.createFromParcel(parcel)
            }

            val speciality = if (parcel.readInt() == 0) {
                null
            } else {
                CrmItem.CREATOR.createFromParcel(parcel)
            }

            val location = if (parcel.readInt() == 0) {
                null
            } else {
                // The size both pre-sizes the ArrayList and bounds the loop; a size of 0 gives an
                // empty list.
                val length: Int = parcel.readInt()
                val list = ArrayList<CrmItem>(length)
                for (i in 0 until length) {
                    list.add(CrmItem.CREATOR.createFromParcel(parcel))
                }
                list
            }

            val client = if (parcel.readInt() == 0) {
                null
            } else {
                val length: Int = parcel.readInt()
                val list = ArrayList<CrmItem>(length)
                for (i in 0 until length) {
                    list.add(CrmItem.CREATOR.createFromParcel(parcel))
                }
                list
            }

            val status = if (parcel.readInt() == 0) {
                null
            } else {
                CrmItem.CREATOR.createFromParcel(parcel)
            }

            val type = if (parcel.readInt() == 0) {
                null
            } else {
                CrmItem.CREATOR.createFromParcel(parcel)
            }

            val priority = if (parcel.readInt() == 0) {
                null
            } else {
                CrmItem.CREATOR.createFromParcel(parcel)
            }

            val owners = if (parcel.readInt() == 0) {
                null
            } else {
                val length: Int = parcel.readInt()
                val list = ArrayList<CrmItem>(length)
                for (i in 0 until length) {
                    list.add(CrmItem.CREATOR.createFromParcel(parcel))
                }
                list
            }

            return ContactData(
                name, email, phoneNumber, description,
                job, speciality, location, client,
                status, type, priority, owners
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<ContactData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactData> = ContactDataCreator()
    }
}
