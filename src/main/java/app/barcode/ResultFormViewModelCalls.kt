package app.barcode

import app.form.model.FormResultInitialModel
import taskresult.ResultFormViewModel

/** The form model the barcode results belong to, in the call form the presenter uses. */
fun ResultFormViewModel.getFormModel(): FormResultInitialModel = formModel
