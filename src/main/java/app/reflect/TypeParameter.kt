package app.reflect

/**
 * Represents a type parameter.
 */
interface TypeParameter : Classifier {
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
