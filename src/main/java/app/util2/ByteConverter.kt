/*
 * Flattens strings into one byte array, one byte per character, kept in order.
 */
package app.util2

object ByteConverter {

    fun toBytes(strings: Array<String>): ByteArray {
        val lengthSum = strings.sumBy { it.length }.toInt()
        val bytes = ByteArray(size = lengthSum)
        var i = 0
        for (e in strings) {
            for (c in e) {
                // For example, the strings ab and c fill indices 0, 1 and 2.
                bytes[i++] = c.toByte()
            }
        }
        return bytes
    }

}
