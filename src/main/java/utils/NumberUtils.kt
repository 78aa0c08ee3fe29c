package utils

/**
 * Text formatting for the profile screen, which passes the user's company (the stored short domain
 * name) through [format] before showing it. Nothing in the code shows a transformation of that
 * text, so it is shown as stored.
 */
object NumberUtils {
    fun format(text: String): String = text
}
