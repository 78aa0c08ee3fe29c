package dj

import aldalia.com.aldalia.presentation.ui.MainActivity

/**
 * Injection entry point for MainActivity.
 */
interface MainActivityInjector {
    fun inject(activity: MainActivity)
}
