/*
 * Builds the argument map of a Java target annotation, turning its first argument into the Kotlin
 * allowed-targets constant. The base class is given the target annotation's name. The context's
 * storage manager computes the map the first time it is read. Array arguments and single enum
 * arguments both go through JavaAnnotationTargetMapper.
 */
package app.annotation

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.getValue
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper

class LazyAnnotationDescriptor(annotation: JavaAnnotation, c: LazyJavaResolverContext) :
    JavaAnnotationDescriptor(c, annotation, StandardNames.FqNames.target) {

    /**
     * Maps the first argument to its allowed targets; empty when the argument is missing or of another kind.
     */
    override val allValueArguments: Map<Name, ConstantValue<*>> by c.storageManager.createLazyValue {
        val value: ConstantValue<*>?
        val argument: JavaAnnotationArgument? = firstArgument
        if (argument is JavaArrayAnnotationArgument) {
            value = JavaAnnotationTargetMapper.mapJavaTargetArguments(argument.elements)
        } else if (argument is JavaEnumValueAnnotationArgument) {
            // A single enum argument, such as @Target(ElementType.FIELD) written without braces,
            // is wrapped in a one-element list so it reaches the same mapper as the array form.
            value = JavaAnnotationTargetMapper.mapJavaTargetArguments(listOf(argument))
        } else {
            value = null
        }
        // The allowed-targets key is set only when a value was produced, so the map holds one
        // entry or none.
        val arguments: Map<Name, ConstantValue<*>>? = if (value != null) {
            mapOf(JavaAnnotationMapper.TARGET_ANNOTATION_ALLOWED_TARGETS to value)
        } else {
            null
        }
        // The elvis turns the no-value case into an empty map rather than null.
        arguments ?: emptyMap()
    }
}
