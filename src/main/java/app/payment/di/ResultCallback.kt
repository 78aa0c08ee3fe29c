/*
 * Declares one callback that receives a FilledFormDialog result.
 */
package app.payment.di

import app.freetext2.FilledFormDialog

interface ResultCallback {

    fun onResult(result: FilledFormDialog)
}
