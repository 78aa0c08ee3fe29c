/*
 * Shows and hides the soft keyboard through the system InputMethodManager, taken from the App
 * instance.
 */
package app.device

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import aldalia.com.aldalia.App

class SoftKeyboard() : KeyboardController {
    /**
     * App.instance must already be set when this class is constructed.
     */
    private val inputMethodManager: InputMethodManager = (App.instance).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    override fun showKeyboard(view: View) {
        inputMethodManager.showSoftInput(view, 0)
    }

    override fun hideKeyboard(view: View) {
        // Hiding uses the view's window token, so the view must be attached to a window.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
