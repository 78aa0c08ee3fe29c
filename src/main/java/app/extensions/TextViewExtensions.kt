package app.extensions

import android.widget.TextView
import extensions.setVisible

/**
 * Sets the text and shows the view only while there is text to show.
 */
fun TextView.vText(value: String?) {
    text = value
    setVisible(!value.isNullOrEmpty())
}
