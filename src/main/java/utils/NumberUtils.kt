package utils

/** The profile screen passes the company text through here before showing it. */
object NumberUtils {
    fun format(text: String): String = text
}
