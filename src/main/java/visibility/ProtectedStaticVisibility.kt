package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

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
