package utils

import android.text.util.Linkify
import android.widget.TextView

/**
 * Sets a text and turns the web addresses, e-mail addresses and phone numbers in it into links.
 * A null text leaves the view empty.
 */
object LinkUtils {

    fun setLinkText(textView: TextView, text: String?) {
        textView.text = text
        Linkify.addLinks(textView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    }

    fun setText(textView: TextView, text: String?) = setLinkText(textView, text)

    fun bindText(textView: TextView, text: String?) = setLinkText(textView, text)

    fun setLinkedText(textView: TextView, text: String?) = setLinkText(textView, text)
}
