package app.comments2

/** The binder of the fragment's presenter under the name Moxy looks it up by (the tree's PresenterRegistry). */
class `CreateCommentFragment$$PresentersBinder` : PresenterRegistry()
