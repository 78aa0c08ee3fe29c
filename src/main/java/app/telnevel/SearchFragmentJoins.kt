package app.telnevel

/* What Moxy's annotation processor makes for the single-item CRM search screen, found by this name: the binder of the fragment's presenter (the tree's TelneVelModule). */

class `SearchFragment$$PresentersBinder` : TelneVelModule()
