package app.form.model

/**
 * A stored file of a form result, known by its path.
 */
data class FormResult2(val filePath: String)
