package app.constants

import navigation.FragmentRoute
import `in`.WelbeRenInfoFragment

/**
 * Route that opens WelbeRenInfoFragment for the given asset id.
 */
class AssetIdRoute(
    private val assetId: Long,
) : FragmentRoute() {

    override fun createFragment(): WelbeRenInfoFragment = WelbeRenInfoFragment.newInstance(assetId)
}
