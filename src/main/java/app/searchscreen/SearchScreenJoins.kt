package app.searchscreen

import androidx.fragment.app.Fragment
import delegates.SessionStore
import presentation.fragment.FragmentTracker

/* The epic search screen's calls, joined to the names their classes have. */

internal fun FragmentTracker.withSlidingPane(fragment: Fragment) = attachFragment(fragment)

/** The bottom bar the screen hid in onCreateView comes back. */
internal fun SessionStore.restore() = show()
