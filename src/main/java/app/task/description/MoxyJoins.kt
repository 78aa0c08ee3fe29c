package app.task.description

/*
 * What Moxy's annotation processor makes for the task description screen: the binder of its
 * injected presenter (the tree's PresenterProvider).
 */
class `TaskDescriptionFragment$$PresentersBinder` : PresenterProvider()
