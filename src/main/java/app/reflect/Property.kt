/*
 * Combines Kotlin's declaration-container and classifier contracts with accessor names and an
 * instance check.
 */
package app.reflect

import kotlin.reflect.KClassifier
import kotlin.reflect.KDeclarationContainer

interface Property<T> : KDeclarationContainer, KClassifier {
    fun getGetterName() : String
    fun getSetterName() : String
    fun isInstance(value: Any?): Boolean
}
