package app.util

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Supplies the calling thread's ThreadLocalRandom, so no Random instance is shared across threads.
 */
class ThreadLocalRandomProvider : da.a_2() {
    override fun c(): Random {
        return ThreadLocalRandom.current()
    }
}
