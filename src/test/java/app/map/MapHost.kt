package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The map a device hands the location picker. Robolectric has no Play services to draw one, so this
 * shadow of SupportMapFragment hands the picker a GoogleMap at once, on a renderer that draws nothing
 * and keeps what the picker sets on it (its marker drag listener); [drag] drops the marker as a user's
 * finger would. `@Config(shadows = [MapHost::class])`.
 */
@Implements(SupportMapFragment::class)
class MapHost {

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        CameraUpdateFactory.zza(renderer(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(renderer(com.google.android.gms.internal.maps.zzi::class.java))
        callback.onMapReady(GoogleMap(renderer(IGoogleMapDelegate::class.java) { method, args ->
            if (method.name == "setOnMarkerDragListener") dragListener = args[0]
            null
        }))
    }

    companion object {
        private var dragListener: Any? = null

        /**
         * Play services' version in the app's meta-data, as the manifest merger puts it on a device
         * (the maps library checks it before it makes a map). Per test: the project's manifest leaves it out.
         */
        fun install() {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            val info = org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
            info.metaData = (info.metaData ?: android.os.Bundle()).apply {
                putInt("com.google.android.gms.version", app.resources.getInteger(com.google.android.gms.common.R.integer.google_play_services_version))
            }
        }

        /** Drops the picker's marker at [to]. */
        fun drag(to: LatLng) {
            val wrapper = dragListener!! // the map's own wrapper around the picker's listener
            val field = wrapper.javaClass.declaredFields.first { GoogleMap.OnMarkerDragListener::class.java.isAssignableFrom(it.type) }
            field.isAccessible = true
            val marker = Marker(renderer(com.google.android.gms.internal.maps.zzx::class.java) { method, _ ->
                if (method.returnType == LatLng::class.java) to else null
            })
            (field.get(wrapper) as GoogleMap.OnMarkerDragListener).onMarkerDragEnd(marker)
        }

        /** A renderer part of [type] that draws nothing: [answer] first, else a part of the same kind or zero. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> renderer(type: Class<T>, answer: (java.lang.reflect.Method, Array<Any?>) -> Any? = { _, _ -> null }): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                val given = args ?: arrayOf()
                when (method.name) {
                    "equals" -> self === given[0]
                    "hashCode" -> System.identityHashCode(self)
                    "toString" -> type.simpleName
                    else -> answer(method, given) ?: when (val r = method.returnType) {
                        java.lang.Boolean.TYPE -> false
                        Integer.TYPE -> 0
                        java.lang.Float.TYPE -> 0f
                        java.lang.Double.TYPE -> 0.0
                        java.lang.Long.TYPE -> 0L
                        else -> if (r.isInterface) renderer(r) else null
                    }
                }
            } as T
    }
}

/** The device's geocoder, which names the point the pin is dropped on: [place], as the test sets it. `@Config(shadows = [DeviceGeocoder::class])`. */
@Implements(android.location.Geocoder::class)
class DeviceGeocoder {

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<android.location.Address> = listOfNotNull(place)

    companion object {
        var place: android.location.Address? = null
    }
}

/**
 * The device's fused location provider, which hands the app the last known location, as the test sets it
 * with [at]. Robolectric has no Play services to run the provider. `@Config(shadows = [DeviceLocation::class])`.
 */
@Implements(com.google.android.gms.location.LocationServices::class)
class DeviceLocation {

    companion object {
        private var last: android.location.Location? = null

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: android.content.Context): com.google.android.gms.location.FusedLocationProviderClient {
            val type = com.google.android.gms.location.FusedLocationProviderClient::class.java
            return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
                if (method.name == "getLastLocation") com.google.android.gms.tasks.Tasks.forResult(last) else throw UnsupportedOperationException(method.name)
            } as com.google.android.gms.location.FusedLocationProviderClient
        }

        /** A last known location at [latitude], [longitude]. */
        fun at(latitude: Double, longitude: Double) {
            last = android.location.Location("fused").apply { this.latitude = latitude; this.longitude = longitude }
        }
    }
}
