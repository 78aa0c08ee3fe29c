/*
 * Throwable that carries neither a message nor a cause.
 */
package app.error

class UnknownException : Throwable()
