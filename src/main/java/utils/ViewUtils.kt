package utils

import android.view.View
import extensions.hide
import extensions.setVisible
import extensions.show

/**
 * Static form of the view extensions, for callers that pass the view as an argument.
 */
object ViewUtils {

    fun hide(view: View) = view.hide()

    fun show(view: View) = view.show()

    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    fun setActive(view: View, active: Boolean) {
        view.isActivated = active
    }
}
