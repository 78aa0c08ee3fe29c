package app.search2

import aldalia.com.aldalia.App

/** `App.instance()`, as the search screen spells it, is the application itself. */
operator fun App.invoke(): App = this
