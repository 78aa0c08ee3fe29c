package app.freetext2

/*
 * What Moxy's annotation processor makes for the free-text dialog, found by this name: the tree's
 * binder of the injected presenter.
 */

class `FilledFormDialog$$PresentersBinder` : FreeTextPresenterProvider()
