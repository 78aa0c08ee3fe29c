package app.taskfilter

import app.constants.NavigationTarget
import navigation.Screen

/** Closing the filter returns to the tasks screen, as NavigationTarget.BACK. */
internal val NavigationTarget.CLOSE: Screen
    get() = BACK
