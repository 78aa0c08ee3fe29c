/*
 * A text view that calls an optional listener after each draw pass, so callers can react once the
 * text is rendered. The listener can be set through either a method or a property.
 */
package aldalia.com.aldalia.presentation.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView

open class FontTextView : androidx.appcompat.widget.AppCompatTextView {
    //region Fields

    private var layoutListener: OnLayoutListener? = null

    //endregion
    //region Functions

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
    /**
     * The two-argument constructor delegates here with the platform text view style as the
     * default.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layoutListener?.onLayout(this)
    }

    fun setOnLayoutListener(listener: OnLayoutListener?) {
        this.layoutListener = listener
    }

    var onLayoutListener: OnLayoutListener?
        get() = layoutListener
        /**
         * Renamed on the JVM because the default setter name would clash with setOnLayoutListener.
         */
        @JvmName("assignOnLayoutListener") set(value) = setOnLayoutListener(value)

    //endregion

    interface OnLayoutListener {
        fun onLayout(view: TextView)
    }
}
