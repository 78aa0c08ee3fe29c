package app.epic

/*
 * What Moxy's annotation processor makes for the epic screen, found by these names: the view state
 * provider (the tree's EpicPresenterFactory2, whose EpicViewDispatcher records an older form of the
 * view; TaskView's later calls come from its TaskViewState base) and the binder of the fragment's
 * injected presenter (the tree's VelroRaPresenterProvider).
 */

class `EpicPresenter$$ViewStateProvider` : EpicPresenterFactory2()

class `VelroRaFragment$$PresentersBinder` : VelroRaPresenterProvider()
