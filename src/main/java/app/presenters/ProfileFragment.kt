/*
 * Shows a user's profile as the view side of ProfilePresenter. onCreate injects the presenter
 * through a profile component built with the parent fragment's router, and onViewCreated routes
 * clicks to presenter methods. The presenter sends the name, company, start date, avatar, GPS
 * status, timesheet visibility and offline state back through the ProfileView overrides. When
 * logout completes, StartActivity starts with a cleared task and the current activity finishes.
 * Two paths share a file from the app's files directory through FileProvider and a system chooser.
 */
package app.presenters

import app.taskdetail.getRouter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import extensions.hide
import extensions.show
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.ui.mvp.ProfilePresenter
import app.ui.mvp.ProfileView
import java.io.File
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.start.StartActivity

class ProfileFragment : BaseFragment(), ProfileView {

    /**
     * Reads the lateinit presenter, so it throws UninitializedPropertyAccessException if used
     * before onCreate injects it.
     */
    val presenterView: ProfilePresenter
        get() = presenter

    @Inject
    lateinit var presenter: ProfilePresenter

    override val layoutRes get() = layoutId

    private val layoutId = R.layout.fragment_profile

    override fun showUserAvatar(avatar: String, text: String) {
        glideManager.loadAvatar(
            requireView().findViewById<AppCompatImageView>(R.id.ivUser),
            avatar,
            text
        )

    }

    /**
     * Offline switches the logout button to the disabled icon and the transparent accent color;
     * only the icon and text color change.
     */
    override fun setOffline(offline: Boolean) {
        if (offline) showLogoutDisabled() else showLogoutEnabled()
    }

    /**
     * Passes back handling to the presenter and returns false every time.
     */
    override fun isBackEnabled(): Boolean {
        presenter.navigateBack()
        return false
    }

    /**
     * Shares UploadFileLog.txt from filesDir. getUriForFile throws IllegalArgumentException when
     * the file's directory is not among the provider's configured paths.
     */
    override fun showErrorView() {

        val uri = FileProvider.getUriForFile(
            requireActivity(),
            requireActivity().packageName + ".fileprovider",
            File(requireActivity().filesDir, "UploadFileLog.txt")
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        // The wildcard MIME type lets apps for any content type appear in the chooser.
        shareIntent.type = "*/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

        startActivity(Intent.createChooser(shareIntent, getString(R.string.send_log_files)))
    }

    override fun showTimesheetScreen() {
        requireView().findViewById<LinearLayout>(R.id.layoutTimeSheet).also {
            it.show()
        }
    }

    /**
     * commType is a string resource id, resolved with getString.
     */
    override fun showCommunicationType(commType: Int) {
        requireView().findViewById<AppCompatTextView>(R.id.tvTypeOfCommunication).also { tv ->
            tv.text = getString(commType)
        }
    }

    override fun hideTimesheetScreen() {
        requireView().findViewById<LinearLayout>(R.id.layoutTimeSheet).also {
            it.hide()
        }
    }

    override fun showCompanyName(text: String) {
        requireView().findViewById<AppCompatTextView>(R.id.tvCompanyName).also { tv ->
            tv.text = text
        }
    }

    override fun showStartDate(text: String) {
        requireView().findViewById<AppCompatTextView>(R.id.tvStartDate).also { tv ->
            tv.text = text
        }
    }

    override fun showFullName(text: String) {
        requireView().findViewById<AppCompatTextView>(R.id.tvUserName).also { tv ->
            tv.text = text
        }
    }

    /**
     * The two texts come from lazy strings below, resolved on first call.
     */
    override fun setGpsEnabled(value: Boolean) {
        requireView().findViewById<AppCompatTextView>(R.id.tvGpsStatus).also { status ->
            status.text = if (value) gpsEnableText else gpsDisableText
        }
    }

    /**
     * The value sets whether btnRetry is enabled; its visibility is not changed.
     */
    override fun setLoadErrorVisible(value: Boolean) {
        requireView().findViewById<AppCompatTextView>(R.id.btnRetry).also { status ->
            status.isEnabled = value
        }
    }

    override fun onLogoutComplete() {
        delegateBottomBar.a()
        val intent = Intent(context, StartActivity::class.java)
        // CLEAR_TOP with NEW_TASK removes activities above an existing StartActivity, and finish
        // drops the current one, so Back cannot return to the profile.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (App.instance)
            .getProfileComponent((parentFragment as RouterProvider).getRouter()).a(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        App.instance.orderListComponent()
        super.onDestroy()
    }

    override fun onPause() {
        delegateBottomBar.d()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.f(this)
        super.onViewCreated(view, savedInstanceState)

        // Here btnRetry starts logout; setLoadErrorVisible and setOffline change this same button.
        requireView().findViewById<AppCompatTextView>(R.id.btnRetry).setOnClickListener {
            presenter.onLogoutClicked()
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivRetry).setOnClickListener {
            presenter.onReady()
        }

        // The button and the status text both start the same GPS action.
        requireView().findViewById<AppCompatTextView>(R.id.btnLongClickBtn).setOnClickListener {
            presenter.onGpsClicked()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvGpsStatus).setOnClickListener {
            presenter.onGpsClicked()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvChevron).setOnClickListener {
            presenter.openProfileScreen()
        }

        requireView().findViewById<LinearLayout>(R.id.layoutTimeSheet).setOnClickListener {
            presenter.onTimesheetClicked()
        }

        requireView().findViewById<AppCompatTextView>(R.id.showProgress).setOnClickListener {
            presenter.showProgress()
        }

        requireView().findViewById<LinearLayout>(R.id.llReportContainer).setOnClickListener {
            presenter.onReportsClicked()
        }

        // Tapping the avatar shares location.txt from filesDir through shareFile.
        requireView().findViewById<AppCompatImageView>(R.id.ivUser).setOnClickListener {
            shareFile(File(requireActivity().filesDir, "location.txt"))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Same sharing flow as showErrorView, for any file under a path the provider exposes.
     */
    private fun shareFile(file: File) {
        val uri = FileProvider.getUriForFile(
            requireActivity(),
            requireActivity().packageName + ".fileprovider",
            file
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "*/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

        startActivity(Intent.createChooser(shareIntent, getString(R.string.send_log_files)))
    }


    /**
     * The lazy getString needs an attached fragment on first use; the result is cached after that.
     */
    private val gpsDisableText by lazy {
        getString(R.string.settings_gps_status_disable)
    }

    private val gpsEnableText by lazy {
        getString(R.string.settings_gps_status_enable)
    }

    /**
     * Resolved once from nonNullContext; this transparent variant colors the logout text in the
     * disabled state.
     */
    private val transparentAccentColor: Int by lazy {
        ContextCompat.getColor(nonNullContext, R.color.colorAccent_transparent_40)
    }

    private val accentColor: Int by lazy {
        ContextCompat.getColor(nonNullContext, R.color.colorAccent)
    }

    /**
     * Uses view?. so it does nothing when called without a view, unlike the requireView calls
     * elsewhere.
     */
    private fun showLogoutEnabled() {
        view?.findViewById<AppCompatTextView>(R.id.btnRetry)?.also {
            it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_logout, 0, 0, 0)
            it.setTextColor(accentColor)
        }
    }

    private fun showLogoutDisabled() {
        view?.findViewById<AppCompatTextView>(R.id.btnRetry)?.also {
            it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_logout_disable, 0, 0, 0)
            it.setTextColor(transparentAccentColor)
        }
    }
}
