package app.crm.detail

/* What Moxy's annotation processor makes for the contact picker, found by this name: the binder of its presenter. */

class `CreateTaskContactFragment$$PresentersBinder` : DetailPresenterProvider()
