package base

/** The screens with the shared toolbar (title, navigation icon, status bar colour). */
typealias ToolbarFragment = app.screen.annotation.BaseFragment
