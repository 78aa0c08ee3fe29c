/*
 * Throwable whose message is required and never null.
 */
package app.error

class MessageException(message: String) : Throwable(message)
