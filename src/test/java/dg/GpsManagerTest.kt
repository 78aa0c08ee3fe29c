package dg

import aldalia.com.aldalia.App
import android.os.Looper
import com.dorbefen.locationmanager.adapter.TSConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GpsManagerTest {

    @Test
    fun initConfiguresTrackingButTheLicenceCheckRefusesToStartIt() {
        val context = RuntimeEnvironment.getApplication()
        AppSettings.setGisToken("gis-token")

        // MainActivity's start of GPS: TrackingConfigurator commits the config, then the SDK's start
        // runs the tree's LicenseChecker, which finds no licence key in the manifest.
        GpsManager.init(context)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(TSConfig.getInstance(context).enabled)
        // LicenseChecker's refusal path: its error box, posted to the main thread.
        assertNotNull(ShadowToast.getLatestToast())
    }
}
