/*
 * Annotated property metadata that reports whether the property is mutable.
 */
package app.property

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated

interface PropertyMetadata : Annotated {
    val isVar: Boolean
}
