package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    /**
     * Gives 0 for itself, null for Unknown, 1 for private visibilities and -1 otherwise.
     */
    override fun relation(visibility: Visibility): Int? {
        if (this == visibility) {
            return 0
        }
        // Unknown is checked before isPrivate, so it yields null rather than 1 or -1.
        if (visibility === Visibilities.Unknown) {
            return null
        }
        return if (Visibilities.isPrivate(visibility)) 1 else -1
    }

    override val internalDisplayName: String
        get() = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Private
}
