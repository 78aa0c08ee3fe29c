/*
 * Wraps a Google Map callback so the map is kept once it is ready, then draws a single accuracy
 * circle and a single draggable pin on it. Each draw removes the previous shape first, so repeated
 * calls move the overlay instead of adding more. Calls made before onMapReady add nothing.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import aldalia.com.aldalia.R

class MapOverlayController(
    private val context: Context,
    private val callback: OnMapReadyCallback
) : OnMapReadyCallback {

    var googleMap: GoogleMap? = null
        private set

    private var accuracyCircle: Circle? = null
    private var marker: Marker? = null

    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before forwarding, so the callback can draw overlays right away.
        this.googleMap = googleMap
        callback.onMapReady(googleMap)
    }

    fun drawAccuracyCircle(position: LatLng, radius: Double) {
        accuracyCircle?.remove()
        // The radius is in metres, and the fill is blue at alpha 20 of 255, nearly transparent
        // under a 4px outline.
        accuracyCircle = googleMap?.addCircle(
            CircleOptions()
                .center(position)
                .radius(radius)
                .strokeWidth(4f)
                .strokeColor(Color.BLUE)
                .fillColor(Color.argb(20, 0, 0, 255))
        )
    }

    fun placeMarker(position: LatLng) {
        marker?.remove()
        // If googleMap is still null, the old marker is removed and the field becomes null.
        marker = googleMap?.addMarker(
            MarkerOptions()
                .icon(createBitmapDescriptor(context, R.drawable.ic_pin))
                .position(position)
                .draggable(true)
        )
    }

    // Renders a drawable resource into a bitmap so it can be used as a marker icon.
    private fun createBitmapDescriptor(context: Context, resourceId: Int): BitmapDescriptor {
        // Throws if the resource cannot be loaded.
        val vectorDrawable = ContextCompat.getDrawable(context, resourceId)!!
        // The intrinsic size has to be positive, because a drawable reporting -1 or 0 makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
