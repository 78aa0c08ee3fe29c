package app.performers

/*
 * What Moxy's annotation processor makes for the possible performers, found by these names: the view
 * state provider and the presenter binder (both the tree's). The tree's PossiblePerformersViewProxy
 * records an older form of the view; TaskView's later calls come from its TaskViewState base.
 */

class `PossiblePerformersPresenter$$ViewStateProvider` : PossiblePerformersViewFactory()

class `PossiblePerformersFragment$$PresentersBinder` : PossiblePerformersPresenterFactory()
