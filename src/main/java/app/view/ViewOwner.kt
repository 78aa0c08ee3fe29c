package app.view

import android.view.View

/**
 * @[ViewOwner]
 * set owner.
 */
fun View.setViewOwner(owner: ViewOwner?) {
  // The owner is stored as a keyed tag, so it lives as long as the view unless it is reset to
  // null.
  setTag(OwnerTags.owner, owner)
}
