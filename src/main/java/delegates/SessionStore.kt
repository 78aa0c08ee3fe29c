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

    /** A screen leaving the foreground (the company editor's onPause) gives the bar back. */
    fun reset() = show()

    /** The picker and order screens hide the bar as they open (resume, view creation). */
    fun update() = hide()

    /** The assignee picker hides the bar as its view is created, as update(). */
    fun refresh() = hide()

    /** The remark screen's view creation hides the bar as well. */
    fun onViewCreated() = hide()

    /** The barcode list gives the bar back as it is destroyed. */
    fun destroy() = show()

    /** The settings screens (about, GPS service, filters, addresses) hide the bar as they resume. */
    fun onResume() = hide()
}
