/*
 * Holds one shared TypeReference for BlockingDiagnostic, made as an anonymous subclass.
 */
package diagnostics

import descriptors.Descriptor

object DiagnosticTypeHolder {

    val diagnosticType = object : Descriptor.TypeReference<BlockingDiagnostic>(){}
}
