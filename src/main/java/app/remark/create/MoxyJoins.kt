package app.remark.create

/* What Moxy's annotation processor makes for the remark screen, found by these names: the view state provider and the presenter binder. */

class `CreateRemarkPresenter$$ViewStateProvider` : DatePickerModule()

class `CreateRemarkFragment$$PresentersBinder` : DatePickerPresenterProvider()
