package app.injection3

import java.util.HashMap

/**
 * Keeps one stack per container tag for the holder's whole life; entries are never removed.
 */
class CiceroneHolder {

    private val cicerones = HashMap<String, yd.b_2<yd.f_2>>()

    // Creates the entry for a container tag on first request.
    fun getCicerone(containerTag: String): yd.b_2<yd.f_2>? {
        if (!cicerones.containsKey(containerTag)) {
            cicerones[containerTag] = yd.b_2.a()
        }
        return cicerones[containerTag]
    }
}
