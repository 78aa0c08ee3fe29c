package image

import android.graphics.Color
import android.widget.ImageView
import app.util3.TextImageDrawable
import g2.u_2
import aldalia.com.aldalia.R

class GlideImageLoader {

    private fun loadPlain(view: ImageView, data: Any){
        GlideRequestsHelper.with(view)
            .load(data)
            .j(y1.a_2.a)
            .into(view)
    }
    /**
     * The text drawable is used both while loading and when loading fails, so an avatar always
     * shows the text when the image cannot be fetched.
     */
    fun loadAvatar(imageView: ImageView, data: Any?, text: String) {
        val drawable = TextImageDrawable(imageView.context, text, Color.WHITE, 0, R.drawable.ic_avatar_new)
        GlideRequestsHelper.with(imageView)
            .load(data)
            .a(p2.f_2().d())
            .d0(drawable)
            .m(drawable)
            .j(y1.a_2.a)
            .into(imageView)

    }
    /**
     * The placeholder is attached only when one is given; without it the view keeps whatever it
     * showed until the load finishes.
     */
    fun loadRounded(imageView: ImageView, data: Any, roundedCorners: Int, placeholderRes: Int? = null) {
        val request = GlideRequestsHelper.with(imageView)
            .load(data)
            .p0(u_2(roundedCorners))
            .j(y1.a_2.a)
        if (placeholderRes != null) {
            request.b0(placeholderRes)
        }
        request.into(imageView)

    }
    fun loadImage(imageView: ImageView, link: Any){
        loadPlain(imageView, link)
    }

}
