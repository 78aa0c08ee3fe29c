package app.createtask.asset

import createtask.CreateWelbeRenPresenter

/** The last page of assets, as the asset list's scroll listener asks for it. */
fun CreateWelbeRenPresenter.getAssetWrapper() = assetWrapper
