/*
 * An edit text that ignores all touch input and never takes focus or shows a cursor, while still
 * reporting itself as clickable.
 */
package aldalia.com.aldalia.presentation.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

class UntouchableEditText(context: Context?, attrs: AttributeSet?) : EditText(context, attrs) {
    //region Functions

    init {
        isClickable = true
        isFocusable = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 focusability is also an int setting, so it is set here too to keep the
            // view unfocusable.
            focusable = NOT_FOCUSABLE
        }

        isFocusableInTouchMode = false
        isCursorVisible = false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    //endregion
}
