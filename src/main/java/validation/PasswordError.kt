/*
 * Lists the possible outcomes of password validation, including rule-specific failures.
 */
package validation

enum class PasswordError {
    NONE_ERROR,
    AT_LEAST_CHARS,
    AT_LEAST_NUMBER,
    AT_LEAST_LETTER,
    AT_LEAST_SPECIAL_SYMBOL,
    INVALID_CHARACTER,
    TOO_LONG,
    FORBIDDEN_SYMBOLS,
    IS_EMPTY
}
