/*
 * Feeds a ViewPager with one image page per entry, loading each through the Glide-based loader.
 * Two private lists back the pages: bitmaps are used when non-empty, otherwise file paths, and
 * counting and binding apply that same rule. Since every page reports POSITION_NONE, any
 * notifyDataSetChanged rebuilds all visible pages.
 */
package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import image.GlideImageLoader
import app.form.model.FormResult2
import aldalia.com.aldalia.R

class PhotoPagerAdapter(context: Context, private val glideManager: GlideImageLoader) : androidx.viewpager.widget.PagerAdapter() {
    private var inflater: LayoutInflater? =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val bitmaps: ArrayList<Bitmap> = ArrayList()
    private val filePaths: ArrayList<String> = ArrayList()

    override fun getCount(): Int {
        // With no bitmaps and three paths the count is 3.
        return if (bitmaps.isEmpty()) filePaths.size else bitmaps.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Each page is inflated fresh and returned as its own key, which is why isViewFromObject
        // can compare by identity.
        val itemView = inflater?.inflate(R.layout.item_image, container, false)!!
        val imageView = itemView.findViewById<View>(R.id.image) as AppCompatImageView
        bindImage(imageView, position)
        container.addView(itemView, 0)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // POSITION_NONE: every page is recreated when the data changes
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }

    fun addFilePaths(images: List<FormResult2>) {
        for (imageModel in images) {
            filePaths.add(imageModel.filePath)
        }
    }

    /**
     * Out-of-range positions throw IndexOutOfBoundsException; the refresh that follows rebuilds
     * every page.
     */
    fun removeImage(position: Int) {
        if (filePaths.isEmpty()) {
            bitmaps.removeAt(position)
        } else {
            filePaths.removeAt(position)
        }
        notifyDataSetChanged()
    }

    private fun bindImage(imageView: ImageView, position: Int) {
        glideManager.loadImage(imageView, if (bitmaps.isEmpty()) filePaths[position] else bitmaps[position])
    }
}
