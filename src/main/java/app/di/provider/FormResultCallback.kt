/*
 * Declares a single callback that receives a BarcodeListFragment as its result.
 */
package app.di.provider

import ui.barcodes.BarcodeListFragment

interface FormResultCallback {
    fun onResult(formResult: BarcodeListFragment)
}
