package app.constants

/** The profile screen opens the GPS service screen under this name. */
typealias GpsRoute = GpsServiceRoute
