package app.view.filter

/*
 * What Moxy's annotation processor makes for the task state filter, found by this name: the view
 * state provider (the tree's DateFilterModule). The tree's DateFilterViewProxy records an older form
 * of the view; TaskView's later calls come from its TaskViewState base.
 */

class `TaskFilterPresenter$$ViewStateProvider` : DateFilterModule()
