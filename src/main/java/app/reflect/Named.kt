package app.reflect

/**
 * An object that has a name.
 */
interface Named {
    /**
     * The name of this object.
     */
    val name: String

    /**
     * A representation of the kind of this named object.
     */
    enum class Kind {
        /**
         * Adding an entry breaks every exhaustive when expression over Kind.
         */
        INSTANCE,

        EXTENSION_RECEIVER,

        VALUE
    }
}
