package app.constants

import addresses.AddressFragment
import navigation.Screen

/**
 * Route from the map picker to the address search (AddressFragment), which answers with the
 * "ADDRESS_RESULT" fragment result the picker listens for.
 */
object BackRoute : Screen() {

    override fun createFragment(): AddressFragment = AddressFragment.newInstance()
}
