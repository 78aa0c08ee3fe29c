// Stand-in for the Kotlin Android Extensions properties of layout fragment_image (kotlinx.android.synthetic.main.fragment_image.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_image

import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment

val Fragment.container: View get() = requireView().findViewById(R.id.container)
val Fragment.image: ImageView get() = requireView().findViewById(R.id.image)
val Fragment.toolbar: CustomToolbar get() = requireView().findViewById(R.id.toolbar)
