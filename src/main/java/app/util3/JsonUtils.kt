/*
 * Copies a JSONArray into a LongArray of the same length, where optLong turns unreadable entries
 * into 0.
 */
package app.util3

import org.json.JSONArray

object JsonUtils {

    fun toLongArray(jsonArray: JSONArray): LongArray {
        val result = LongArray(jsonArray.length())
        for (i in 0 until jsonArray.length()) {
            result[i] = jsonArray.optLong(i)
        }
        return result
    }

}
