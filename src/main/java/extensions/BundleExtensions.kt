/*
 * Typed wrappers for parcelable lists in a Bundle. Reading gives null when the key is absent.
 * Writing copies the list into an ArrayList, the type that Bundle stores.
 */
package extensions

import android.os.Bundle
import android.os.Parcelable

inline fun <reified E : Parcelable> Bundle.getParcelableList(key: String): List<E>? {
    return getParcelableArrayList(key)
}

inline fun <reified E : Parcelable> Bundle.putParcelableList(key: String, list: List<E>) {
    return putParcelableArrayList(key, ArrayList(list))
}
