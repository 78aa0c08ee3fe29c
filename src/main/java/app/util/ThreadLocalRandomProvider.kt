/*
 * Kotlin Random backed by the calling thread's ThreadLocalRandom, fetched again on each access.
 */
package app.util

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomProvider : AbstractPlatformRandom() {
    override val impl: Random get() {
        return ThreadLocalRandom.current()
    }
}
