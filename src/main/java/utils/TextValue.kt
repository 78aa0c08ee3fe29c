package utils

import android.widget.TextView
import app.extensions.vText

/** Sets the text and shows the view only while there is text, under the name the backlog dates screen calls it. */
fun TextView.setTextValue(value: String?) = vText(value)
