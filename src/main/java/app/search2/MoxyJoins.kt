package app.search2

/*
 * Moxy finds a screen's presenter binder by this name (the name its annotation processor gives it);
 * the class above it holds the code.
 */

class `SearchFragment$$PresentersBinder` : SearchTaskPresenterFactory()
