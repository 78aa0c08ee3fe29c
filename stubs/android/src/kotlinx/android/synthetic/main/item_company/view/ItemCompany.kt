// Stand-in for the Kotlin Android Extensions properties of layout item_company (kotlinx.android.synthetic.main.item_company.view.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.item_company.view

import aldalia.com.aldalia.R
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

val View.radio_button: CompoundButton get() = findViewById(R.id.radio_button)
val View.company_name: TextView get() = findViewById(R.id.company_name)
