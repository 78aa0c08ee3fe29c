package app.settings

/*
 * What Moxy's annotation processor makes for the finish-work screen, found by this name: the
 * tree's binder of the injected presenter.
 */
class `FinishWorkFragment$$PresentersBinder` : SettingsPresenterProvider()
