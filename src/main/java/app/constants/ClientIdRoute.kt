package app.constants

import elveto.ElveToFragment
import navigation.Screen

/**
 * Route that opens ElveToFragment for the given client id.
 */
class ClientIdRoute(
    private val clientId: Long,
) : Screen() {

    override fun createFragment(): ElveToFragment = ElveToFragment.newInstance(clientId)
}
