package app.reflect

/**
 * Extends (D) -> V, so an instance can be passed wherever a one-argument function is expected.
 */
interface Property1<D, out V> : Property0<V>, (D) -> V {
    /**
     * Returns the value of this property for the given [receiver].
     */
    operator fun get(receiver: D): V

    /**
     * Returns the accessor of this property.
     */
    fun getAccessor(): Accessor<D, V>

    /**
     * A function that reads the property for a given receiver.
     */
    interface Accessor<D, out V> : Function<V>, (D) -> V
}
