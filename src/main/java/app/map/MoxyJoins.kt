package app.map

/*
 * What Moxy's annotation processor makes for the map picker, found by these names: the binder of
 * the fragment's presenter and the view state provider of the presenter (both the tree's). The
 * tree's MapPresenterDispatcher records an older form of the view; TaskView's later calls come from
 * its TaskViewState base.
 */

class `LocationPickerFragment$$PresentersBinder` : MapPresenterProvider()

class `LocationPresenter$$ViewStateProvider` : MapPresenterFactory()
