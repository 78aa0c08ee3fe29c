// Stand-in for the Kotlin Android Extensions properties of layout fragment_comments (kotlinx.android.synthetic.main.fragment_comments.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_comments

import aldalia.com.aldalia.R
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.linearLayoutAddComment: View get() = requireView().findViewById(R.id.linearLayoutAddComment)
val Fragment.rvComments: RecyclerView get() = requireView().findViewById(R.id.rvComments)
val Fragment.includeInternetComments: View get() = requireView().findViewById(R.id.includeInternetComments)
val Fragment.imageViewAvatarAddComment: ImageView get() = requireView().findViewById(R.id.imageViewAvatarAddComment)
