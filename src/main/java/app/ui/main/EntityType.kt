package app.ui.main

/**
 * Adding or reordering constants changes ordinal values used by any code that relies on them.
 */
enum class EntityType {
    LOCATION,
    ASSET,
    COMPANY,
    CONTACT
}
