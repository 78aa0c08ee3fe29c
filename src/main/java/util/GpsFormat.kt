package util

import kotlin.math.abs

/** Writes a coordinate in the form of the EXIF GPS tags. */
object GpsFormat {

    /** Degrees, minutes and seconds as EXIF rationals: "d/1,m/1,s/1000". */
    fun coordinate(value: Double): String {
        val degrees = abs(value)
        val d = degrees.toInt()
        val minutes = (degrees - d) * 60
        val m = minutes.toInt()
        val s = Math.round((minutes - m) * 60 * 1000)
        return "$d/1,$m/1,$s/1000"
    }

    fun latitudeRef(latitude: Double): String = if (latitude < 0) "S" else "N"

    fun longitudeRef(longitude: Double): String = if (longitude < 0) "W" else "E"
}
