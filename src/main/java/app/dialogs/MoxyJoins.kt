package app.dialogs

/*
 * What Moxy's annotation processor makes for the backlog task's dates, found by these names: the
 * view state provider (the tree's DialogModule) and the binder of the fragment's presenter (the
 * tree's DialogPresenterProvider).
 */

class `BacklogPresenter$$ViewStateProvider` : DialogModule()

class `BacklogDateFragment$$PresentersBinder` : DialogPresenterProvider()
