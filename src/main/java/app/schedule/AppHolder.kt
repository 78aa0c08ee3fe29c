/*
 * Keeps a private reference to the given App and exposes nothing else.
 */
package app.schedule

import aldalia.com.aldalia.App

class AppHolder(private val app: App)
