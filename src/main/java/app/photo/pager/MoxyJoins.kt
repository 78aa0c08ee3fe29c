package app.photo.pager

/*
 * Moxy finds the presenters' view states by these names (the names its annotation processor gives
 * them); the classes above them hold the code.
 */

class `TaskPhotosPresenter$$ViewStateProvider` : PhotoPagerModule()

class `TaskListPresenter$$ViewStateProvider` : PhotoPagerFactory()
