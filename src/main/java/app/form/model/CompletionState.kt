/*
 * Gives each of three completion states a fixed integer status code.
 */
package app.form.model

enum class CompletionState(val status: Int) {
    TODO(1),
    COMPLETED(7),
    CANCELLED(8)
}
