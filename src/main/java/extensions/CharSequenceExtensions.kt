/*
 * Returns the first character, or the character with code 0 when the receiver is null or empty.
 */
package extensions

fun CharSequence?.firstCharOrZero(): Char {
    return (this)?.firstOrNull() ?: 0.toChar()
}
