// Stand-in for the Kotlin Android Extensions properties of layout fragment_photo_picker (kotlinx.android.synthetic.main.fragment_photo_picker.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_photo_picker

import aldalia.com.aldalia.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import jpegkit.JpegImageView

val Fragment.tvPhotoCount: TextView get() = requireView().findViewById(R.id.tvPhotoCount)
val Fragment.ivCapture: View get() = requireView().findViewById(R.id.ivCapture)
val Fragment.clRoot: ViewGroup get() = requireView().findViewById(R.id.clRoot)
val Fragment.ivCaptureSave: View get() = requireView().findViewById(R.id.ivCaptureSave)
val Fragment.ivDeletePhoto: View get() = requireView().findViewById(R.id.ivDeletePhoto)
val Fragment.ivPhotoReady: JpegImageView get() = requireView().findViewById(R.id.ivPhotoReady)
