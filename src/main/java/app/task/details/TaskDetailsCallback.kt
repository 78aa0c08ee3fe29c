/*
 * Hands the finished barcode fragment back to task details.
 */
package app.task.details

import barcode.BarcodeFragment

interface TaskDetailsCallback {
    fun onResult(barcodeFragment: BarcodeFragment)
}
