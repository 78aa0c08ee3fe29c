/*
 * Property delegate that computes its value once, on first read, using double-checked locking, or
 * takes a value assigned through setValue. A private sentinel marks the unset state, so null is a
 * valid cached value. If the initializer throws, the value stays unset and the next read retries.
 */
package extensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SafeLazy<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var value: Any? = UNINITIALIZED
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val _v1 = value
        if (_v1 != UNINITIALIZED) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        return synchronized(this) {
            val _v2 = value
            if (_v2 != UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST")
                _v2 as T
            } else {
                val typedValue = initializer()
                value = typedValue
                typedValue
            }
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            this.value = value
        }
    }

    private object UNINITIALIZED
}
