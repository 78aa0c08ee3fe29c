package photo

/*
 * Moxy finds the screen's presenter binder by this name (the name its annotation processor gives
 * it); PhotoPresenterProvider holds the code.
 */

class `PhotoPickerFragment$$PresentersBinder` : PhotoPresenterProvider()
