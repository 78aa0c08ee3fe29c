/*
 * Null check offered both as a top-level function and through an ObjectUtils member.
 */
package app.util3

fun isNull(value: Any?): Boolean {
    return value == null
}

object ObjectUtils {
    fun isNull(value: Any?): Boolean = app.util3.isNull(value)
}
