package app.annotation

import builtins.BuiltinNames
import constants.ConstantValue
import context.LazyJavaResolverContext
import names.Name
import storage.getValue
import structure.JavaAnnotation
import structure.JavaAnnotationArgument
import structure.JavaArrayAnnotationArgument
import structure.JavaClassAnnotationArgument

/**
 * Reads only the first argument of the annotation, whose name is fixed to the builtin target
 * annotation.
 */
class LazyAnnotationDescriptor(annotation: JavaAnnotation, c: LazyJavaResolverContext) :
    AbstractAnnotationDescriptor(c, annotation, BuiltinNames.FqNames.target) {

    /**
     * Maps the first argument to its allowed targets; empty when the argument is missing or of another kind.
     */
    override val allValueArguments: Map<Name, ConstantValue<*>> by c.storageManager.createLazyValue {
        val value: ConstantValue<*>?
        val argument: JavaAnnotationArgument? = firstArgument
        // An array argument maps all its elements, while a single class argument is wrapped in a
        // one-item list so both kinds go through the same mapper.
        if (argument is JavaArrayAnnotationArgument) {
            value = AnnotationTargetMapper.mapTargetArguments(argument.elements)
        } else if (argument is JavaClassAnnotationArgument) {
            value = AnnotationTargetMapper.mapTargetArguments(listOf(argument))
        } else {
            value = null
        }
        // A null mapping result also yields an empty map, so callers never see null.
        val arguments: Map<Name, ConstantValue<*>>? = if (value != null) {
            mapOf(AnnotationMapper.allowedTargets to value)
        } else {
            null
        }
        arguments ?: emptyMap()
    }
}
