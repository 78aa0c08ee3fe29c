/*
 * Resolves a normal tint, a disabled tint and two paddings for time drawables from the given
 * Context, all at construction. getDimension returns pixels, and toInt truncates them to whole
 * pixels.
 */
package app.tasklist

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import aldalia.com.aldalia.R

class TimeDrawableStyle(context: Context) {

    val normalTint: ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_5))
    val disabledTint: ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disable_status))
    val paddingSmall: Int = context.resources.getDimension(R.dimen.drawable_time_padding_2).toInt()
    val paddingLarge: Int = context.resources.getDimension(R.dimen.drawable_time_padding_8).toInt()
}
