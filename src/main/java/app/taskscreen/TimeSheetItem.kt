/*
 * Holds one formatted time sheet row: title string resource, display time and icon.
 */
package app.taskscreen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class TimeSheetItem(
    @StringRes val stringRes: Int,
    val time: String,
    @DrawableRes val drawableRes: Int)
