package app.currenttask

/*
 * What Moxy's annotation processor makes for the current-task card, found by these names: the
 * binder of the fragment's presenter and the view state provider of the presenter (the tree's). The
 * tree's PlaceholderDispatcher records an older form of the view; TaskView's later calls come from
 * its TaskViewState base.
 */

class `CurrentTaskFragment$$PresentersBinder` : PlaceholderModule()

class `CurrentTaskPresenter$$ViewStateProvider` : PlaceholderScreenModule()
