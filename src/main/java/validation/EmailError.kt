/*
 * Outcome of validating an email: no error, invalid or empty.
 */
package validation

enum class EmailError {
    NONE_ERROR,
    IS_NOT_VALID,
    IS_EMPTY
}
