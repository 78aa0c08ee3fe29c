package app.watch

/*
 * Moxy finds the presenter's view state by this name (the name its annotation processor gives
 * it); WatchViewFactory holds the code.
 */

class `MultiChoicePresenter$$ViewStateProvider` : WatchViewFactory()
