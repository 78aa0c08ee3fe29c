// Stand-in for the Kotlin Android Extensions properties of layout item_filter_item (kotlinx.android.synthetic.main.item_filter_item.view.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.item_filter_item.view

import aldalia.com.aldalia.R
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

val View.checkBoxItemFilter: CompoundButton get() = findViewById(R.id.checkBoxItemFilter)
val View.textViewSecondItemFilter: TextView get() = findViewById(R.id.textViewSecondItemFilter)
