package app.backlog5

/*
 * What Moxy's annotation processor makes for the location's activity list, found by these names:
 * the view state provider (the tree's BacklogModule) and the binder of the fragment's presenter (the
 * tree's BacklogPresenterModule). The tree's BacklogViewDispatcher records an older form of the view;
 * TaskView's later calls come from its TaskViewState base.
 */

class `BacklogListPresenter$$ViewStateProvider` : BacklogModule()

class `BacklogListFragment$$PresentersBinder` : BacklogPresenterModule()
