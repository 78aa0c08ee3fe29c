/*
 * Single-method callback that receives a SignatureFragment as its result.
 */
package app.factory

import signature.ui.SignatureFragment

interface ResultCallback {
    fun onResult(result: SignatureFragment)
}
