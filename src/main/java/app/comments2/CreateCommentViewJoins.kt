package app.comments2

/** The message call the presenter makes; the view shows it as an error. */
fun CreateCommentView.showErrorMessage(message: String) = showError(message)
