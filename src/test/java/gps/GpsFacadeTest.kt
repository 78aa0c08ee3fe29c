package gps

import app.device.GpsWatchers
import app.logs.LogExporter
import app.media.FileManager
import app.media.FileNameGenerator
import app.storage.DirectoryProvider
import app.task.status.TaskStatusInteractor
import app.tasks.SyncController
import connectivity.ConnectionState
import data.upload.EventUploader
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.schedule.SchedulerProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GpsFacadeTest {

    private val uploaded = ArrayList<Pair<String, String>>()

    private val uploader = object : EventUploader {
        override fun sendEventInfos(data: List<app.eventinfo.EventInfo>) = Completable.complete()
        override fun uploadLogFile(file: File): Completable {
            uploaded.add(file.name to file.readText())
            return Completable.complete()
        }
        override fun sendLogTasks(data: List<app.localdata.TimeSheetTask>) = Completable.complete()
        override fun sendLogDays(data: List<app.localdata.TimeSheetTaskDraft>) = Completable.complete()
    }

    private val network = object : SyncController {
        var connected = false
        override fun isSyncing() = connected
        override fun stopSync() {}
        override fun startSync() {}
        override fun observeSyncState(): Flowable<ConnectionState> = Flowable.empty()
        override fun observeSyncEvents(): Flowable<ConnectionState> = Flowable.just(ConnectionState.CONNECTED)
    }

    private fun facade(): GpsFacade {
        val context = RuntimeEnvironment.getApplication()
        val watchers = GpsWatchers(Observable.just(true), Observable.never(), Observable.never(), Observable.just(3), Observable.just(false))
        val fileManager = FileManager(context, FileNameGenerator(), DirectoryProvider(context))
        return GpsFacade(GpsServiceUseCase(watchers), TaskStatusInteractor(network, schedulers), LogExporter(uploader, fileManager))
    }

    private val schedulers = object : SchedulerProvider {
        override fun ui() = AndroidSchedulers.mainThread()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
    }

    @Test
    fun `send log files uploads the log as a text file and deletes it afterwards`() {
        facade().createLog("gps log").test().assertComplete()

        assertEquals(1, uploaded.size)
        assertEquals("gps log", uploaded[0].second)
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, uploaded[0].first).exists())
    }

    @Test
    fun `the network state is the connection monitor's`() {
        val facade = facade()
        assertFalse(facade.isNetworkConnected)
        network.connected = true
        assertEquals(true, facade.isNetworkConnected)
        facade.observeNetworkState().test().assertValue(ConnectionState.CONNECTED)
    }
}
