package aldalia.com.aldalia.data.model.entities.remote.contact

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A contact picked for a new task; it travels in CrmSelection's parcel.
 */
@Parcelize
data class CreateTaskListContactModel(
    val pk: Long? = null,
    val full_name: String? = null,
    val phone_number: String? = null,
    val email: String? = null
) : Parcelable
