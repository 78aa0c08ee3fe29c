/*
 * Outcome of validating a company name: no error, invalid or empty.
 */
package validation

enum class CompanyNameError {
    NONE_ERROR,
    IS_NOT_VALID,
    IS_EMPTY
}
