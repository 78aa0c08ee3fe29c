package app.property

import app.descriptors.CallableMemberDescriptor
import app.descriptors.ClassDescriptor
import app.descriptors.PropertyAccessorDescriptor
import app.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2

class JavaPropertyDescriptor(
    ownerDescriptor: ClassDescriptor,
    private val getterMethod: PropertyAccessorDescriptor,
    private val setterMethod: PropertyAccessorDescriptor?,
    private val overriddenProperty: PropertyDescriptor,
) : PropertyDescriptorBase(
    ownerDescriptor,
    g_2.s.b(),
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
