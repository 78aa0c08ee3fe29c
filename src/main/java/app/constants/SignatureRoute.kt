/*
 * Opens SignatureFragment for a form result, passing the FormResultInitialModel unchanged to its
 * factory.
 */
package app.constants

import app.form.model.FormResultInitialModel
import navigation.Screen
import signature.ui.SignatureFragment

class SignatureRoute(
    private val formResultInitialModel: FormResultInitialModel,
) : Screen() {

    override fun createFragment(): SignatureFragment = SignatureFragment.newInstance(formResultInitialModel)
}
