package app.asset

/**
 * The asset editor's view as the fragment, the presenter and Moxy's view state
 * (InstallViewDispatcher) know it. The presenter calls the EditAssetView names; the fragment
 * writes four of them under its own names, which stand here for the presenter's.
 */
interface AssetView2 : EditAssetView {

    fun showWarrantyDate(startYear: Int, startMonth: Int, startDay: Int) = showPeriod(startYear, startMonth, startDay)

    fun setModelVisible(visible: Boolean) = setLoading5(visible)

    fun sendAssetUpdated(name: String) = showError3(name)

    /** Fills the free-text fields once, on the first attach. */
    fun initAsset(assetData: AssetData) = updateAsset(assetData)
}

/** The name the fragment and the presenter use. */
typealias AssetView = AssetView2
