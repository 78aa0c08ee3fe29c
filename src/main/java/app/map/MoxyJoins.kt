package app.map

/*
 * What Moxy's annotation processor makes for the map picker, found by these names: the binder of
 * the fragment's presenter and the view state provider of the presenter.
 */

class `LocationPickerFragment$$PresentersBinder` : MapPresenterProvider()

class `LocationPresenter$$ViewStateProvider` : MapPresenterFactory()
