package app.reflect

/**
 * Represents a property of some receiver.
 */

interface Property0<out V> : Callable2<V>
