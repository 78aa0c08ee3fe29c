/*
 * Holds the editable state of one location as a Parcelable data class with mutable fields, so the
 * presenter can change it in place and pass it between screens.
 */
package app.callbacks

import android.os.Parcelable
import app.map.LocationInfo
import kotlinx.parcelize.Parcelize
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

@Parcelize
data class LocationData(
        var name: String? = null,
        var description: String? = null,
        var locationInfo: LocationInfo? = null,
        var radius: Int? = 100,
        var client: CrmItem? = null,
        var region: CrmItem? = null,
        var group: CrmItem? = null,
        var status: CrmItem? = null,
        var priority: CrmItem? = null,
        var type: CrmItem? = null,
        var owners: MutableList<CrmItem>? = null) : Parcelable
