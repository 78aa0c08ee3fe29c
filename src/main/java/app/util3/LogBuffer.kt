package app.util3

object LogBuffer {

    private val buffer = StringBuilder()

    /**
     * Each entry ends with a newline, so the content keeps one line per call.
     */
    fun append2(text: String) {
        buffer.append(text).append('\n')
    }

    // Empties the buffer and returns it.
    fun getBuffer(): StringBuilder = buffer.clear()

    /**
     * Reads without clearing, unlike getBuffer.
     */
    fun getContent(): String = buffer.toString()
}
