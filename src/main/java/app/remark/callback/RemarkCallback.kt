/*
 * Declares one completion hook, onDone, for implementers to receive.
 */
package app.remark.callback

interface RemarkCallback {

    fun onDone()
}
