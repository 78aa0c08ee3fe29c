/*
 * Lets implementers override only onTextChanged by giving the other two TextWatcher callbacks
 * empty bodies.
 */
package ui.listeners

import android.text.Editable
import android.text.TextWatcher

interface EditTextWatcher : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun afterTextChanged(
        s: Editable?
    ) = Unit
}
