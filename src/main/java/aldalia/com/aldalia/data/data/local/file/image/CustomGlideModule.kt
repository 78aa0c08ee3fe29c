/*
 * Marks the app-wide Glide module, from which Glide's annotation processor generates its API.
 */
package aldalia.com.aldalia.data.data.local.file.image

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CustomGlideModule  : AppGlideModule()
