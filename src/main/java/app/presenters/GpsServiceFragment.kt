/*
 * Shows the GPS service status screen and forwards its controls to an injected GpsPresenter, which
 * calls back through the GpsView methods. The dependency component is built from the parent's
 * router in onCreate and cleared in onDestroy, so the presenter can be used only between those two
 * calls. Status icons are tinted with the enabled or disabled color. The send-logs button switches
 * between a dimmed, unclickable loading state and its normal state when log sending starts, when a
 * message arrives, or when the network state changes.
 */
package app.presenters

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import aldalia.com.aldalia.R.id as ViewIds
import app.gps2.GpsPresenter
import app.gps2.GpsView
import app.injection3.BaseFragment
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import javax.inject.Inject

class GpsServiceFragment : BaseFragment(), GpsView {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter is set before the base class's
        // setup runs; the parent must implement RouterProvider, or the cast throws.
        App.getInstance().getGpsServiceComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        App.getInstance().clearGpsServiceComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(ViewIds.toolbarTitle).text = getString(R.string.settings_gps_service)
        // The back button is wired to onGpsClicked, which stops the presenter.
        requireView().findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener(this::onGpsClicked)
        requireView().findViewById<AppCompatTextView>(ViewIds.sendLogsButton).setOnClickListener(this::onSendLogsClicked)
        // Every change of the switch, including one made through setGpsEnabled, reaches
        // presenter.setRecording.
        requireView().findViewById<Switch>(ViewIds.gpsSwitch).setOnCheckedChangeListener { _, isChecked ->
            onGpsToggled(isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.onResume()
    }

    override fun onDestroyView() {
        delegateBottomBar.onDestroyView()
        super.onDestroyView()
    }

    @Inject
    lateinit var presenter: GpsPresenter

    /**
     * Each color is resolved on first use, when a context is available, and then cached for the
     * fragment's lifetime.
     */
    private val disabledColor: Int by lazy { ContextCompat.getColor(getNonNullContext(), R.color.disable_status) }
    private val enabledColor: Int by lazy { ContextCompat.getColor(getNonNullContext(), R.color.enable_status) }
    private val dimmedColor: Int by lazy { ContextCompat.getColor(getNonNullContext(), R.color.black_alpha_thirty) }
    private val textColor: Int by lazy { ContextCompat.getColor(getNonNullContext(), R.color.textBlack) }

    private fun getStatusColor(isEnabled: Boolean) = if (isEnabled) enabledColor else disabledColor

    /**
     * Starts sending the archive and puts the button into its loading state; it stays unclickable
     * until showInvokeActivity or showNetworkState(true) restores it.
     */
    fun sendLogFiles() {
        presenter.sendArchive(requireContext())
        requireView().findViewById<AppCompatTextView>(ViewIds.sendLogsButton).setTextColor(dimmedColor)
        requireView().findViewById<AppCompatTextView>(ViewIds.sendLogsButton).setText(R.string.loading_files)
        requireView().findViewById<AppCompatTextView>(ViewIds.sendLogsButton).isClickable = false
    }

    private fun onSendLogsClicked(v: View) {
        sendLogFiles()
    }

    private fun onGpsToggled(isChecked: Boolean) {
        presenter.setRecording(isChecked)
    }

    private fun onGpsClicked(v: View) {
        presenter.stop()
    }

    override val layoutRes get() = R.layout.fragment_gps_service

    override fun showMessage(messageId: Int) {
        // Posting to the main looper runs the toast and the button reset on the main thread,
        // whichever thread calls showMessage.
        Handler(Looper.getMainLooper()).post {
            showInvokeActivity(messageId)
        }
    }

    override fun showBlackBoxCount(countText: String) {
        requireView().findViewById<AppCompatTextView>(ViewIds.blackBoxCountText).text = countText
    }

    override fun showCoordinates(coordinates: String) {
        requireView().findViewById<AppCompatTextView>(ViewIds.coordinatesText).text = coordinates
    }

    override fun showGpsService(isEnabled: Boolean) {
        requireView().findViewById<AppCompatImageView>(ViewIds.gpsServiceIcon).setColorFilter(getStatusColor(isEnabled))
    }

    override fun showNetworkState(isEnabled: Boolean) {
        requireView().findViewById<AppCompatImageView>(ViewIds.networkStateIcon).setColorFilter(getStatusColor(isEnabled))
        // Each branch sets the click state and returns the color passed to setTextColor, so
        // network off both dims and disables the button, and network on restores both.
        requireView().findViewById<AppCompatTextView>(ViewIds.sendLogsButton).setTextColor(if (isEnabled) {
            requireView().findViewById<AppCompatTextView>(ViewIds.sendLogsButton).isClickable = true
            textColor
        } else {
            requireView().findViewById<AppCompatTextView>(ViewIds.sendLogsButton).isClickable = false
            dimmedColor
        })
    }

    override fun setGpsEnabled(isEnabled: Boolean) {
        // Setting isChecked fires the switch's change listener when the state changes, which calls
        // presenter.setRecording with the same value.
        requireView().findViewById<Switch>(ViewIds.gpsSwitch).isChecked = isEnabled
    }

    override fun showGpsStatus(isEnabled: Boolean) {
        requireView().findViewById<AppCompatImageView>(ViewIds.gpsStatusIcon).setColorFilter(getStatusColor(isEnabled))
    }

    private fun showInvokeActivity(messageId: Int) {
        // After the toast, the send-logs button gets back its normal text, color and clickability.
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
        requireView().findViewById<AppCompatTextView>(ViewIds.sendLogsButton).setTextColor(textColor)
        requireView().findViewById<AppCompatTextView>(ViewIds.sendLogsButton).setText(R.string.send_log_files)
        requireView().findViewById<AppCompatTextView>(ViewIds.sendLogsButton).isClickable = true
    }

    override fun showSatelliteCount(countText: String) {
        requireView().findViewById<AppCompatTextView>(ViewIds.satelliteCountText).text = countText
    }

    override fun showSatelliteInfo(date: String) {
        requireView().findViewById<AppCompatTextView>(ViewIds.satelliteDateText).text = date
    }

    fun getPresenterSafe() = presenter
}
