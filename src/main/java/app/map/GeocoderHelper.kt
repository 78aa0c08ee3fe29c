/*
 * Wraps Android's Geocoder, fixed to the default locale, to turn coordinates into a one-line
 * address and text into the first matching Address.
 */
package app.map

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.text.TextUtils
import java.util.Locale

class GeocoderHelper(context: Context) {

    private val geocoder = Geocoder(context, Locale.getDefault())

    private fun joinNonEmpty(set: Set<String?>) =
        TextUtils.join(" ", set.filter { !it.isNullOrEmpty() })

    fun getAddressFromLocation(
        latitude: Double,
        longitude: Double
    ): String {
        // A null or empty lookup result leaves address null, so every field is null and the joined
        // string is empty.
        val address = geocoder.getFromLocation(latitude, longitude, 1)
            ?.firstOrNull()

        // setOf keeps order and drops repeats, so an equal thoroughfare and feature name appear
        // only once.
        return joinNonEmpty(
            setOf(
                address?.countryName,
                address?.locality ?: address?.adminArea,
                address?.thoroughfare,
                address?.featureName
            )
        )
    }

    fun getLocationFromName(
        address: String,
    ): Address? {
        return geocoder.getFromLocationName(address, 1)?.firstOrNull()
    }


}
