/*
 * Declaration order sets the ordinals that Diagnostic.compareTo ranks by: WARNING lowest, HIDDEN
 * highest.
 */
package diagnostics

enum class Severity {
    WARNING, ERROR, HIDDEN
}
