/*
 * Base diagnostic whose isBlocking is always true.
 */
package diagnostics

abstract class BlockingDiagnostic : Diagnostic() {
    override val isBlocking: Boolean get() = true
}
