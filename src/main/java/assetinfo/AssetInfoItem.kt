package assetinfo

import app.asset.AssetData

/** The asset card's data, handed to the asset editor: the editor's AssetData. */
typealias AssetInfoItem = AssetData
