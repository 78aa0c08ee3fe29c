/*
 * Builds the supertype list for a function class's type constructor from the function kind of its
 * containing class. The work goes through the AbstractTypeConstructor base, which receives the
 * storage manager.
 */
package functiontypes

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor

/* Only plain and suspend function kinds declare a member function; other kinds declare none. */
internal class FunctionSupertypes(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor,
) : AbstractTypeConstructor(storageManager, containingClass) {

    /**
     * The casts hold because the constructor accepts only a FunctionClassDescriptor. The factory's
     * boolean flag is true only for the suspend kind.
     */
    override fun computeSupertypes(): List<FunctionDescriptor> =
        when ((getContainingClass() as FunctionClassDescriptor).getFunctionKind()) {
            FunctionKind.Function -> listOf(
                FunctionMemberDescriptor.Factory.create(getContainingClass() as FunctionClassDescriptor, false)
            )
            FunctionKind.SuspendFunction -> listOf(
                FunctionMemberDescriptor.Factory.create(getContainingClass() as FunctionClassDescriptor, true)
            )
            else -> emptyList()
        }
}
