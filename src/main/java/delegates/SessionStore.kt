package delegates

import android.view.View

/**
 * The screens' bottom bar delegate, one per graph, injected into every BaseFragment.
 */
class SessionStore {

    private var bottomBar: View? = null

    private var topBar: View? = null

    /** The main flow hands over its bottom navigation view; show and hide act on it. */
    fun attachBottomBar(view: View) {
        bottomBar = view
    }

    /** The main flow hands over its day-mode top bar. */
    fun attachTopBar(view: View) {
        topBar = view
    }

    fun show() {
        bottomBar?.visibility = View.VISIBLE
    }

    fun hide() {
        bottomBar?.visibility = View.GONE
    }

    /** A full-screen screen opening (view created, resumed) hides the bar; its closing shows it again. */
    fun a() = hide()

    fun d() = show()

    fun attach() = hide()

    fun detach() = show()

    fun onScreenOpened() = hide()

    fun onScreenClosed() = show()

    fun onCreateView() = hide()

    fun onDestroyView() = show()
}
