package app.constants

import aldalia.com.aldalia.presentation.ui.MainActivity
import android.content.Context
import android.content.Intent
import navigation.Screen

/**
 * Singleton route to MainActivity, for a stored domain and token.
 */
object MainRoute : Screen() {

    override fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
}
