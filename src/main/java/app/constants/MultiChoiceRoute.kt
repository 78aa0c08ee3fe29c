/*
 * Opens MultiChoiceDialogFragment for one form result, passing its FormResultInitialModel straight
 * to the dialog's factory.
 */
package app.constants

import app.form.model.FormResultInitialModel
import choice.MultiChoiceDialogFragment
import navigation.Screen

class MultiChoiceRoute(
    private val formResultInitialModel: FormResultInitialModel,
) : Screen() {

    override fun createFragment(): MultiChoiceDialogFragment = MultiChoiceDialogFragment.newInstance(formResultInitialModel)
}
