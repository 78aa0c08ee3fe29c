package app.map

import delegates.SessionStore

/** The map under the call form the picker uses; null until the map is ready. */
fun MapOverlayController.getGoogleMap() = googleMap

/** The picker hides the bottom bar as it starts; onDestroyView gives it back. */
internal fun SessionStore.onStart() = hide()
