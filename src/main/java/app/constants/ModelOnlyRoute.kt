package app.constants

import app.form.model.FormResultInitialModel
import barcode.BarcodeFragment
import navigation.FragmentRoute

/**
 * Route that opens BarcodeFragment for the given form result model.
 */
class ModelOnlyRoute(
    private val initialModel: FormResultInitialModel,
) : FragmentRoute() {

    override fun createFragment(): BarcodeFragment = BarcodeFragment.newInstance(initialModel)
}
