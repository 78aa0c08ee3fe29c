package app.constants

import elveto.ElveToFragment
import navigation.FragmentRoute

/**
 * Route that opens ElveToFragment for the given client id.
 */
class ClientIdRoute(
    private val clientId: Long,
) : FragmentRoute() {

    override fun createFragment(): ElveToFragment = ElveToFragment.newInstance(clientId)
}
