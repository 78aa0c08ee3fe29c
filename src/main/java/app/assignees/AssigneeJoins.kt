package app.assignees

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/* The avatar loader's default options, in the form AssigneeAdapter applies them. */

fun RequestManager.apply(options: RequestOptions): RequestManager = applyDefaultRequestOptions(options)
