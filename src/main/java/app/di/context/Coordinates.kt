/*
 * Holds an optional latitude and longitude; a no-argument instance carries neither value.
 */
package app.di.context

class Coordinates(
        val latitude: Double? = null,
        val longitude: Double? = null
)
