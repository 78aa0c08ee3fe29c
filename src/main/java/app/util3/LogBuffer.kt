/*
 * Gathers log text in one process-wide StringBuilder, one line per appended string, until clear or
 * getBuffer empties it.
 */
package app.util3

object LogBuffer {

    private val buffer = StringBuilder()

    fun append2(text: String) {
        buffer.append(text).append('\n')
    }

    // Empties the buffer and returns it.
    fun getBuffer(): StringBuilder = buffer.clear()

    val content: String get() = buffer.toString()

    fun append(text: String) = append2(text)

    fun clear() {
        getBuffer()
    }
}
