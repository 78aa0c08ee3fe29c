package createtask

/*
 * What Moxy's annotation processor makes for the create-task screens, found by these names: the
 * view state provider of each presenter (the tree's providers, each building its view's state).
 */

class `CreateTaskListPresenter$$ViewStateProvider` : FormPresenterProvider()

class `CreateTaskCompanyPresenter$$ViewStateProvider` : CompanyPresenterProvider()

class `CreateTaskPresenter$$ViewStateProvider` : ContactPresenterProvider()

class `CreateWelbeRenPresenter$$ViewStateProvider` : AssetListPresenterProvider()
