package app.presenter.selection

/*
 * Moxy finds the presenter's view state by this name (the name its annotation processor gives
 * it); the class above it holds the code.
 */

class `BarcodeListPresenter$$ViewStateProvider` : SelectionPresenterProvider()
