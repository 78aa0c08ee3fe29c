package app.welberen

/*
 * What Moxy's annotation processor makes for the asset list, found by these names: the view state
 * provider of the presenter (the tree's CreateAssetModule) and the binder of the fragment's
 * presenter (CreateAssetPresenterFactory).
 */

class `AssetListPresenter$$ViewStateProvider` : CreateAssetModule()

class `AssetListFragment$$PresentersBinder` : CreateAssetPresenterFactory()
