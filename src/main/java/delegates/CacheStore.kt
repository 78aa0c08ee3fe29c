package delegates

import android.view.View

/**
 * The screens' current-task toolbar delegate, one per graph, injected into every BaseFragment.
 */
class CacheStore {

    private var backButton: View? = null

    /** The task container hands over its toolbar's back button, and null when its view goes. */
    fun setBackButton(view: View?) {
        backButton = view
    }

    fun getBackButton(): View? = backButton
}
