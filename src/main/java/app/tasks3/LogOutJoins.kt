package app.tasks3

import app.prefs.AppPreferences

/** Wipes the stored preferences, in the call form the logout uses. */
fun AppPreferences.clear3() = clear()
