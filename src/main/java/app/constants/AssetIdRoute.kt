package app.constants

import navigation.Screen
import `in`.WelbeRenInfoFragment

/**
 * Route that opens WelbeRenInfoFragment for the given asset id.
 */
class AssetIdRoute(
    private val assetId: Long,
) : Screen() {

    override fun createFragment(): WelbeRenInfoFragment = WelbeRenInfoFragment.newInstance(assetId)
}
