package app.performers

/* What Moxy's annotation processor makes for the possible performers, found by these names: the view state provider and the presenter binder. */

class `PossiblePerformersPresenter$$ViewStateProvider` : PossiblePerformersViewFactory()

class `PossiblePerformersFragment$$PresentersBinder` : PossiblePerformersPresenterFactory()
