package app.reflect

/**
 * Something that has a name and can be called with arguments.
 */
interface Callable2<out R> {
    /**
     * Human-readable name of this callable.
     */
    val name: String

    /**
     * Calls this callable with the given arguments.
     */
    fun call(vararg args: Any?): R
}
