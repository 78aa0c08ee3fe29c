/*
 * Writes a Long list as an Int count followed by each value, and reads it back in the same order.
 */
package app.form.model

import android.os.Parcel

internal fun Parcel.readLongList(): List<Long> {
    val length = readInt()
    return ArrayList<Long>(length).also {
        for (i in 0 until length) it.add(readLong())
    }
}
internal fun Parcel.writeLongList(input: List<Long>) {
    writeInt(input.size)
    input.forEach(::writeLong)
}
