package app.gps2

import gps.GpsFacade
import io.reactivex.Observable

/*
 * The GPS presenter reads the facade's streams and network flag in call form, and takes the
 * streams' values as non-null (RxJava emits no nulls).
 */
fun GpsFacade.getGpsStatus() = gpsStatus

@Suppress("UNCHECKED_CAST")
fun GpsFacade.getGpsLocation() = gpsLocation as Observable<Pair<Number, Number>>

@Suppress("UNCHECKED_CAST")
fun GpsFacade.getLocationStrings() = locationStrings as Observable<Pair<String, String>>

fun GpsFacade.isNetworkConnected() = isNetworkConnected
