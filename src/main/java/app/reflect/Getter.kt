package app.reflect

/**
 * Instances of this interface can be used to get the value of the corresponding property.
 * They can also be used as functions.
 */
interface Getter<out V> : Property0<V>, () -> V {
    /**
     * Returns the value of the corresponding property.
     */
    fun get(): V
}
