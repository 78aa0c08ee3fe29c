package app.canceltask

/*
 * What Moxy's annotation processor makes for the cancel-task form, found by this name: the binder
 * of its injected presenter (the tree's DetailPresenterProvider).
 */
class `CancelTaskFragment$$PresentersBinder` : DetailPresenterProvider()
