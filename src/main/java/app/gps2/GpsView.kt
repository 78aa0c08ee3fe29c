/*
 * Display callbacks that GpsPresenter drives. Counts, coordinates and satellite details arrive as
 * preformatted strings, and states arrive as booleans.
 */
package app.gps2

import app.access.TaskView

interface GpsView : TaskView {

    fun showMessage(stringResId :Int)

    fun setGpsEnabled(gpsEnabled : Boolean)

    fun showSatelliteCount(text : String)

    fun showBlackBoxCount(count: String)

    fun showGpsService(enabled : Boolean)

    fun showGpsStatus(isEnabled : Boolean)

    fun showSatelliteInfo(stats: String)

    fun showCoordinates(it: String)

    fun showNetworkState(connected : Boolean)

}
