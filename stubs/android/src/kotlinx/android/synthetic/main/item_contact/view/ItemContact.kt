// Stand-in for the Kotlin Android Extensions properties of layout item_contact (kotlinx.android.synthetic.main.item_contact.view.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.item_contact.view

import aldalia.com.aldalia.R
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvNumber: TextView get() = findViewById(R.id.tvNumber)
val View.vRadioButton: CompoundButton get() = findViewById(R.id.vRadioButton)
