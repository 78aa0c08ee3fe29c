package global

/** The screens that import the base fragment from here mean app.injection3's. */
typealias BaseFragment = app.injection3.BaseFragment
