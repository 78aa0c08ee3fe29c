package app.view

import aldalia.com.aldalia.R

/** What a view's owner tag holds (setViewOwner); any owning screen or component may be one. */
interface ViewOwner

/** The tag keys setViewOwner stores under: view tags are keyed by resource ids. */
object OwnerTags {
    val owner: Int = R.id.view_owner
}
