package app.injection2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import app.db.entity.LocalInputType
import app.form.model.CurrentReportFormResultModel
import app.media.FileManager
import app.media.FileNameGenerator
import app.navigation.screens.NetworkMonitor
import app.storage.DirectoryProvider
import app.tasks.EpicDataSource
import app.tasks.UploadingTasksTracker
import dg.AppSettings
import io.reactivex.Completable
import io.reactivex.Maybe
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The upload of a task's stored results waits for a network, and for Wi-Fi when the "sending data" setting is 1. */
@RunWith(RobolectricTestRunner::class)
class TaskUploadNetworkRuleTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val uploaded = mutableListOf<Long>()

    /** The local store holds one photo result of task 1001; the upload of each result is recorded. */
    private val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EpicDataSource::class.java)) { _, method, args ->
        when (method.name) {
            "observeEpics" -> Maybe.just(listOf(CurrentReportFormResultModel(1, 1001, 1, 107, "photo.jpg", 0, 0, 0, LocalInputType.PHOTO, "", 4)))
            "syncEpicTasks" -> Completable.fromAction { uploaded += (args[0] as CurrentReportFormResultModel).resultId }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as EpicDataSource

    private fun uploadOn(transport: Int?): List<Long> {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        connectivity.clearAllNetworks()
        if (transport != null) {
            val network = ShadowNetwork.newInstance(1)
            connectivity.addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
            connectivity.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })
        }
        val repository = TaskUploadRepository(store, UploadingTasksTracker(), FileManager(context, FileNameGenerator(), DirectoryProvider(context)))
        ScreenInjector.injectListener(repository, NetworkMonitor(context))
        uploaded.clear()
        repository.getAllCurrentReportFormResultModel().blockingAwait()
        return uploaded.toList()
    }

    @Test
    fun `results go up on any network by default, on Wi-Fi only when the setting is 1, and never without a network`() {
        AppSettings.setSendingDataPreference(0)
        assertEquals(listOf(1L), uploadOn(NetworkCapabilities.TRANSPORT_CELLULAR))
        assertEquals(emptyList<Long>(), uploadOn(null))

        AppSettings.setSendingDataPreference(1)
        assertEquals(emptyList<Long>(), uploadOn(NetworkCapabilities.TRANSPORT_CELLULAR))
        assertEquals(listOf(1L), uploadOn(NetworkCapabilities.TRANSPORT_WIFI))
    }
}
