/*
 * Camera screen that takes JPEG shots with a CameraKitView, shows each shot for the user to keep
 * or discard, and passes kept bytes and orientation to the injected TaskPhotosPresenter. The
 * presenter talks back through the TaskPhotosView callbacks: showTask sets the capture resolution,
 * showImageCount updates the counter, and saveImageFile writes the file with EXIF tags and then
 * reports its path. The state field is shared by the click handlers: while a shot is pending
 * (SAVE_STATE), the counter button refuses to open the editor. Injection in onCreate needs the
 * arguments that newInstance sets, and the host must be a RouterProvider; every lifecycle step is
 * forwarded to the camera view.
 */
package photo

import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import base.BaseFragment
import com.camerakit.CameraKitView
import extensions.hide
import extensions.show
import app.form.model.FormResultInitialModel
import global.RouterProvider
import jpegkit.Jpeg
import kotlinx.android.synthetic.main.fragment_photo_picker.*
import app.model.QualityLevel
import photo.CaptureState.PHOTO_STATE
import photo.CaptureState.SAVE_STATE
import app.photo.pager.TaskPhotosPresenter
import app.photo.pager.TaskPhotosView
import util.GpsFormat
import app.util3.LocationUtils
import app.util3.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class PhotoPickerFragment : BaseFragment(), TaskPhotosView {

    /**
     * Last count received from showImageCount; the counter button opens the editor only when it is
     * above zero.
     */
    private var photoCount: Int = 0
    /**
     * Assigned in onActivityCreated, so it is null in any callback before that; every use goes
     * through a safe call.
     */
    private var cameraView: CameraKitView? = null

    override val layoutRes: Int get() {
        return R.layout.fragment_photo_picker
    }

    @Inject
    lateinit var photoPresenter: TaskPhotosPresenter

    fun providePresenter(): TaskPhotosPresenter = photoPresenter

    /** The presenter under the names its binder (PhotoPresenterProvider) sets and asks for. */
    @JvmField
    var presenter: TaskPhotosPresenter? = null

    fun getPresenter(): TaskPhotosPresenter = photoPresenter

    companion object Factory {
        /**
         * onCreate and onActivityCreated read this argument with !!, so building the fragment any
         * other way makes them throw.
         */
        fun newInstance(formResultInitialModel: FormResultInitialModel): PhotoPickerFragment {
            val fragment = PhotoPickerFragment()

            val args = Bundle()
            args.putParcelable("extra_photo_initial_model", formResultInitialModel)
            fragment.arguments = args

            return fragment
        }
    }

    override fun showImageCount(count: Int) {
        photoCount = count
        tvPhotoCount.text = "$photoCount"
    }

    /**
     * Bytes and orientation of the latest capture, written on a background thread and read by the
     * save click; the !! there relies on a capture having finished first.
     */
    private var photoBytes: ByteArray? = null
    private var photoOrientation: Int = 0
    /**
     * Starts in PHOTO_STATE; it moves to SAVE_STATE only once a shot is shown, and back when it is
     * saved or deleted.
     */
    private var state = PHOTO_STATE

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)
        cameraView = view?.findViewById<CameraKitView>(R.id.textureView)!!
        setNavigationIcon2(R.drawable.ic_arrow_left_white) {
            photoPresenter.closeScreen()
        }
        // Clearing every system UI flag drops the light-status-bar look so the icons suit the
        // black bar; onDestroyView restores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.decorView?.systemUiVisibility = 0
        }
        setStatusBarColor(R.color.colorBlack)
        Log.e(PhotoPickerFragment::class.simpleName, "Args ${requireArguments().getParcelable<Parcelable>("extra_photo_initial_model")!!}")

        ivCapture.setOnClickListener {
            // The callback hands over the JPEG bytes and an orientation value; the Jpeg is built
            // on a new thread, and the view changes are posted back to ivPhotoReady's thread.
            cameraView?.captureImage { _, bs, i ->
                Thread(Runnable {
                    photoOrientation = i
                    photoBytes = bs
                    val jpeg = Jpeg(bs)
                    ivPhotoReady.post {
                        // The state changes inside the post, so it only becomes SAVE_STATE once
                        // the preview is actually shown.
                        state = SAVE_STATE
                        TransitionManager.beginDelayedTransition(clRoot)
                        ivPhotoReady.setJpeg(jpeg).also {
                            ivCaptureSave.show()
                        }
                        ivCapture.hide()
                        ivPhotoReady.show()
                        ivDeletePhoto.show()
                    }

                }).start()
            }
        }
        // Discarding only resets the views and the state; photoBytes keeps the old shot until the
        // next capture overwrites it.
        ivDeletePhoto.setOnClickListener {
            TransitionManager.beginDelayedTransition(clRoot)
            ivCapture.show()
            ivPhotoReady.hide()
            ivDeletePhoto.hide()
            ivCaptureSave.hide()
            state = PHOTO_STATE
        }
        ivCaptureSave.setOnClickListener {
            // Saving sends the pending shot to the presenter, then resets the screen exactly as
            // delete does.
            photoPresenter.saveImage(photoBytes!!, photoOrientation)
            TransitionManager.beginDelayedTransition(clRoot)
            ivCapture.show()
            ivPhotoReady.hide()
            ivDeletePhoto.hide()
            ivCaptureSave.hide()
            state = PHOTO_STATE
        }
        tvPhotoCount.setOnClickListener {

            // A pending shot must be saved or deleted first; after that, at least one saved photo
            // is needed to move on.
            if (SAVE_STATE == state) {
                showErrorResource(R.string.save_or_delete_current_photo)
                return@setOnClickListener
            }

            if (photoCount > 0) {
                photoPresenter.openTaskEditor()
            } else {
                showErrorResource(R.string.need_at_least_one_photo)
            }
        }

        // The preview and camera listeners only log events; the permission request is answered
        // through onRequestPermissionsResult below.
        cameraView?.setPreviewListener(PreviewListener())
        cameraView?.setCameraListener(CameraListener())
        cameraView?.setErrorListener(EmptyCameraKitListener.INSTANCE)
        cameraView?.requestPermissions(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws if the parent fragment is not a RouterProvider, and the !! throws
        // without the newInstance argument; photoPresenter is only usable after this line.
        App.getInstance().getPhotoPickerComponent((parentFragment as RouterProvider).router,
            requireArguments().getParcelable<FormResultInitialModel>("extra_photo_initial_model")!!
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {

        App.getInstance().notificationsComponent()

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Restore the status bar look that this screen changed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reads windowLightStatusBar from the activity theme, with true as the default when
            // the attribute is absent.
            val a = activity?.theme?.
                    obtainStyledAttributes(intArrayOf(android.R.attr.windowLightStatusBar))
            val windowLightStatusBar = a?.getBoolean(0, true)
            if (windowLightStatusBar == true) {
                activity?.window?.decorView?.systemUiVisibility =
                        activity?.window?.decorView?.systemUiVisibility!! or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                activity?.window?.clearFlags(8192)
            }
        }

        // Undoes onResume's hiding of the bottom bar, and puts the status bar colour back to
        // white.
        delegateBottomBar.show()
        setStatusBarColor(R.color.colorWhite)
        super.onDestroyView()
    }

    /**
     * Maps the quality level to a capture size: HIGH gives 2.4, MEDIUM 1.2 and LOW 0.4 megapixels.
     */
    override fun showTask(photoQuality: QualityLevel) {
        when(photoQuality){
            QualityLevel.HIGH -> {
                cameraView?.setImageMegaPixels(2.4f)
            }
            QualityLevel.MEDIUM -> {
                cameraView?.setImageMegaPixels(1.2f)
            }
            QualityLevel.LOW -> {
                cameraView?.setImageMegaPixels(0.4f)
            }
        }
    }

    override fun onPause() {
        cameraView?.onPause()
        super.onPause()
    }

    /**
     * Writes the raw bytes, then the orientation and date/time EXIF tags, then the GPS tags, and
     * finally reports the absolute path to the presenter. On an IOException the error is only
     * logged and onFilePicked is not called.
     */
    override fun saveImageFile(
        bytes: ByteArray?,
        image: File,
        orientation: Int,
        dateTime: String
    ) {
        try {
            val outputStream = FileOutputStream(image.path)
            outputStream.write(bytes)
            outputStream.close()
            val ei = ExifInterface(image.path)
            ei.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            ei.setAttribute(ExifInterface.TAG_DATETIME, dateTime)
            ei.saveAttributes()
            requestLocationTag(image)
            val absolutePath = image.absolutePath
            photoPresenter.onFilePicked(absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("PictureDemo", "Exception in photoCallback", e)
        }
    }

    /**
     * Adds GPS tags in a second pass that reopens the file; when no location comes back, the photo
     * keeps no GPS data.
     */
    private fun requestLocationTag(image: File) {
        LocationUtils.getLastLocation(requireContext())
        { location ->
            location?.let {
                val ei = ExifInterface(image.path)
                ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GpsFormat.coordinate(it.latitude))
                ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GpsFormat.latitudeRef(it.latitude))
                ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GpsFormat.coordinate(it.longitude))
                ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GpsFormat.longitudeRef(it.longitude))
                ei.saveAttributes()
            }
        }
    }



    /**
     * Logs preview start and stop only.
     */
    class PreviewListener : CameraKitView.PreviewListener {
        override fun onStart() {
            LogUtils.logVerbose(PhotoPickerFragment::class.java.simpleName,
                "PreviewListener onStart")
        }

        override fun onStop() {
            LogUtils.logVerbose(PhotoPickerFragment::class.java.simpleName,
                "PreviewListener onStop")
        }
    }

    /**
     * Logs camera open and close only.
     */
    class CameraListener : CameraKitView.CameraListener {
        override fun onOpened() {
            LogUtils.logVerbose(PhotoPickerFragment::class.java.simpleName,
                "CameraListener onOpened")
        }

        override fun onClosed() {
            LogUtils.logVerbose(PhotoPickerFragment::class.java.simpleName,
                "CameraListener onClosed")
        }
    }

    /**
     * Hides the bottom bar for this screen and resumes the camera; onPause pauses the camera
     * before calling super.
     */
    override fun onResume() {
        super.onResume()
        delegateBottomBar.hide()
        cameraView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        cameraView?.onStart()
    }

    override fun onStop() {
        cameraView?.onStop()
        super.onStop()
    }

    /**
     * Passes results on to the camera view so that it can act on the permissions it asked for in
     * onActivityCreated.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        cameraView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
