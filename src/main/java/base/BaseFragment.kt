package base

/** The camera screen's base: the toolbar fragment (navigation icon, status bar colour). */
typealias BaseFragment = app.screen.annotation.BaseFragment
