package app.callbacks

/** The location editor's presenter under the name the fragment, its factory and Moxy's binders use. */
typealias LocationEditPresenter = EditLocationPresenter
