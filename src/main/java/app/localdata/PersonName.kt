package app.localdata

/**
 * All three parts are required non-null strings; id is a string, not a number.
 */
class PersonName (
    val id: String,
    val firstName: String,
    val secondName: String
)
