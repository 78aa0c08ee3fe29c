package app.gps2

/** Moxy finds the GPS presenter's view state (StatusView, through StatusPresenter) by this name. */
class `GpsPresenter$$ViewStateProvider` : StatusPresenter()
