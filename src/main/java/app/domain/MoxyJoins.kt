package app.domain

/*
 * What Moxy's annotation processor makes for this presenter, found by this name: the provider of
 * its view state, which the tree holds as ErrorPresenterModule.
 */

class `DomainNamePresenter$$ViewStateProvider` : ErrorPresenterModule()
