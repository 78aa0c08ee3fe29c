/*
 * Opens BarcodeFragment with a single FormResultInitialModel and nothing else, hence the route's
 * name.
 */
package app.constants

import app.form.model.FormResultInitialModel
import barcode.BarcodeFragment
import navigation.Screen

class ModelOnlyRoute(
    private val initialModel: FormResultInitialModel,
) : Screen() {

    override fun createFragment(): BarcodeFragment = BarcodeFragment.newInstance(initialModel)
}
