/*
 * Resolves drawable and string resource IDs through the Context given at construction.
 */
package app.access

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

class ResourceProvider(private val context: Context) {

    /**
     * Nullable because ContextCompat.getDrawable is; an unknown ID throws instead.
     */
    fun loadDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }

    fun loadString(@StringRes id: Int): String {
        return context.getString(id)
    }

}
