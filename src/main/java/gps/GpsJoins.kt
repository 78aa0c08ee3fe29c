package gps

import app.device.GpsWatchers
import app.logs.LogExporter
import app.task.status.TaskStatusInteractor
import connectivity.ConnectionState
import io.reactivex.Flowable
import io.reactivex.Observable

/*
 * The use case reads the GPS streams in property form (as nullable values); the facade reads the
 * network state under its connection names and the log export as createLog.
 */
@Suppress("UNCHECKED_CAST")
internal val GpsWatchers.blackBoxWatcher get() = getBlackBoxWatcher() as Observable<Int?>

@Suppress("UNCHECKED_CAST")
internal val GpsWatchers.coordinateWatcher get() = getCoordinateWatcher() as Observable<Pair<Double?, Double?>?>

@Suppress("UNCHECKED_CAST")
internal val GpsWatchers.satellitesWatcher get() = getSatellitesWatcher() as Observable<Pair<String?, String?>?>

@Suppress("UNCHECKED_CAST")
internal val GpsWatchers.gpsEnableWatcher get() = getGpsEnableWatcher() as Observable<Boolean?>

@Suppress("UNCHECKED_CAST")
internal val GpsWatchers.statusWatcher get() = getStatusWatcher() as Observable<Boolean?>

internal val TaskStatusInteractor.isConnected get() = isEnabled()

@Suppress("UNCHECKED_CAST")
internal fun TaskStatusInteractor.observeNetworkState() = observeStatus() as Flowable<ConnectionState?>

internal fun LogExporter.createLog(text: String) = exportLog(text)
