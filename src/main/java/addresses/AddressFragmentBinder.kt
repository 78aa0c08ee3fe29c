package addresses

/*
 * What Moxy's annotation processor makes for the address screen, found by this name: the binder of
 * the fragment's presenter (the tree's ProgressPresenters).
 */

class `AddressFragment$$PresentersBinder` : ProgressPresenters()
