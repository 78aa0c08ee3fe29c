package app.contacts

/*
 * What Moxy's annotation processor makes for the tasks tab screen, found by this name: the binder
 * of the fragment's presenter, which the tree holds as DialogPresenterProvider.
 */

class `TaskListFragment$$PresentersBinder` : DialogPresenterProvider()
