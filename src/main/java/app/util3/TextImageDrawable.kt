/*
 * Draws a square Drawable sized maxSize pixels: a background, then the text centred on top. The
 * background is either an oval filling the bounds or a resource drawable scaled to fit and placed
 * by the gravities. The text size is fixed once in init, so the measured text spans maxSize minus
 * a margin on each side. Alpha and color filter always go to both paints together.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlin.math.max
import kotlin.math.min
import aldalia.com.aldalia.R

/**
 * textMarginPercent is the share of maxSize left empty on each side of the text. imageMargin is in
 * pixels (the default converts 0 dp) and only shifts a background bitmap placed by LEFT, RIGHT,
 * TOP or BOTTOM.
 */
class TextImageDrawable(
    private val context: Context,
    private val text: String,
    textColor: Int = Color.BLUE,
    backgroundColor: Int = Color.YELLOW,
    private val backgroundDrawableRes: Int? = null,
    textMarginPercent: Float = 20f,
    private val maxSize: Int = 200,
    private val imageMargin: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        0f,
        context.resources.displayMetrics,
    ),
    private val gravities: List<Gravity> = listOf(Gravity.CENTER),
) : Drawable() {

    /**
     * Only LEFT, RIGHT, TOP and BOTTOM are checked. Any other list, including one with just
     * CENTER, centres the bitmap on that axis.
     */
    enum class Gravity {
        CENTER,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        textPaint.textAlign = Paint.Align.CENTER

        // With maxSize 200 and 20 percent, margin = 200 × 0.2 × 2 = 80, so the text is sized to
        // span 120 pixels.
        val margin = maxSize * (textMarginPercent / 100) * 2
        val marginSize = maxSize - margin
        // This runs while textPaint still has its default text size, which computeTextSize uses as
        // the base for scaling.
        val textSize = computeTextSize(textPaint, marginSize, text)
        textPaint.textSize = textSize
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)

        textPaint.color = textColor
        backgroundPaint.color = backgroundColor
    }

    private fun drawIcon(canvas: Canvas) {
        // A resource background is loaded and rasterised into a new bitmap on every draw call.
        if (backgroundDrawableRes == null) {
            canvas.drawOval(RectF(bounds), backgroundPaint)
        } else {
            loadDrawableBitmap(context, backgroundDrawableRes)?.let { bitmap ->
                canvas.drawBitmap(
                    bitmap,
                    computeHorizontalOffset(bitmap, this),
                    computeVerticalOffset(bitmap, this),
                    backgroundPaint,
                )
            }
        }
    }

    private fun drawText(canvas: Canvas) {
        val xPos: Int = bounds.width() / 2
        // The baseline moves down from the midpoint by half of (descent + ascent), since ascent is
        // negative. For example, with height 200, ascent -20 and descent 5: 100 + 7.5 gives 107.
        val yPos: Int = (
                (bounds.height() / 2).toFloat() - (textPaint.descent() + textPaint.ascent()) / 2
                ).toInt()
        canvas.drawText(text, xPos.toFloat(), yPos.toFloat(), textPaint)
    }

    /**
     * A missing drawable, or one without an intrinsic size, gives a blank maxSize square, because
     * fitSize returns maxSize for non-positive sizes. Otherwise the drawable is stretched over the
     * whole bitmap.
     */
    private fun loadDrawableBitmap(context: Context, drawableId: Int): Bitmap? {
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)
        val drawableWidth: Float = drawable?.intrinsicWidth?.toFloat() ?: 0f
        val drawableHeight: Float = drawable?.intrinsicHeight?.toFloat() ?: 0f
        val desiredWidth = fitSize(maxSize.toFloat(), drawableWidth, drawableHeight)
        val desiredHeight = fitSize(maxSize.toFloat(), drawableHeight, drawableWidth)
        val bitmap =
            Bitmap.createBitmap(desiredWidth.toInt(), desiredHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        return bitmap
    }

    /**
     * Scales the paint's current size by the ratio of target width to measured width. For example,
     * text measuring 60 at size 12 with width 120 gives 24. Empty text measures 0, so the result
     * is not finite.
     */
    private fun computeTextSize(paint: Paint, width: Float, text: String): Float {
        val textWidth: Float = paint.measureText(text)
        return width / textWidth * paint.textSize
    }

    /**
     * With maxSize 200, a 400×100 drawable gets width fitSize(200,400,100) = 200 and height
     * fitSize(200,100,400) = 200/(400/100) = 50, which keeps its aspect. A 150×80 drawable keeps
     * both sizes.
     */
    private fun fitSize(
        maxSize: Float,
        foundSize: Float,
        secondSize: Float,
    ): Float = when {
        foundSize <= 0 || secondSize <= 0 -> maxSize
        foundSize > maxSize || secondSize > maxSize -> {
            if (secondSize <= 0 || foundSize > secondSize) maxSize
            else maxSize / (max(foundSize, secondSize) / min(foundSize, secondSize))
        }

        else -> foundSize
    }

    /**
     * Private companion helpers take the drawable as m, because a companion cannot reach instance
     * members directly.
     */
    private companion object {

        /**
         * Positions sit inside a maxSize square from the canvas origin. A narrower bitmap goes
         * right or left, checked in that order and inset by imageMargin, or else is centred: width
         * 50 gives (200-50)/2 = 75. A full-width bitmap starts at 0.
         */
        private fun computeHorizontalOffset(
            bitmap: Bitmap,
            m: TextImageDrawable,
        ): Float = if (bitmap.width < m.maxSize)
            if (Gravity.RIGHT in m.gravities) m.maxSize - bitmap.width - m.imageMargin
            else if (Gravity.LEFT in m.gravities) 0f + m.imageMargin
            else (m.maxSize - bitmap.width) / 2f
        else
            0f

        /**
         * Same rule on the vertical axis, with BOTTOM checked before TOP.
         */
        private fun computeVerticalOffset(
            bitmap: Bitmap,
            m: TextImageDrawable,
        ): Float =
            if (bitmap.height < m.maxSize)
                if (Gravity.BOTTOM in m.gravities) m.maxSize - bitmap.height - m.imageMargin
                else if (Gravity.TOP in m.gravities) 0f + m.imageMargin
                else (m.maxSize - bitmap.height) / 2f
            else
                0f
    }

    /**
     * The background is drawn first so the text ends up on top.
     */
    override fun draw(canvas: Canvas) {
        drawIcon(canvas)
        drawText(canvas)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        return textPaint.alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
    }

    /**
     * Intrinsic width and height are both maxSize, so hosts that use intrinsic size get a square.
     */
    override fun getIntrinsicWidth(): Int {
        return maxSize
    }

    override fun getIntrinsicHeight(): Int {
        return maxSize
    }
}
