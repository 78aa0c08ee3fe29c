/*
 * A TextInputLayout that saves its hint, not the field text, in a StringSavedState and sets it
 * again after restoration, posted so it runs once the restore pass is over.
 */
package aldalia.com.aldalia.presentation.ui.view.restoretextLayout

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import app.state.StringSavedState

class RestoreInputLayout(context: Context, private val attrs: AttributeSet?) :
    TextInputLayout(context, attrs) {

    /**
     * Returns the attribute set passed to the constructor.
     */
    fun getAttrs(): AttributeSet? {
        return attrs
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is StringSavedState) {
            super.onRestoreInstanceState(state.superState)
            val text = state.text
            // A null hint is saved as an empty string, and an empty string is never restored.
            if (!text.isNullOrEmpty())
                post {
                    hint = state.text
                }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return StringSavedState(super.onSaveInstanceState()).apply {
            text = hint?.toString() ?: ""
        }
    }
}
