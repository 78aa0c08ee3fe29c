// Stand-in for the Kotlin Android Extensions properties of layout item_fab (kotlinx.android.synthetic.main.item_fab.view.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.item_fab.view

import aldalia.com.aldalia.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

val View.tv_text: TextView get() = findViewById(R.id.tv_text)
val View.img_icon: ImageView get() = findViewById(R.id.img_icon)
