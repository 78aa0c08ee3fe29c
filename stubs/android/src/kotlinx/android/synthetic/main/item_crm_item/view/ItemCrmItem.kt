// Stand-in for the Kotlin Android Extensions properties of layout item_crm_item (kotlinx.android.synthetic.main.item_crm_item.view.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.item_crm_item.view

import aldalia.com.aldalia.R
import android.view.View
import android.widget.TextView

val View.label7: TextView get() = findViewById(R.id.textViewCrmItemName)
val View.textViewSecondItemCRM: TextView get() = findViewById(R.id.textViewSecondItemCRM)
