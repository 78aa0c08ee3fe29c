/*
 * Opens FilledFormDialog for a form result. The isNumber flag is passed beside the model and tells
 * the dialog whether the value it handles is numeric.
 */
package app.constants

import app.form.model.FormResultInitialModel
import app.freetext2.FilledFormDialog
import navigation.Screen

class FormNumberRoute(
    private val formResultInitialModel: FormResultInitialModel,
    private val isNumber: Boolean,
) : Screen() {

    override fun createFragment(): FilledFormDialog = FilledFormDialog.newInstance(formResultInitialModel, isNumber)
}
