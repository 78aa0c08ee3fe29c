package extensions

import android.view.View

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
