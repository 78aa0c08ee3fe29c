package app.constants

import app.epic.VelroRaFragment
import navigation.Screen

/**
 * Route that opens VelroRaFragment for the given epic id.
 */
class EpicRoute(
    private val epicId: Long,
) : Screen() {

    override fun createFragment(): VelroRaFragment = VelroRaFragment.newInstance(epicId)
}
