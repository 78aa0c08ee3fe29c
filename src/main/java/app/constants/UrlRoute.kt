/*
 * Opens ImageFragment for an image URL, with the isDark flag passed alongside it.
 */
package app.constants

import app.ui.image.ImageFragment
import navigation.Screen

class UrlRoute(
    private val url: String,
    private val isDark: Boolean,
) : Screen() {

    override fun createFragment(): ImageFragment = ImageFragment.newInstance(url, isDark)
}
