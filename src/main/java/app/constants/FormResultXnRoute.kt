package app.constants

/** The task form opens the signature screen under this name. */
typealias FormResultXnRoute = SignatureRoute
