/*
 * Scans barcodes with a ZXing camera view and passes each decoded text to ConfirmationPresenter.
 * The presenter answers through the ConfirmationView methods here, which set the title, show the
 * result panel and enable or disable confirmation. The scanner view is created in
 * onActivityCreated, and the camera runs only between onResume and onPause. hideLoading resumes
 * the preview after a result so that scanning can go on. While the screen is shown, the status bar
 * is black; onDestroyView restores the theme's light status bar setting and a white bar.
 */
package barcode

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import app.barcode.ConfirmationPresenter
import app.barcode.ConfirmationView
import aldalia.com.aldalia.R.id as ViewIds
import app.form.model.FormResultInitialModel
import global.RouterProvider
import me.dm7.barcodescanner.zxing.ZXingScannerView
import screen.BarcodeBaseFragment
import app.util3.LogUtils
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class BarcodeFragment : BarcodeBaseFragment(), ZXingScannerView.ResultHandler, View.OnClickListener, ConfirmationView {

    @Inject
    lateinit var barcodePresenter: ConfirmationPresenter

    fun getPresenter() = barcodePresenter
    private lateinit var mScannerView: ZXingScannerView

    override fun layoutRes() = R.layout.fragment_read_barcode

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.logVerbose(screenName, "Parent: ${parentFragment?.javaClass?.simpleName}")
        // The parent fragment must be a RouterProvider and the arguments must hold the initial
        // model from newInstance; otherwise the cast or the !! throws before injection.
        App.instance.getTaskDetailBarcodeComponent(
            (parentFragment as RouterProvider).router,
            arguments!!.getParcelable<FormResultInitialModel>(EXTRA_BARCODE_INITIAL_MODEL)!!
        ).inject(this)
        super.onCreate(savedInstanceState)
    }


    /**
     * Enables every format ZXingScannerView knows: the indices 0 to size-1 are collected and
     * mapped back, so an ALL_FORMATS of n entries yields the same n formats in the same order.
     */
    private fun initScannerFormats() {
        val barcodeFormats = arrayListOf<BarcodeFormat>()
        val activeFormatsIndex = arrayListOf<Int>()
        for (index in ZXingScannerView.ALL_FORMATS.indices) {
            activeFormatsIndex.add(index)
        }
        activeFormatsIndex
            .mapTo(barcodeFormats) { ZXingScannerView.ALL_FORMATS[it] }
        mScannerView.apply {
            setFormats(barcodeFormats)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reset system UI flags so the status bar is dark while scanning
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Zero clears every system UI flag, including the light status bar one, so the status
            // bar icons are drawn light on the black bar.
            activity?.window?.decorView?.systemUiVisibility = 0
        }
        setStatusBarColor(R.color.colorBlack)

        // Created here, before onResume first touches the lateinit scanner, and then added to
        // scannerContainer below.
        mScannerView = ZXingScannerView(activity)
        initScannerFormats()

        requireView().findViewById<FrameLayout>(ViewIds.scannerContainer).addView(mScannerView)

        // All four buttons share this fragment as their listener; onClick tells them apart by id.
        requireView().findViewById<AppCompatImageView>(ViewIds.resultCloseButton)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(ViewIds.confirmButton)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(ViewIds.detailsButton)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(ViewIds.scannerBackButton).setOnClickListener(
            this
        )

    }

    override fun setConfirmEnabled(enabled: Boolean) {
        if (enabled) {
            // INVISIBLE keeps the title's space in the layout, so hiding it does not shift the
            // views around it.
            requireView().findViewById<AppCompatTextView>(ViewIds.scanTitle).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatTextView>(ViewIds.scanTitle).visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        // The bottom bar is detached here as well as in onDestroyView.
        App.instance.clearTaskDetailBarcodeComponent()
        delegateBottomBar.detach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Restore the status bar appearance requested by the theme
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val typedArray =
                activity?.theme?.obtainStyledAttributes(intArrayOf(android.R.attr.windowLightStatusBar))
            // Defaults to true when the theme does not set windowLightStatusBar.
            val value = typedArray?.getBoolean(0, true)
            if (true == value) {
                activity?.window?.decorView?.run {
                    // ORs the light status bar flag back into the current flags, leaving the
                    // others untouched.
                    val flag = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    systemUiVisibility = flag
                }
            } else {
                activity?.window?.clearFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }
        delegateBottomBar.detach()
        setStatusBarColor(R.color.colorWhite)
        super.onDestroyView()
    }

    override fun setSearchEnabled(enabled: Boolean) {
        if (enabled) {
            requireView().findViewById<AppCompatTextView>(ViewIds.resultText)
                .visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(ViewIds.resultCloseButton).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(ViewIds.resultPanel)
                .visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(ViewIds.confirmButton).isEnabled = true
            requireView().findViewById<AppCompatImageView>(ViewIds.confirmButton)
                .setBackgroundResource(R.drawable.abc_capture_save_photo)
            requireView().findViewById<AppCompatImageView>(ViewIds.confirmButton).setImageResource(
                R.drawable.ic_done_white
            )
        } else {
            // The text and close button are removed from the layout with GONE, while the panel
            // stays INVISIBLE and keeps its space.
            requireView().findViewById<AppCompatTextView>(ViewIds.resultText).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(ViewIds.resultCloseButton).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(ViewIds.resultPanel)
                .visibility = View.INVISIBLE
            requireView().findViewById<AppCompatImageView>(ViewIds.confirmButton).isEnabled = false
            // Resource id 0 clears the check icon that is set when search is enabled.
            requireView().findViewById<AppCompatImageView>(ViewIds.confirmButton).setImageResource(0)
            requireView().findViewById<AppCompatImageView>(ViewIds.confirmButton)
                .setBackgroundResource(
                    R.drawable.abc_capture_button_selector
                )
        }
    }


    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            requireView().findViewById<AppCompatImageView>(ViewIds.resultCloseButton).id -> barcodePresenter.hideProgress()
            requireView().findViewById<AppCompatImageView>(ViewIds.confirmButton).id -> barcodePresenter.processConfirmation()
            requireView().findViewById<AppCompatImageView>(ViewIds.detailsButton).id -> barcodePresenter.openDetails()
            requireView().findViewById<AppCompatImageView>(ViewIds.scannerBackButton).id  -> barcodePresenter.goBack()
        }
    }

    override fun onPause() {
        super.onPause()
        mScannerView.apply {
            // The handler is removed before the camera stops, so no scan result reaches this
            // fragment while it is paused.
            setResultHandler(null)
            stopCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        // Attached on every resume, not only the first.
        delegateBottomBar.attach()
        mScannerView.apply {
            setResultHandler(this@BarcodeFragment)
            startCamera()
            setAutoFocus(true)
        }
    }

    override fun handleResult(result: Result?) {
        // A null result passes null on to search.
        barcodePresenter.search(result?.text)
    }


    override fun showTitle(text: String) {
        requireView().findViewById<AppCompatTextView>(ViewIds.scanTitle).text = text
    }

    override fun showResults(text: String) {
        requireView().findViewById<AppCompatTextView>(ViewIds.resultText).text = text
    }

    override fun hideLoading() {
        // The scanner pauses its preview after each delivered result; resuming it with this
        // fragment as the handler lets the next barcode reach handleResult.
        mScannerView.resumeCameraPreview(this)
    }

    companion object {

        private const val EXTRA_BARCODE_INITIAL_MODEL = "extra_barcode_initial_model"

        fun newInstance(formResultInitialModel: FormResultInitialModel): BarcodeFragment {
            val barcodeFragment = BarcodeFragment()
            with(Bundle()) {
                // Stored under the key that onCreate reads back with !!, so a fragment not built
                // through newInstance fails in onCreate.
                putParcelable(EXTRA_BARCODE_INITIAL_MODEL, formResultInitialModel)
                barcodeFragment.arguments = this
            }
            return barcodeFragment
        }
    }
}
