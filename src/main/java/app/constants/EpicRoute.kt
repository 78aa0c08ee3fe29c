package app.constants

import app.epic.VelroRaFragment
import navigation.FragmentRoute

/**
 * Route that opens VelroRaFragment for the given epic id.
 */
class EpicRoute(
    private val epicId: Long,
) : FragmentRoute() {

    override fun createFragment(): VelroRaFragment = VelroRaFragment.newInstance(epicId)
}
