package addresses

/*
 * What Moxy's annotation processor makes for the address presenter, found by this name: its view
 * state provider (the tree's ViewFactory, which hands out ProgressView).
 */

class `AddressPresenter$$ViewStateProvider` : ViewFactory()
