/*
 * Builds a toolbar from an inflated layout and fills its icons, title and subtitle from the
 * CustomToolbar XML attributes at construction. Every child lookup goes through findCachedView, so
 * once an id is found the view tree is not searched for it again. After construction, callers can
 * change the title and subtitle and attach click listeners to the left, right and before-right
 * buttons.
 */
package aldalia.com.aldalia.presentation.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import aldalia.com.aldalia.R.id as ViewIds
import extensions.enableSearch
import aldalia.com.aldalia.R

class CustomToolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    //region Fields

    private val viewCache = mutableMapOf<Int, View>()

    //endregion
    //region Functions

    init {
        // Children must be inflated before setAttributes, which looks them up by id.
        View.inflate(context, R.layout.toolbar_custom_view, this)
        setAttributes(attrs)
    }

    // Attribute indices refer to the CustomToolbar styleable
    private fun setAttributes(attrs: AttributeSet?) {
        // The typed array is released by recycle at the end of the block and must not be read
        // after that.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar)

        with(attributes) {
            // Each attribute is applied only when it is set in XML, so the inflated layout's own
            // values remain for unset ones.
            if (hasValue(3)) {
                val resource = getResourceId(3, R.drawable.ic_arrow_left_blue)
                (findCachedView(ViewIds.leftButton) as ImageView).setImageResource(resource)
            }

            if (hasValue(4)) {
                val resource = getResourceId(4, R.drawable.ic_done)
                (findCachedView(ViewIds.rightButton) as ImageView).setImageResource(resource)
            }

            if (hasValue(2)) {
                val resource = getResourceId(2, R.drawable.ic_search)
                val beforeRightButton = findCachedView(ViewIds.beforeRightButton) as ImageView
                beforeRightButton.setImageResource(resource)
                beforeRightButton.enableSearch()
            }

            if (hasValue(6)) {
                val title = getText(6)
                (findCachedView(ViewIds.title) as TextView).text = title
            }

            if (hasValue(5)) {
                val subtitleVal = getText(5)
                val subtitle = findCachedView(ViewIds.subtitle) as TextView
                subtitle.text = subtitleVal
                // An empty or null subtitle hides the view entirely, so a subtitle of "" gives
                // GONE and frees its space.
                subtitle.visibility = if (subtitleVal.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            if (hasValue(1)) {
                val fontFamilyName = getString(1)
                // The family name is resolved with normal style, and only the title's typeface
                // changes.
                val typeface = Typeface.create(fontFamilyName, Typeface.NORMAL)
                (findCachedView(ViewIds.title) as TextView).typeface = typeface
            }

            if (hasValue(0)) {
                // The size is already converted to pixels, so it is set with COMPLEX_UNIT_PX to
                // avoid scaling it again.
                val titleTextSize = getDimensionPixelSize(0, 0)
                (findCachedView(ViewIds.title) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
            }

            recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        (findCachedView(ViewIds.title) as TextView).text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        (findCachedView(ViewIds.subtitle) as TextView).apply {
            text = subtitle
            // Same visibility rule as the subtitle attribute: null or empty hides it.
            visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns the cached view, or searches the tree and caches a hit; a missing id is not cached
     * and is searched again on each call.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    fun setOnLeftClickListener(clickListener: OnClickListener) {
        (findCachedView(ViewIds.leftButton) as ImageView).setOnClickListener(clickListener)
    }

    fun setOnBeforeRightClickListener(clickListener: OnClickListener) {
        (findCachedView(ViewIds.beforeRightButton) as ImageView).setOnClickListener(clickListener)
    }

    fun setOnRightClickListener(clickListener: OnClickListener) {
        (findCachedView(ViewIds.rightButton) as ImageView).setOnClickListener(clickListener)
    }

    //endregion
}
