/*
 * Adds a suppressed exception to a cause by calling Throwable.addSuppressed through reflection;
 * the nested object looks the method up once, on first use. If no such method is found, the call
 * does nothing. createPlatformImplementations returns a FallbackThreadLocalRandom, and both
 * methods are open so subclasses can replace them.
 */
package util.reflect

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

open class ThrowableSuppressor {
    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createPlatformImplementations(): Random = FallbackThreadLocalRandom()

    private object SuppressionMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }

        @Suppress("UNUSED")
        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
