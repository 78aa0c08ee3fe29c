package app.reflect

import kotlin.reflect.KClassifier

/**
 * Represents a type parameter.
 */
interface TypeParameter : KClassifier {
    /**
     * Returns the name of this type parameter.
     */
    val name: String

    /**
     * The declared bounds, each reached through its TypeHolder's getType.
     */
    val upperBounds: List<TypeHolder>

    /**
     * Returns the [variance][Variance] of this type parameter.
     */
    fun getVariance(): Variance
}
