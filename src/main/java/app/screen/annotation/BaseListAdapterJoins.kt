package app.screen.annotation

/** The list adapters' loading flag read in property form (isLoading()). */
val BaseListAdapter<*>.isLoading: Boolean get() = isLoading()
