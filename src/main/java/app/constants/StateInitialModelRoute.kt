/*
 * Opens BarcodeListFragment, passing the non-null FormResultInitialModel unchanged to its factory.
 */
package app.constants

import app.form.model.FormResultInitialModel
import navigation.Screen
import ui.barcodes.BarcodeListFragment

class StateInitialModelRoute(
    private val initialModel: FormResultInitialModel,
) : Screen() {

    override fun createFragment(): BarcodeListFragment = BarcodeListFragment.newInstance(initialModel)
}
