/*
 * Base type for diagnostics, ordered by severity with a blocking-based tie rule.
 */
package diagnostics

abstract class Diagnostic : Comparable<Diagnostic> {
    abstract val severity: Severity
    abstract val isBlocking: Boolean

    /**
     * Example: a non-blocking ERROR compared with a blocking ERROR gives 1, while the reverse
     * comparison gives 0.
     */
    override operator fun compareTo(other: Diagnostic): Int =
        severity.compareTo(other.severity)
            .takeIf { it != 0 || isBlocking || !other.isBlocking } ?: 1
}
