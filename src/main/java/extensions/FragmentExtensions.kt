/*
 * Walks the parent-fragment chain, and switches which fragment a container shows through a
 * transaction the caller supplies.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

fun Fragment.forEachAncestor(action: (cur: Fragment) -> Unit) {
    var current: Fragment? = this
    while (current != null) {
        action(current)
        current = current.parentFragment
    }
}

fun Fragment.findFragment(predicate: (Fragment) -> Boolean): Fragment? {
    var res: Fragment? = null
    // Each match overwrites res, so the result is the outermost matching ancestor, not the
    // nearest. If a child and its grandparent both match, the grandparent is returned.
    forEachAncestor {
        if (predicate(it)) res = it
    }
    return res
}

fun FragmentTransaction.showFragment(
    manager: FragmentManager,
    frameId: Int,
    fragment: Fragment,
    tag: String?,
    behaviour: Int = 1
): FragmentTransaction {

    val existing = manager.findFragmentByTag(tag)

    // Only the first visible fragment is hidden, and with behaviour 1 it is capped at STARTED.
    // When the tag is found, the passed fragment is ignored. The caller must commit.
    manager.fragments.firstOrNull { it.isVisible }?.let {
        this.hide(it)
        if (behaviour == 1) {
            this.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
    }

    if (existing == null) {
        this.add(frameId, fragment, tag)
    } else {
        this.show(existing)
        if (behaviour == 1) {
            this.setMaxLifecycle(existing, Lifecycle.State.RESUMED)
        }
    }

    return this
}
