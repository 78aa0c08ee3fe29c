package app.main

/*
 * What Moxy's annotation processor makes for the tasks tab presenter, found by this name: the view
 * state provider, which the tree holds as CommandCollectionFactory.
 */

class `TaskListPresenter$$ViewStateProvider` : CommandCollectionFactory()
