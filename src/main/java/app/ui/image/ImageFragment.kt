/*
 * Shows one image, loaded by URL, with its background and status bar dark or light as set by the
 * creation arguments. The presenter comes from an image subcomponent built with the parent
 * fragment's router, and onDestroy releases that component. The bottom bar is hidden while the
 * fragment runs. onDestroyView shows it again and resets the status bar to white with dark icons.
 * Back presses and the toolbar's left button both call presenter.goBack.
 */
package app.ui.image

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import moxy.presenter.ProvidePresenter
import image.GlideRequestsHelper
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_image.*
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import app.injection3.BaseFragment
import app.injection3.RouterProvider

class ImageFragment : BaseFragment(), ImageView2 {

	companion object {
		private const val BUNDLE_URL = "BUNDLE_URL"
		private const val BUNDLE_DARK = "BUNDLE_DARK"

		/**
		 * Both arguments are read back in onViewCreated.
		 */
		fun newInstance(url: String, isDark: Boolean) = ImageFragment().apply {
			arguments = Bundle().apply {
				putString(BUNDLE_URL, url)
				putBoolean(BUNDLE_DARK, isDark)
			}
		}
	}

	@Inject lateinit var presenter: ImagePresenter

	@LayoutRes override val layoutRes: Int = R.layout.fragment_image

	@ProvidePresenter
	fun providePresenter(): ImagePresenter = presenter

	private fun setStatusBarStyle(statusBarColor: Int, lightIcons: Boolean) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (lightIcons) {
				// Zero clears every system UI flag on the decor view, the light-status-bar flag
				// included, so the icons turn light.
				activity?.window?.decorView?.systemUiVisibility = 0
			} else {
				activity?.window?.decorView?.apply {
					// OR keeps the existing flags and adds the flag that gives dark icons; below
					// API 23 the icon colour is left as it is.
					systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				}
			}
		}
		// statusBarColor only takes effect when the window draws the system bar backgrounds and
		// the status bar is not translucent, so these two flags are set before the colour.
		activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		activity?.window?.statusBarColor = statusBarColor
	}

	/**
	 * A reset is sent through the router first; the base class still decides whether the press was
	 * handled.
	 */
	override fun isBackEnabled(): Boolean {
		presenter.goBack()
		return super.isBackEnabled()
	}

	//Lifecycle

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection must come before super.onCreate, because providePresenter returns the lateinit
		// presenter, which throws if it is read before injection. The parent must be a
		// RouterProvider or the cast throws.
		App.instance.getImageComponent((parentFragment as RouterProvider).router).inject(this)

		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		App.instance.clearImageComponent()

		super.onDestroy()
	}

	override fun onDestroyView() {
		// Restores white with dark icons whatever style this screen applied.
		setStatusBarStyle(Color.WHITE, false)
		delegateBottomBar.show()

		super.onDestroyView()
	}

	override fun onStart() {
		super.onStart()

		delegateBottomBar.hide()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		navigationDelegate.setFragment(this)

		super.onViewCreated(view, savedInstanceState)

		// A missing flag means light. For example, isDark true gives a black background and light
		// icons, and false gives white with dark icons.
		val isDark = arguments?.getBoolean(BUNDLE_DARK) ?: false
		val color = if (isDark) Color.BLACK else Color.WHITE
		setStatusBarStyle(color, color == Color.BLACK)
		toolbar.setOnLeftClickListener { presenter.goBack() }
		container.setBackgroundColor(color)
		GlideRequestsHelper.with(this).load(arguments?.getString(BUNDLE_URL)).into(image)
	}
}
