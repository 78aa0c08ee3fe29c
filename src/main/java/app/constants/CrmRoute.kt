/*
 * Singleton route that constructs a new CrmFragment each time it is asked.
 */
package app.constants

import app.crm2.CrmFragment
import navigation.Screen

object CrmRoute : Screen() {

    override fun createFragment(): CrmFragment = CrmFragment()
}
