package delegates

import android.view.View

/**
 * The screens' filter group delegate, one per graph, injected into every BaseFragment.
 */
class SettingsStore {

    private var group: View? = null

    /** The main flow hands over its filter group. */
    fun attachGroup(view: View) {
        group = view
    }
}
