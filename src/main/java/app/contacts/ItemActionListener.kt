/*
 * Two no-argument callbacks, one to retry and one to dismiss.
 */
package app.contacts

interface ItemActionListener {
    fun onRetry()
    fun onDismiss()
}
