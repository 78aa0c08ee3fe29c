/*
 * Callback that tells a listener to show or hide, through one Boolean.
 */
package app.tasklist

interface VisibilityListener {
    fun setVisible(isVisible: Boolean)
}
