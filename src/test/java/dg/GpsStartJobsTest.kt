package dg

import aldalia.com.aldalia.AppSession
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.fragment.app.DialogFragment
import com.dorbefen.locationmanager.adapter.TSConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** GPS started from the main screen after the location permissions, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GpsStartJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    @Test
    fun `granting location from the main screen configures tracking, and the licence check refuses to start it`() {
        val main = AppSession.logInToMain().get()
        assertTrue(AppSettings.getGisToken().isNotEmpty()) // the login's geotoken
        val rationale = main.supportFragmentManager.findFragmentByTag("ConfirmDialog") as DialogFragment
        (rationale.dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppSession.waitFor { shadowOf(main).lastRequestedPermission != null })
        val location = shadowOf(main).lastRequestedPermission
        assertEquals(201, location.requestCode)
        val refusals = ShadowToast.shownToastCount() // the login started GPS already (LoginPresenter)

        shadowOf(main.application).grantPermissions(*location.requestedPermissions)
        main.onRequestPermissionsResult(201, location.requestedPermissions, IntArray(location.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(main).lastRequestedPermission.takeIf { it.requestCode == 202 }?.let { background -> // Android R on: background location on its own
            shadowOf(main.application).grantPermissions(*background.requestedPermissions)
            main.onRequestPermissionsResult(202, background.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }

        assertTrue(AppSession.waitFor { ShadowToast.shownToastCount() > refusals }) // LicenseChecker's refusal, again
        assertFalse(TSConfig.getInstance(main).enabled)
    }

    @Test
    fun `a user unblocked push starts GPS again up to the licence check`() {
        AppSession.logInToMain()
        val refusals = ShadowToast.shownToastCount()
        AppSession.push("type" to "user_unblocked")
        assertTrue(AppSession.waitFor { ShadowToast.shownToastCount() > refusals }) // LicenseChecker's refusal
    }
}
