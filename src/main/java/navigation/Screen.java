package navigation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.command.NamedCommand;

/**
 * A subclass must return an intent from createIntent() or a fragment from createFragment(); with
 * both defaults, forwarding to it throws.
 */
public abstract class Screen extends NamedCommand {

    /**
     * Creates a new intent to start an activity for the screen.
     *
     * @param context required context
     * @return <code>null</code> if the target screen is not an activity
     */
    public Intent createIntent(Context context) {
        // Null sends ScreenNavigator down the fragment path instead of starting an activity.
        return null;
    }

    /**
     * Fills in screen properties for its fragment.
     *
     * @return <code>null</code> if the target screen is an activity
     */
    public ScreenParams prepare() {
        return null;
    }

    /**
     * Creates a new fragment instance for the screen.
     *
     * @return <code>null</code> if the target screen is an activity
     */
    public Fragment createFragment() {
        return null;
    }
}
