package app.settings

/*
 * What Moxy's annotation processor makes for the finish-work screen, found by these names: the
 * binder of the injected presenter and the view state provider of the presenter (both the tree's).
 * The tree's MessageViewDispatcher records an older form of the view; TaskView's later calls come
 * from its TaskViewState base.
 */
class `FinishWorkFragment$$PresentersBinder` : SettingsPresenterProvider()

class `FinishWorkPresenter$$ViewStateProvider` : MessageViewFactory()
