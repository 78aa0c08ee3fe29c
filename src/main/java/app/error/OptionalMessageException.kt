/*
 * Throwable whose message may be left out, which defaults it to null.
 */
package app.error

class OptionalMessageException(message: String? = null) : Throwable(message)
