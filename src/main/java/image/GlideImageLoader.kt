/*
 * Loads images into ImageViews through GlideRequestsHelper with DiskCacheStrategy.ALL, caching
 * both source data and transformed results. Variants cover plain, circular avatar and
 * rounded-corner loads.
 */
package image

import android.graphics.Color
import android.widget.ImageView
import app.util3.TextImageDrawable
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import aldalia.com.aldalia.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class GlideImageLoader {

    private fun loadPlain(view: ImageView, data: Any){
        GlideRequestsHelper.with(view)
            .load(data)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }
    fun loadAvatar(imageView: ImageView, data: Any?, text: String) {
        // The same text drawable serves as placeholder and error image, so a failed or missing
        // avatar still shows the text.
        val drawable = TextImageDrawable(imageView.context, text, Color.WHITE, 0, R.drawable.ic_avatar_new)
        GlideRequestsHelper.with(imageView)
            .load(data)
            .apply(RequestOptions().circleCrop())
            .placeholder(drawable)
            .error(drawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)

    }
    fun loadRounded(imageView: ImageView, data: Any, roundedCorners: Int, placeholderRes: Int? = null) {
        val request = GlideRequestsHelper.with(imageView)
            .load(data)
            .transform(RoundedCorners(roundedCorners))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // With no placeholderRes, the view shows no placeholder while loading.
        if (placeholderRes != null) {
            request.placeholder(placeholderRes)
        }
        request.into(imageView)

    }
    fun loadImage(imageView: ImageView, link: Any){
        loadPlain(imageView, link)
    }

}
