package views

import android.widget.TextView

/**
 * Shows a date the interactor has already formatted; null leaves the view empty.
 */
fun TextView.setDateText(date: String?) {
    text = date
}
