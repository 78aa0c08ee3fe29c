package app.callbacks

/** The location editor's view under the name the fragment and Moxy's view state (FormViewDispatcher) use. */
interface LocationEditView : EditLocationView
