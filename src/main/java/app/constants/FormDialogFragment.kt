package app.constants

import app.form.model.FormResultInitialModel
import multichoice.MultiChoiceFragment
import navigation.Screen

/**
 * Route that opens MultiChoiceFragment for the given form result model.
 */
class FormDialogFragment(
    private val formResultInitialModel: FormResultInitialModel,
) : Screen() {

    override fun createFragment(): MultiChoiceFragment = MultiChoiceFragment.newInstance(formResultInitialModel)
}
