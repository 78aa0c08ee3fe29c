package visibility

import descriptors.Visibilities
import descriptors.Visibility

object ProtectedStaticVisibility: Visibility("protected_static", true) {
    override val internalDisplayName: String
        get() = "protected/*protected static*/"

    /**
     * Normalizes to Private, as PackageVisibility and ProtectedAndPackageVisibility do.
     */
    override fun normalize(): Visibility {
        return Visibilities.Private
    }
}
