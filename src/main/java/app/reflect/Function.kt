package app.reflect

/**
 * Represents a function. Instances of this interface can be called through the [call] method.
 */
interface Function<out R> : Callable2<R>, kotlin.Function<R>
