package app.constants

import app.form.model.FormResultInitialModel
import navigation.FragmentRoute
import ui.barcodes.BarcodeListFragment

/**
 * Route that opens BarcodeListFragment for the given form result model.
 */
class StateInitialModelRoute(
    private val initialModel: FormResultInitialModel,
) : FragmentRoute() {

    override fun createFragment(): BarcodeListFragment = BarcodeListFragment.newInstance(initialModel)
}
