package extensions

import android.view.View
import android.widget.TextView
import utils.LinkUtils

fun View.isVisible() = visibility == View.VISIBLE

/**
 * GONE also frees the view's layout space, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * false hides the view the same way as hide(), with GONE.
 */
fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}

var View.visible: Boolean
    get() = isVisible()
    @JvmName("setVisibleValue") set(value) = setVisible(value)

/**
 * A button that gets a search icon is shown and enabled.
 */
fun View.enableSearch() {
    isEnabled = true
    show()
}

fun TextView.setLinkText(text: String?) = LinkUtils.setLinkText(this, text)
