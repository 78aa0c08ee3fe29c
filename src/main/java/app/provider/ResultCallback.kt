/*
 * Single-method callback that receives an AudioRecorderFragment through onResult.
 */
package app.provider

import app.audio2.AudioRecorderFragment

interface ResultCallback {
    fun onResult(audioFragment : AudioRecorderFragment)
}
