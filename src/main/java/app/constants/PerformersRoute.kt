/*
 * Opens PossiblePerformersFragment with the ArrayList of performer id strings given at
 * construction.
 */
package app.constants

import app.performers.PossiblePerformersFragment
import navigation.Screen

class PerformersRoute(
    private val performersIds: ArrayList<String>,
) : Screen() {

    override fun createFragment(): PossiblePerformersFragment = PossiblePerformersFragment.newInstance(performersIds)
}
