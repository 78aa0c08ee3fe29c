package app.extensions

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Makes the view blink to draw the eye to it. */
fun View.blink() {
    startAnimation(AlphaAnimation(0.2f, 1f).apply {
        duration = 500
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    })
}

/** Enables or disables the view and, for a group, everything inside it. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).setEnabledState(enabled)
}
