package app.detail

/*
 * What Moxy's annotation processor makes for the task detail presenter, found by this name: the
 * tree's view state provider.
 */

class `TaskDetailPresenter$$ViewStateProvider` : DetailViewProvider()
