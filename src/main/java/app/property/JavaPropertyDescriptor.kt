/*
 * Describes a property backed by Java accessor methods, taking modality, visibility and kind from
 * the getter and the name from the overridden property.
 */
package app.property

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/**
 * The property is mutable only when a setter is given, and it is always created as a declaration
 * with no annotations, source or lateinit.
 */
class JavaPropertyDescriptor(
    ownerDescriptor: ClassDescriptor,
    private val getterMethod: PropertyAccessorDescriptor,
    private val setterMethod: PropertyAccessorDescriptor?,
    private val overriddenProperty: PropertyDescriptor,
) : PropertyDescriptorBase(
    ownerDescriptor,
    Annotations.EMPTY,
    modality = getterMethod.modality(),
    visibility = getterMethod.visibility(),
    isVar = setterMethod != null,
    name = overriddenProperty.name,
    kind = getterMethod.kind(),
    source = null,
    kind0 = CallableMemberDescriptor.Kind.DECLARATION,
    isLateInit = false,
    null
) {
}
