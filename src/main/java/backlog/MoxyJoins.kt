package backlog

/*
 * What Moxy's annotation processor makes for the asset's activity list, found by these names: the
 * view state provider (the tree's BacklogPresenterProvider) and the binder of the fragment's
 * presenter (the tree's BacklogPresenterBinder). The tree's BacklogPresenter (a view state) records
 * an older form of the view; TaskView's later calls come from its TaskViewState base.
 */

class `BacklogListPresenter$$ViewStateProvider` : BacklogPresenterProvider()

class `BacklogFragment$$PresentersBinder` : BacklogPresenterBinder()
