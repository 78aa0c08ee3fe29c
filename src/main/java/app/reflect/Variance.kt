package app.reflect

/**
 * Projection kinds applicable to type parameters and corresponding type arguments.
 */
enum class Variance {
    /**
     * INVARIANT means no projection, while IN and OUT mirror Kotlin's in and out.
     */
    INVARIANT,

    IN,

    OUT
}
