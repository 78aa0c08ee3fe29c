/*
 * A view pager whose swipe paging and smooth page changes are both off until enabled by their
 * setters.
 */
package aldalia.com.aldalia.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class PagingViewPager(context: Context?, attrs: AttributeSet?) : androidx.viewpager.widget.ViewPager(context!!, attrs) {
    //region Fields

    private var pagingEnabled: Boolean = false
    private var smoothScroll: Boolean = false

    //endregion
    //region Functions

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // With paging off, touches are neither intercepted nor handled, so swipes never change the
        // page.
        return if (pagingEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) super.onTouchEvent(event) else false
    }

    override fun setCurrentItem(item: Int) {
        // Every single-argument call uses the smoothScroll flag, so page changes jump instantly
        // unless setSmoothScroll(true) was called.
        super.setCurrentItem(item, smoothScroll)
    }

    fun setPagingEnabled(value: Boolean) {
        pagingEnabled = value
    }

    fun setSmoothScroll(value: Boolean) {
        smoothScroll = value
    }

    //endregion
}
