package extensions

import android.widget.TextView

fun TextView.setLink(link: String?) = setLinkText(link)
