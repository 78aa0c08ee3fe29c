package app.property

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.c_2

/**
 * Exposes whether the property is mutable.
 */
interface PropertyMetadata : c_2 {
    val isVar: Boolean
}
