/*
 * Contract for showing or hiding the soft keyboard for a given view.
 */
package app.device

import android.view.View

interface KeyboardController {
    fun showKeyboard(view: View)
    fun hideKeyboard(view: View)
}
