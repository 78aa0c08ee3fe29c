/*
 * Shows a static about screen with a toolbar title, a version name and code from fixed strings,
 * and the build date from BuildInfo formatted as day.month.year in the device's default locale.
 * The back button resets the parent's router.
 */
package app.presenters

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.constants.BuildInfo
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.R
import java.text.SimpleDateFormat
import java.util.Locale

class AboutUsFragment : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatTextView>(ViewIds.toolbarTitle).text = getString(R.string.settings_about)
        requireView().findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener(this::onBackClicked)
        requireView().findViewById<AppCompatTextView>(ViewIds.versionNameText).text = "2.101.0"
        requireView().findViewById<AppCompatTextView>(ViewIds.versionCodeText).text = "144"
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        requireView().findViewById<AppCompatTextView>(ViewIds.buildDateText).text = dateFormat.format(BuildInfo.BUILD_DATE)
    }

    /**
     * The cast requires the parent fragment to implement RouterProvider; any other parent throws a
     * ClassCastException when the back button is clicked.
     */
    private fun onBackClicked(v: View) {
        (parentFragment as RouterProvider).router.sendReset()
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.onResume()
    }

    /**
     * The bottom-bar delegate is released before the base class tears down the view.
     */
    override fun onDestroyView() {
        delegateBottomBar.onDestroyView()
        super.onDestroyView()
    }

    override val layoutRes get() = R.layout.fragment_about_us
}
