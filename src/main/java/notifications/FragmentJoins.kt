package notifications

import app.injection3.BaseFragment

/** The notifications screen reads the base fragment's image loader in call form. */
fun BaseFragment.getGlideManager() = glideManager
