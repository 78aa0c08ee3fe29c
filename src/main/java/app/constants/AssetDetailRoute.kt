/*
 * Builds the asset editing screen: each call hands the stored asset id and asset data to a new
 * EditAssetFragment.
 */
package app.constants

import app.asset.AssetData
import app.asset.EditAssetFragment
import navigation.Screen

class AssetDetailRoute(
    private val assetId: Long,
    private val assetData: AssetData,
) : Screen() {

    override fun createFragment(): EditAssetFragment = EditAssetFragment.newInstance(assetId, assetData)
}
