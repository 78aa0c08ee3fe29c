/*
 * Wraps an optional value of a non-null type, and getOrNull returns it unchanged.
 */
package app.util3

class ValueHolder<out T : Any>(val value: T? = null) {

    fun getOrNull(): T? = value
}
