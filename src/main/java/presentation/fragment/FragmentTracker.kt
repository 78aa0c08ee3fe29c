/*
 * Tracks one current fragment and can swap it for a remembered one when a screen attaches.
 * setFragment replaces the weak reference and the fragment property reads it. attachFragment first
 * files the current reference under the class of its enclosing ContainerFragment, then makes
 * current any reference stored under the attached fragment's own class. Because every reference is
 * weak, fragments can still be garbage-collected and fragment may then return null.
 */
package presentation.fragment

import androidx.fragment.app.Fragment
import app.injection3.ContainerFragment
import extensions.findFragment
import java.lang.ref.WeakReference

/**
 * Holds the current fragment and remembers, per enclosing container fragment class,
 * the last fragment that was current under it.
 */
class FragmentTracker {

    private var fragmentRef: WeakReference<Fragment> = WeakReference(null)
    private val fragmentsByPresenter: HashMap<Class<*>, WeakReference<Fragment>> = HashMap()

    private fun restoreFragment(fragment: Fragment) {
        // With no stored entry, fragmentRef stays as it was.
        val cache = fragmentsByPresenter[fragment.javaClass]
        if (cache != null) {
            this.fragmentRef = cache
        }
    }

    private fun presenterClassOf(fragment: Fragment?): Class<out ContainerFragment>? {
        // Null when fragment is null or findFragment turns up no ContainerFragment.
        val presenterFragment = fragment?.findFragment { it is ContainerFragment }
        if (presenterFragment is ContainerFragment) {
            return presenterFragment.javaClass
        } else {
            return null
        }
    }

    private fun cacheCurrent() {
        fragmentRef.get()?.let {
            presenterClassOf(it)?.let {
                // Stores the existing reference object and replaces any earlier entry for that
                // container class; nothing is stored if the fragment has been collected or has no
                // container.
                fragmentsByPresenter.put(it, fragmentRef)
            }
        }
    }

    fun attachFragment(fragment: Fragment) {
        // The outgoing fragment must be filed first, because restoreFragment may overwrite
        // fragmentRef.
        cacheCurrent()
        restoreFragment(fragment)
    }

    @Synchronized
    fun setFragment(fragment: Fragment?) {
        this.fragmentRef = WeakReference(fragment)
    }

    val fragment: Fragment? get() = fragmentRef.get()

    /** The names the screens attach themselves under (attach, register, bind, inject). */
    fun attach(fragment: Fragment) = attachFragment(fragment)

    fun register(fragment: Fragment) = attachFragment(fragment)

    fun bind(fragment: Fragment) = attachFragment(fragment)

    fun inject(fragment: Fragment) = attachFragment(fragment)

    fun sendProperty(fragment: Fragment) = attachFragment(fragment)

    fun framePyroclastic(fragment: Fragment) = attachFragment(fragment)

    fun f(fragment: Fragment) = attachFragment(fragment)
}
