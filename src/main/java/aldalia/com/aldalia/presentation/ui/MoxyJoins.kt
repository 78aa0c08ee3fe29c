package aldalia.com.aldalia.presentation.ui

/*
 * Moxy finds a screen's presenter binder by this name (the name its annotation processor gives
 * it); MainActivityModule holds the code.
 */
class `MainActivity$$PresentersBinder` : main.MainActivityModule()
