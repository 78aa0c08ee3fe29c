/*
 * Base fragment that caches view lookups within its own view hierarchy and wires up the toolbar
 * found there. Menu clicks go to onMenuItemClick, and helpers set the title, the navigation icon
 * and the status bar color. findViewCached fills the cache lazily and onDestroyView empties it, so
 * lookups after the view is recreated search the new hierarchy rather than returning views from
 * the old one.
 */
package app.screen.annotation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import aldalia.com.aldalia.R.id as ViewIds
import aldalia.com.aldalia.R

abstract class BaseFragment : app.injection3.BaseFragment(), Toolbar.OnMenuItemClickListener {

    val viewCache = hashMapOf<Int, View>()

    /**
     * The fragment's view exists by now, so the toolbar, if present, can be found and given this
     * fragment as its menu listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (findViewCached(ViewIds.toolbar) as Toolbar?)?.setOnMenuItemClickListener(this)
    }

    /**
     * statusBarColor only takes effect once system bar drawing is requested and the translucent
     * flag is cleared. context!! throws if the fragment is detached.
     */
    protected fun setStatusBarColor(@ColorRes colorRes: Int) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity?.window?.let {
            it.statusBarColor = ContextCompat.getColor(context!!, colorRes)
        }
    }

    /**
     * The non-null cast throws if the layout has no toolbar view.
     */
    fun setToolbarTitle(titleStr: String) {
        (findViewCached(ViewIds.toolbar) as Toolbar).findViewById<TextView>(R.id.txt_toolbar_title)?.text = titleStr
    }

    fun setNavigationIcon2(@DrawableRes iconRes: Int, func: () -> Unit) {
        (findViewCached(ViewIds.toolbar) as Toolbar).setNavigationIcon(iconRes)
        (findViewCached(ViewIds.toolbar) as Toolbar).setNavigationOnClickListener {
            invokeNavigationAction(func, it)
        }
    }

    private fun invokeNavigationAction(func: () -> Unit, it: View) {
        func()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            val root = getView()
            if (root != null) {
                view = root.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                    return view
                }
            }
        }
        return view
    }

    /**
     * Returns false, so menu clicks count as unhandled unless a subclass overrides this.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

    override fun clearViews() {
        viewCache.clear()
    }
}
