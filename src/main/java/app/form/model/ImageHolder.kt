/*
 * Wraps one Bitmap so that form items can carry lists of images.
 */
package app.form.model

import android.graphics.Bitmap

class ImageHolder(val image: Bitmap)
