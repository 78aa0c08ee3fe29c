package app.localdata

/**
 * Both properties start as null and are filled in after construction.
 */
class LocationWithClients {
    var location: Location2? = null
    var clients: List<ClientItemEntity>? = null
}
