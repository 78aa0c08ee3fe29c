package app.ui.player

/*
 * Moxy finds the presenter's view state by this name (the name its annotation processor gives
 * it); the class above it holds the code.
 */

class `AudioRecorderPresenter$$ViewStateProvider` : PlayerPresenterFactory()
