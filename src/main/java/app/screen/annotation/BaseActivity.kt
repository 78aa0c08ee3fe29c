/*
 * Base activity that inflates the layout named by the ScreenId annotation on the concrete
 * subclass, installs an optional toolbar as the support action bar, and caches view lookups.
 * onCreate must call setContentView before setupToolbar, because the toolbar and the title view
 * can only be found once the layout is inflated.
 */
package app.screen.annotation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import aldalia.com.aldalia.R.id as ViewIds
import aldalia.com.aldalia.R

abstract class BaseActivity : AppCompatActivity() {
    val viewCache = hashMapOf<Int, View>()
    private val simpleName: String = javaClass.simpleName

    /**
     * A subclass without ScreenId fails the !! with a NullPointerException, and a negative id
     * throws. The annotation is read again on every access.
     */
    private val layoutId: Int
        get() {
            val screenId = javaClass.getAnnotation(ScreenId::class.java)!!.id
            if (screenId < 0) {
                throw RuntimeException("Layout id wasn't prepare for " + javaClass.simpleName)
            }
            return screenId
        }

    private fun setupToolbar() {
        // If the layout has no toolbar view, this step is skipped and the support action bar is
        // whatever the theme provides, if any.
        if (findViewCached(ViewIds.toolbar) as Toolbar? != null) {
            setSupportActionBar(findViewCached(ViewIds.toolbar) as Toolbar?)
            if (supportActionBar != null) {
                supportActionBar!!.setTitle("")
            }
        }
    }

    open fun setToolbarTitle(titleRes: Int) {
        supportActionBar?.setTitle(titleRes)
    }

    open fun setHomeButtonEnabled(enabled: Boolean) {
        supportActionBar?.setHomeButtonEnabled(enabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * The title goes into the txt_toolbar_title view in the layout rather than the action bar's
     * own title, which setupToolbar blanks.
     */
    override fun setTitle(titleRes: Int) {
        if (supportActionBar != null) {
            findViewById<TextView>(R.id.txt_toolbar_title).setText(titleRes)
        }
    }

    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            findViewById<TextView>(R.id.txt_toolbar_title).setText(title)
        }
    }

    /**
     * Only views that are found are cached, so an id that is missing is searched for again on
     * every call.
     */
    open fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
