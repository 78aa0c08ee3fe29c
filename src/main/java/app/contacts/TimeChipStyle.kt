/*
 * Resolves two color tints and two padding sizes from the context's resources once, when the
 * object is built, so callers can reuse them without looking them up again.
 */
package app.contacts

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import aldalia.com.aldalia.R

class TimeChipStyle(context: Context) {
    val blackTint: ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_5))
    val disabledTint: ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disable_status))
    /**
     * getDimension returns pixels as a float, and toInt drops any fractional part.
     */
    val paddingSmall: Int = context.resources.getDimension(R.dimen.drawable_time_padding_2).toInt()
    val paddingLarge: Int = context.resources.getDimension(R.dimen.drawable_time_padding_8).toInt()
}
