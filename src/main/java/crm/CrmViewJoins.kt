package crm

/** The message call the single-choice picker's presenter makes; the view shows it as an error. */
fun CrmView.showErrorMessage(message: String) = showError(message)
